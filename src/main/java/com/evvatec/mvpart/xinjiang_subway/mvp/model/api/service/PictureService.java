/*
 * Declares no endpoints; a Retrofit proxy of it has no calls.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service;

public interface PictureService {
}
