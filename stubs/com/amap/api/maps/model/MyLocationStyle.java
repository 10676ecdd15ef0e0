// Stands in for AMap maps' MyLocationStyle.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    int type = LOCATION_TYPE_SHOW;

    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }
}
