package com.evvatec.mvpart.xinjiang_subway.mvp.model.api.cache;

/**
 * @Description: Cache缓存相关
 */
public interface CommonCache {
}
