// Stands in for AMap search's SuggestionCity: a city where the keyword has matches outside the asked city.
package com.amap.api.services.core;

public class SuggestionCity {
    private final String cityName;

    public SuggestionCity(String cityName) { this.cityName = cityName; }

    public String getCityName() { return cityName; }
}
