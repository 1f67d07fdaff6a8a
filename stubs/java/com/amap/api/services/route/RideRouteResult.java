// Stand-in for AMap's com.amap.api.services.route.RideRouteResult (named by the route listener; the stand-in never plans this kind).
package com.amap.api.services.route;

public class RideRouteResult {
}
