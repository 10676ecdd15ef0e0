// Stands in for AMap maps' UiSettings.
package com.amap.api.maps;

public class UiSettings {
    boolean myLocationButton;

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
}
