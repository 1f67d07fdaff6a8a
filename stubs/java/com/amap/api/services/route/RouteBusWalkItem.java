// Stand-in for AMap's com.amap.api.services.route.RouteBusWalkItem: a walk between two points.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

/**
 * A walk leg whose endpoints, distance and duration are fixed when this package builds it.
 */
public class RouteBusWalkItem {
    private final LatLonPoint origin;
    private final LatLonPoint destination;
    private final float distance;
    private final long duration;

    RouteBusWalkItem(LatLonPoint origin, LatLonPoint destination, float distance, long duration) {
        this.origin = origin;
        this.destination = destination;
        this.distance = distance;
        this.duration = duration;
    }

    public LatLonPoint getOrigin() {
        return origin;
    }

    public LatLonPoint getDestination() {
        return destination;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }
}
