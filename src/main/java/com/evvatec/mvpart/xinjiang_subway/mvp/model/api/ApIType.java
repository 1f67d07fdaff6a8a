/*
 * Names three interface environments: development, test and release.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.api;

/**
 * 接口环境
 */
public enum ApIType {
    DEVELOP, TEST, RELEASE
}
