// Stand-in for AMap's com.amap.api.services.core.LatLonPoint (a latitude/longitude pair).
package com.amap.api.services.core;

/**
 * Latitude/longitude pair; distance gives haversine metres on a 6371 km sphere, one latitude
 * degree being about 111195.
 */
public class LatLonPoint {
    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Great-circle distance in metres. */
    public static float distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (float) (2 * 6371000 * Math.asin(Math.sqrt(h)));
    }
}
