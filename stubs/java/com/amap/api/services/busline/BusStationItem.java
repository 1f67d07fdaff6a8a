// Stand-in for AMap's com.amap.api.services.busline.BusStationItem: a stop on a bus/subway line.
package com.amap.api.services.busline;

public class BusStationItem {
    private String busStationName;

    public String getBusStationName() {
        return busStationName;
    }
}
