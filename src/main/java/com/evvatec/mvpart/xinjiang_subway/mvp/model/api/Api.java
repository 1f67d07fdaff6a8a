/*
 * Holds the network settings shared by the Retrofit service interfaces: the header constant used
 * in their annotations, the base address chosen once at class load, the response codes and the
 * page size. Static fields initialize in textual order, so apiType must stay declared above
 * BASE_URL.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.api;

/**
 * @Description: 接口相关
 */
public class Api {
    //请求方式
    public static final String HEADER_API_VERSION = "\"Content-Type: application/json\",\"Accept: application/json\"";

    //环境切换
    static ApIType apiType = ApIType.RELEASE;

    //域名
    public static String BASE_URL =getBaseUrl();

    public static String AD_BASE_URL =getBaseUrl();

    /**
     * Copies BASE_URL's value at load time, so reassigning BASE_URL later does not change
     * APP_DOMAIN.
     */
    public static String APP_DOMAIN = BASE_URL;

    public static String RequestSuccess = "200";
    public static String RequestSuccess1 = "0";

    public static String VerAccessToken = "401";

    //账号冻结
    public static String AccountFrozen = "403";

    //请求每页数量
    public static   int PAGE_SIZE = 20;

    /**
     * 获取BASE_URL
     */
    public static String getBaseUrl() {
        // A non-null api.base.url system property overrides the environment switch. To affect
        // BASE_URL, it must be set before this class loads.
        if (System.getProperty("api.base.url") != null) {
            return System.getProperty("api.base.url");
        }
        if (apiType == ApIType.DEVELOP) {
            return "http://203.0.113.10/";
        } else if (apiType == ApIType.TEST) {
            return "http://203.0.113.20/";
        } else if (apiType == ApIType.RELEASE) {
        }
        // RELEASE falls through to this default, and so does any other or null apiType.
        return "https://api.subway.example/";
    }

    /**
     * 获取ADV_BASE_URL
     */
    public static String getAdvBaseUrl() {
        // Uses the same selection as getBaseUrl, but its fallback address differs from
        // getBaseUrl's.
        if (System.getProperty("api.base.url") != null) {
            return System.getProperty("api.base.url");
        }
        if (apiType == ApIType.DEVELOP) {
            return "http://203.0.113.10/";
        } else if (apiType == ApIType.TEST) {
            return "http://203.0.113.20/";
        } else if (apiType == ApIType.RELEASE) {

        }
        return "http://api.subway.example/";
    }
}
