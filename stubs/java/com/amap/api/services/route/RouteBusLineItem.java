// Stand-in for AMap's com.amap.api.services.route.RouteBusLineItem: a line ridden in a step (the route stand-in
// plans walking only, so it makes none).
package com.amap.api.services.route;

import com.amap.api.services.busline.BusStationItem;

import java.util.List;

public class RouteBusLineItem {
    private String busLineName;
    private BusStationItem departureBusStation;
    private BusStationItem arrivalBusStation;
    private List<BusStationItem> passStations;
    private float duration;

    public String getBusLineName() {
        return busLineName;
    }

    public BusStationItem getDepartureBusStation() {
        return departureBusStation;
    }

    public BusStationItem getArrivalBusStation() {
        return arrivalBusStation;
    }

    public int getPassStationNum() {
        return passStations.size();
    }

    public List<BusStationItem> getPassStations() {
        return passStations;
    }

    public float getDuration() {
        return duration;
    }
}
