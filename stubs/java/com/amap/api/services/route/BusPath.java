// Stand-in for AMap's com.amap.api.services.route.BusPath: one way from start to end, as a list of steps.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

/**
 * One path of exactly one step, with its duration, cost and walk distance fixed.
 */
public class BusPath {
    private final List<BusStep> steps = new ArrayList<>();
    private final long duration;
    private final float cost;
    private final float walkDistance;

    BusPath(BusStep step, long duration, float cost, float walkDistance) {
        steps.add(step);
        this.duration = duration;
        this.cost = cost;
        this.walkDistance = walkDistance;
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    public long getDuration() {
        return duration;
    }

    public float getCost() {
        return cost;
    }

    public float getWalkDistance() {
        return walkDistance;
    }
}
