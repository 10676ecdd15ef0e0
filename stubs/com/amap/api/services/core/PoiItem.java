// Stands in for AMap search's PoiItem: one place of the stand-in list, with its direction from the search centre.
package com.amap.api.services.core;

public class PoiItem {
    private final Places place;
    private final String direction;

    public PoiItem(Places place, String direction) {
        this.place = place;
        this.direction = direction;
    }

    public String getTitle() { return place.name; }

    public String getSnippet() { return place.address; }

    public String getAdCode() { return place.adCode; }

    public String getAdName() { return place.district; }

    public String getCityName() { return place.city; }

    public String getCityCode() { return place.cityCode; }

    public String getProvinceName() { return place.province; }

    public String getDirection() { return direction; }

    public LatLonPoint getLatLonPoint() { return new LatLonPoint(place.lat, place.lng); }

    @Override
    public String toString() { return place.name; }
}
