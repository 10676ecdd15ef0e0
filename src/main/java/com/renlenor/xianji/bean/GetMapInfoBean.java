/*
 * Mutable place record with a getter and setter for every field: a display title and address, the
 * administrative parts from province down to street with their codes, and a coordinate pair. Every
 * field is a String or a double, so the whole object can be serialized into an Intent extra.
 */
package com.renlenor.xianji.bean;

import java.io.Serializable;

// A place picked on the map or found by location; handed between screens as an extra.
public class GetMapInfoBean implements Serializable {
    /**
     * The text fields stay null until they are set.
     */
    private String title;
    private String address;
    private String adCode;
    private String province;
    private String city;
    private String cityCode;
    private String country;
    private String district;
    private String street;
    /**
     * The coordinates are primitive doubles, so an unset bean reads as 0.0, 0.0 rather than null,
     * and callers cannot tell an unset point from a real point at zero.
     */
    private double latitude;
    private double longitude;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
}
