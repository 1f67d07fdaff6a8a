// Stand-in for AMap's com.amap.api.services.route.BusRouteResult: the paths a bus-route query found.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class BusRouteResult {
    private final List<BusPath> paths = new ArrayList<>();

    BusRouteResult(BusPath path) {
        paths.add(path);
    }

    public List<BusPath> getPaths() {
        return paths;
    }
}
