// Stand-in for AMap's com.amap.api.location.AMapLocation: one location report (error code 0 = a fix).
package com.amap.api.location;

/**
 * Unlike AMap's class, this one does not extend android.location.Location and has no setters.
 */
public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final String poiName;

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude, String poiName) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.poiName = poiName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPoiName() {
        return poiName;
    }
}
