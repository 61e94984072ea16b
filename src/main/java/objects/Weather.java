/*
 * Groups a city name, its forecast day list and current conditions.
 */
package objects;

import java.util.ArrayList;

public class Weather {
    public String City;
    public ArrayList<ForecastWeather> Forecast;
    public CurrentWeather Today;
}
