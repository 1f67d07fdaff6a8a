/*
 * Serializable bean that declares no fields and holds no data.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class MsgDetailBean implements Serializable {
}
