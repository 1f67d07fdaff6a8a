// Stand-in for AMap's com.amap.api.services.weather.LocalWeatherLive: the live weather of one city.
package com.amap.api.services.weather;

public class LocalWeatherLive {
    private final String temperature;

    LocalWeatherLive(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperature() {
        return temperature;
    }
}
