// Stand-in for AMap's route planning service: a bus-route query gets one plain route between the two points
// given, walked on foot (distance from their coordinates), reported on the main thread to the listener.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

public class RouteSearch {
    private static final float WALK_SPEED = 1.2f; // metres per second
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
        float distance = LatLonPoint.distance(from, to);
        long duration = Math.round(distance / WALK_SPEED);
        BusStep step = new BusStep(new RouteBusWalkItem(from, to, distance, duration));
        BusRouteResult result = new BusRouteResult(new BusPath(step, duration, 0f, distance));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onBusRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;

        /**
         * The mode, city and night flag are ignored in this stub; AMap uses them to choose transit
         * options and the city searched.
         */
        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }
    }
}
