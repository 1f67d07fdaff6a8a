// Stand-in for AMap's com.amap.api.services.route.BusStep: a walk leg and the bus/subway lines ridden after it.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class BusStep {
    private final RouteBusWalkItem walk;
    private final List<RouteBusLineItem> busLines = new ArrayList<>();

    BusStep(RouteBusWalkItem walk) {
        this.walk = walk;
    }

    public RouteBusWalkItem getWalk() {
        return walk;
    }

    public List<RouteBusLineItem> getBusLines() {
        return busLines;
    }
}
