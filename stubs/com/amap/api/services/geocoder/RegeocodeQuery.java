// Stands in for AMap's RegeocodeQuery: the point to describe and the radius within which a place counts as "at" it.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    /** latLonType: GeocodeSearch.AMAP, the only coordinate system the stand-in list uses. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}
