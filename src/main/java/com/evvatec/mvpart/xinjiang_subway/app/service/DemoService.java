package com.evvatec.mvpart.xinjiang_subway.app.service;

import me.jessyan.art.base.BaseService;

/**
 * ================================================
 * 项目中的所有服务都应该集成于 {@link BaseService}
 * {@link BaseService} 提供了 {@link BaseService#init()} 方法供子类实现
 * ================================================
 */
public class DemoService extends BaseService {

    /**
     * init has no body, so starting this service sets nothing up.
     */
    @Override
    public void init() {

    }
}
