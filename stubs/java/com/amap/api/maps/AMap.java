// Stand-in for AMap's map controller com.amap.api.maps.AMap (only declared as a field, never given a map).
package com.amap.api.maps;

public class AMap {
}
