// Stands in for AMap maps' Marker: a marker either at a coordinate or pinned to a screen pixel.
package com.amap.api.maps.model;

public class Marker {
    LatLng position;
    int[] pixel;

    public Marker(MarkerOptions options) { position = options.position; }

    /** Pins the marker to a screen pixel: it stays there while the map moves under it. */
    public void setPositionByPixels(int x, int y) { pixel = new int[]{x, y}; }
}
