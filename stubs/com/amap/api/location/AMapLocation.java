// Stands in for AMap location's AMapLocation: a fix with the address of the nearest stand-in place.
package com.amap.api.location;

import com.amap.api.services.core.Places;

public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final double latitude, longitude;
    private final Places place;

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude, Places place) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.place = place;
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorInfo() { return errorInfo; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    /**
     * When a place is attached this always gives the fixed country name 中国, whereas AMap's
     * AMapLocation reports the country its own lookup resolved.
     */
    public String getCountry() { return place == null ? "" : "中国"; }

    public String getProvince() { return place == null ? "" : place.province; }

    public String getCity() { return place == null ? "" : place.city; }

    public String getCityCode() { return place == null ? "" : place.cityCode; }

    public String getDistrict() { return place == null ? "" : place.district; }

    public String getAdCode() { return place == null ? "" : place.adCode; }

    public String getStreet() { return place == null ? "" : place.address; }

    public String getAddress() { return place == null ? "" : place.area() + place.address + "靠近" + place.name; }
}
