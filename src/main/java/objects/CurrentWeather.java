/*
 * Holds current weather fields and returns unit-specific values by metric string, with the Celsius
 * value for any string other than "Fahrenheit".
 */
package objects;

public class CurrentWeather {
    public String timezone_offset;
    private String temperature_f;
    private String temperature_c;
    private String feelslike_f;
    private String feelslike_c;

    public String getTimeZone(){
        // A 5-character offset such as "+0530" becomes "GMT+05:30"; any other length gives "".
        if (timezone_offset.length() == 5){
            return "GMT"+timezone_offset.substring(0,3)+":"+timezone_offset.substring(3,5);
        }
        return "";

    }

    public String getTemperature(String metric){
        if (metric.equals("Celsius"))
            return temperature_c;
        else if (metric.equals("Fahrenheit"))
            return temperature_f;
        return temperature_c;
    }

    public String getFeelsLike(String metric){
        if (metric.equals("Celsius"))
            return feelslike_c;
        else if (metric.equals("Fahrenheit"))
            return feelslike_f;
        return feelslike_c;
    }
    public String text, humidity, humidity_text, feelslike_text, wind_kph, wind_mph, wind_dir, today, icon,pressure_in,pressure_mb, location, tomorrow;
}
