// Stands in for AMap's RegeocodeAddress: the area of the nearest stand-in place, and its street address when within the query radius.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.Places;

public class RegeocodeAddress {
    private final Places place;
    private final StreetNumber streetNumber;

    RegeocodeAddress(Places place, boolean near) {
        this.place = place;
        streetNumber = near ? new StreetNumber(place.address) : null;
    }

    public String getFormatAddress() {
        return place == null ? "" : place.area() + (streetNumber == null ? "" : streetNumber);
    }

    public String getProvince() { return place == null ? "" : place.province; }

    public String getCity() { return place == null ? "" : place.city; }

    public String getCityCode() { return place == null ? "" : place.cityCode; }

    public String getDistrict() { return place == null ? "" : place.district; }

    public String getAdCode() { return place == null ? "" : place.adCode; }

    public StreetNumber getStreetNumber() { return streetNumber; }
}
