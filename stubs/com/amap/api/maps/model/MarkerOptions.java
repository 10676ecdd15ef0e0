// Stands in for AMap maps' MarkerOptions.
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    /**
     * Kept but never read, so this stub's markers cannot be dragged, unlike AMap's.
     */
    boolean draggable;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }
}
