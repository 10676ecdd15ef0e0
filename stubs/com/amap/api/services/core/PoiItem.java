// Stands in for AMap search's PoiItem: one place of the stand-in list.
package com.amap.api.services.core;

public class PoiItem {
    private final Places place;

    public PoiItem(Places place) {
        this.place = place;
    }

    public String getTitle() { return place.name; }

    public String getSnippet() { return place.address; }

    public String getAdCode() { return place.adCode; }

    public String getAdName() { return place.district; }

    public String getCityName() { return place.city; }

    public String getCityCode() { return place.cityCode; }

    public String getProvinceName() { return place.province; }

    public LatLonPoint getLatLonPoint() { return new LatLonPoint(place.lat, place.lng); }

    @Override
    public String toString() { return place.name; }
}
