// Stand-in for AMap's com.amap.api.services.weather.LocalWeatherForecastResult (named by the weather listener;
// forecasts are never asked for).
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
