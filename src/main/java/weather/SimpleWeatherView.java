/*
 * Builds the one-day weather panel of a layer. The constructor passes all its inputs to
 * WeatherView. generateWeather then inflates the full-screen forecast layout, colours it with the
 * inherited light and dark colours, and fills its texts from todayObject in the unit chosen.
 */
package weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import valbetro.easysignage.R;
import valbetro.easysignage.shared;

import java.text.SimpleDateFormat;
import java.util.Date;

// The current weather of a layer: city, date, icon, condition, temperature, feels-like and humidity
public class SimpleWeatherView extends WeatherView {

    public SimpleWeatherView(Context context, long LayerWidth, long LayerHeight, String weatherObj, String unit) {
        super(context, LayerWidth, LayerHeight, weatherObj, unit);
    }

    @Override
    public void generateWeather() {
        // With no parsed day nothing is inflated, so the view stays empty.
        if (todayObject == null)
            return;

        // The layout is inflated detached, with no root, and then added as this view's child, so
        // the findViewById calls below search inside it.
        addView(LayoutInflater.from(context).inflate(R.layout.forecast_fullscreen, null, false));
        findViewById(R.id.infoLayer).setBackgroundColor(colorLight);
        findViewById(R.id.headerBg).setBackgroundColor(colorDark);

        // These four fields are declared outside this class and are only set here, so they hold
        // nothing until generateWeather has run.
        txtToAnimate1 = findViewById(R.id.txtCity);
        txtToAnimate2 = findViewById(R.id.txtDate);
        layoutToAnimate1 = findViewById(R.id.layoutDegrees);
        layoutToAnimate2 = findViewById(R.id.layoutHumidity);
        txtToAnimate1.setText(City);
        // The stamp shows weekday, month, day and 12-hour time with an AM/PM marker in the default
        // locale, taken once when the panel is built.
        txtToAnimate2.setText(new SimpleDateFormat("E MMM d, hh:mm a").format(new Date()));

        ((TextView) findViewById(R.id.txtTodayTitle)).setText(todayObject.today);
        // The icon is only set when the lookup gives a non-negative id.
        int iconId = shared.main.getResourceId(todayObject.icon, "drawable", shared.main.getPackageName());
        if (iconId > -1) {
            ((ImageView) findViewById(R.id.imgWeatherLogo)).setImageResource(iconId);
        }
        ((TextView) findViewById(R.id.txtWeatherCondition)).setText(todayObject.text);

        // Only the exact string "Fahrenheit" picks the Fahrenheit suffix; any other unit falls to
        // Celsius, and a null unit throws here.
        String degrees = context.getString(R.string.lang_degrees)
                + context.getString(unit.equals("Fahrenheit") ? R.string.lang_fahrenheit : R.string.lang_celcius);
        ((TextView) findViewById(R.id.txtDegreeValue)).setText(todayObject.getTemperature(unit));
        ((TextView) findViewById(R.id.txtDegree)).setText(degrees);
        ((TextView) findViewById(R.id.txtFeelsLike)).setText(todayObject.feelslike_text + " " + todayObject.getFeelsLike(unit) + degrees);
        ((TextView) findViewById(R.id.txtHumidityTitle)).setText(todayObject.humidity_text);
        ((TextView) findViewById(R.id.txtHumidity)).setText(todayObject.humidity.replace("%", ""));
    }
}
