/*
 * Holds one forecast day; getLow and getHigh return the Celsius value for "Celsius" or any
 * unrecognised metric string, and the Fahrenheit value only for "Fahrenheit".
 */
package objects;

public class ForecastWeather {
    public String day,date, mon, condition, humidity, wind_kph, wind_mph, details, icon;
    private String high_c, low_c, high_f, low_f;

    public String getLow(String metric){
        if (metric.equals("Celsius"))
            return low_c;
        else if (metric.equals("Fahrenheit"))
            return low_f;
        return low_c;

    }

    public String getHigh(String metric){
        if (metric.equals("Celsius"))
            return high_c;
        else if (metric.equals("Fahrenheit"))
            return high_f;
        return high_c;
    }

}
