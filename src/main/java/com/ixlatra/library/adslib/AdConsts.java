package com.ixlatra.library.adslib;

/**
 * AD_AID is the aid that the one-argument AdManager.initAdSdk passes. The slot ids below are
 * handed to the load methods by callers.
 */
public interface AdConsts {
    //广告平台分配的aid
    String AD_AID = "YOUR_AD_AID"; //打包
    String DEFAULT_AID = "YOUR_DEFAULT_AID"; //默认分配的id
    String TEST_AID = "YOUR_TEST_AID"; //测试aid
    String TEST_SPLASH = "103222"; //默认测试开屏广告id
    String TEST_INTERSTITIAL = "103460"; //默认测试插屏广告id
    String TEST_NATIVE = "103559"; //默认测试原生广告id
    String TEST_BANNER = "103223"; //默认测试横幅广告id
    String AD_SPLASH = "103622"; //打包开屏广告id
    String AD_HOME_NATIVE = "103623"; //打包首页原生广告id
    String AD_RIDE_NATIVE = "103624"; //打包骑行原生广告id
    String AD_BANNER = "103223"; //打包横幅广告id
    String AD_HOME_INTERSTITIAL = "103625"; //打包首页插屏广告id
    String AD_USER_INTERSTITIAL = "103626"; //打包个人中心插屏广告id
}
