// Stands in for AMap's RegeocodeResult.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) { this.address = address; }

    public RegeocodeAddress getRegeocodeAddress() { return address; }

    @Override
    public String toString() { return "RegeocodeResult{" + address.getFormatAddress() + "}"; }
}
