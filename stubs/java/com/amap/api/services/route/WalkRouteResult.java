// Stand-in for AMap's com.amap.api.services.route.WalkRouteResult (named by the route listener; the stand-in never plans this kind).
package com.amap.api.services.route;

public class WalkRouteResult {
}
