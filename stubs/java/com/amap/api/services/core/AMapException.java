// Stand-in for AMap's com.amap.api.services.core.AMapException (search error with AMap's result codes).
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_SERVICE_INVALID_PARAMS = 1200;
}
