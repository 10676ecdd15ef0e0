// Stands in for AMap's StreetNumber: the street address of the place at the queried point.
package com.amap.api.services.geocoder;

public class StreetNumber {
    private final String street;

    StreetNumber(String street) { this.street = street; }

    @Override
    public String toString() { return street; }
}
