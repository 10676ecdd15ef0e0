// Stands in for AMap maps' CameraPosition: where the map looks and at which zoom.
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = Math.max(3, Math.min(19, zoom));
    }
}
