/*
 * Renders a weather layer as a current-conditions panel plus a row of upcoming-day forecast cells,
 * choosing one of twelve inflated XML layouts by the exact pixel size of the layer.
 * generateWeather is the entry point: it checks that today's data and the forecast list exist,
 * then calls one size-specific draw method. Each draw method inflates its layout, adds it as a
 * child, colours it with the inherited colorLight and colorDark, writes today's city, date, icon,
 * temperature and humidity, and then calls addForecast with that layout's number of day cells. The
 * state used here lives in the WeatherView superclass: the data objects, unit, colours and the
 * four txtToAnimate/layoutToAnimate fields that every draw method reassigns.
 */
package weather;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import valbetro.easysignage.R;
import valbetro.easysignage.shared;

import java.text.SimpleDateFormat;
import java.util.Date;

import objects.ForecastWeather;

/**
 * The ViewConstructor lint check flags custom views that lack the standard constructors layout
 * inflation needs. This class has only the five-argument constructor, so it can only be created
 * from code, never declared in XML.
 */
@SuppressLint({"ViewConstructor"})
public class ForecastWeatherView extends WeatherView {
    // Passes every argument straight to WeatherView and keeps no state of its own. LayerWidth and
    // LayerHeight are longs, so the size tests in generateWeather are exact integer matches with
    // no tolerance.
    public ForecastWeatherView(Context context, long LayerWidth, long LayerHeight, String weatherObj, String unit) {
        super(context, LayerWidth, LayerHeight, weatherObj, unit);
    }

    // Picks one draw method from the exact width/height pair and calls it once. A size outside the
    // listed pairs, such as 1920x1000, matches nothing, so the view gets no children and shows
    // nothing. Example: a 1385x840 layer reaches draw1385Forecast, which inflates
    // forecast_1385_840 and fills six day cells. Each call inflates and adds a fresh layout, and
    // nothing here removes children added by an earlier call.
    @Override
    public void generateWeather() {
        // Every draw method reads fields of todayObject, and addForecast calls
        // forecastObject.size(). If either is null, returning here leaves the view empty instead
        // of throwing partway through building it.
        if (todayObject == null || forecastObject == null)
            return;

        // The chain is tested top to bottom and the first matching pair wins. Landscape full-width
        // sizes come first, then the 1385, 535 and 640 widths, then portrait 1080-wide sizes.
        if (LayerWidth==1920 && LayerHeight==1080)
            drawFullscreenForecast();
        else if (LayerWidth==1920 && LayerHeight==960)
            drawH960Forecast();
        else if (LayerWidth==1920 && LayerHeight==120)
            drawTickerForecast();

        else if (LayerWidth==1385 && LayerHeight==1080)
            draw1385x1080Forecast();
        else if (LayerWidth==1385 && LayerHeight==960)
            draw1385Forecast();
        else if (LayerWidth==1385 && LayerHeight==840)
            draw1385Forecast();

        else if (LayerWidth==535 && LayerHeight==960)
            draw535Forecast();
        else if (LayerWidth==535 && LayerHeight==1080)
            draw535Forecast();
        else if (LayerWidth==640 && LayerHeight==1080)
            draw640x1080Forecast();

        else if (LayerWidth==1080 && LayerHeight==1920)
            draw1080x1920Forecast();
        else if (LayerWidth==1080 && LayerHeight==1800)
            draw1080x1800Forecast();
        else if (LayerWidth==1080 && LayerHeight==1680)
            draw1080x1680Forecast();
        else if (LayerWidth==1080 && LayerHeight==640)
            draw1080x640Forecast();
        else if (LayerWidth==1080 && LayerHeight==120)
            drawTickerForecastVertical();
    }

    // Builds the 1385x1080 panel with six forecast cells. Most other draw methods repeat these
    // steps in this order: inflate, add, colour the info and header layers, find and assign the
    // animated views, hide them, fill today's values, then addForecast. The order matters because
    // every later lookup runs against the tree added in the add step.
    private void draw1385x1080Forecast(){
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent and without attaching. Its root therefore has no
        // parent to build layout parameters against, and addView on the next line gives it this
        // view's default parameters.
        View view = inflater.inflate(R.layout.forecast_1385_1080, null, false);
        // findViewById searches this view's own hierarchy. Until the inflated tree is added, every
        // lookup below would return null and the first setter call would throw.
        addView(view);

        //INFO LAYER
        LinearLayout weatherIn = findViewById(R.id.infoLayer);
        // The info layer takes the light colour and, on the next line, 96% opacity, so whatever is
        // behind the layer shows faintly through it.
        weatherIn.setBackgroundColor(colorLight);
        weatherIn.setAlpha(0.96F);
        //COLOR LAYER
        RelativeLayout colorIn = findViewById(R.id.headerBg);
        // The header strip takes the dark colour, the opposite of the info layer. The today title
        // and the day labels in addForecast take the same dark colour so they match the header.
        colorIn.setBackgroundColor(colorDark);

        // These four fields are inherited and point at whichever views the current layout
        // supplies. Every draw method reassigns all four, so their targets follow the most recent
        // draw.
        txtToAnimate1 = findViewById(R.id.txtCity);
        txtToAnimate2 = findViewById(R.id.txtDate);
        ImageView imgWeatherLogo = findViewById(R.id.imgWeatherLogo);
        TextView txtWeatherCondition = findViewById(R.id.txtWeatherCondition);
        layoutToAnimate1 = findViewById(R.id.layoutDegrees) ;
        TextView txtDegreeValue = findViewById(R.id.txtDegreeValue);
        TextView txtDegree = findViewById(R.id.txtDegree);
        TextView txtFeelsLike = findViewById(R.id.txtFeelsLike);
        TextView txtTodayTitle = findViewById(R.id.txtTodayTitle);
        txtTodayTitle.setBackgroundColor(colorDark);
        TextView txtHumidity = findViewById(R.id.txtHumidity);
        layoutToAnimate2 = findViewById(R.id.layoutHumidity);

        // City and date start hidden. No code in this class makes them visible again, so their
        // text is set here while they stay invisible.
        txtToAnimate1.setVisibility(View.INVISIBLE);
        txtToAnimate2.setVisibility(View.INVISIBLE);

        txtToAnimate1.setText(City);
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("E MMM d, hh:mm a");
        String currentDateandTime = sdf.format(new Date());
        txtToAnimate2.setText(currentDateandTime);
        ((TextView)findViewById(R.id.txtHumidityTitle)).setText(todayObject.humidity_text);

        txtTodayTitle.setText(todayObject.today);

        // Looks up a drawable whose name is the icon string from the data. The result is applied
        // only when it is above -1. Otherwise the image the layout declares stays in place.
        int iconId = shared.main.getResourceId(todayObject.icon, "drawable", shared.main.getPackageName());
        if (iconId>-1){
            imgWeatherLogo.setImageResource(iconId);
        }

        txtWeatherCondition.setText(todayObject.text);

        // The temperature figure is written whatever the unit. The suffix and feels-like lines
        // below, however, are set only for the exact strings "Celsius" and "Fahrenheit", compared
        // case-sensitively. Any other unit leaves those two views showing their layout text.
        txtDegreeValue.setText(todayObject.getTemperature(unit));
        if (unit.equals("Celsius")) {
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
            // Builds label, space, value, then the degree and unit resource strings. For example,
            // a label of "Feels like" and a value of "21" give "Feels like 21" followed directly
            // by the two resource strings, with no space before the degree string.
            txtFeelsLike.setText(todayObject.feelslike_text+" "+ todayObject.getFeelsLike(unit)+context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
        } else if (unit.equals("Fahrenheit")){
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
            txtFeelsLike.setText(todayObject.feelslike_text+" "+ todayObject.getFeelsLike(unit)+context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
        }

        // Removes every "%" from the humidity string, so "65%" becomes "65" and the field holds
        // only the number. A null humidity throws a NullPointerException before the forecast cells
        // are drawn.
        txtHumidity.setText(todayObject.humidity.replace("%",""));

        // This layout defines six day cells, so the forecast stops after cell six even when more
        // days are available.
        addForecast(6);
    }

    // Fills day cells 1 to numOfDays. Cell k shows forecastObject.get(k), so index 0 of the list
    // never appears in a cell. The method returns after cell n for n from 1 to 6. Any other value,
    // including 0, negatives or 7 and above, runs through all seven cells. Each cell is also
    // skipped when the list is too short. With size 4 and numOfDays 6, cells 1 to 3 are filled and
    // cells 4 to 6 keep whatever the layout declares.
    private void addForecast(int numOfDays){
        // Requiring size above 1 ensures get(1) exists. Each later cell uses the same
        // size-above-index test.
        if (forecastObject.size()>1){
            ForecastWeather fw = forecastObject.get(1);
            TextView txtDay1 = findViewById(R.id.txtDay1);
            TextView txtDegreeLow1 = findViewById(R.id.txtDegreeLow1);
            TextView txtDegreeHigh1 = findViewById(R.id.txtDegreeHigh1);
            ImageView imgLogo = findViewById(R.id.txtLogo1);
            // Keeps the first three characters of the day name, so "Wednesday" becomes "Wed". A
            // day name shorter than three characters throws StringIndexOutOfBoundsException, and a
            // null name throws NullPointerException.
            txtDay1.setText(fw.day.substring(0,3));
            txtDay1.setBackgroundColor(colorDark);
            // Only the low-temperature view is null-checked, so a layout may leave it out and show
            // just the high. The day, high and icon views are used without checks, so every layout
            // must define them for each cell it asks for.
            if (txtDegreeLow1!=null){
                txtDegreeLow1.setText(fw.getLow(unit)+ context.getString(R.string.lang_degrees));
            }
            // Forecast temperatures get only the degree string and no unit letter, unlike today's
            // readings. Both getLow and getHigh still receive unit.
            txtDegreeHigh1.setText(fw.getHigh(unit)+ context.getString(R.string.lang_degrees));
            // Uses the same rule as today's icon: an id of -1 or lower leaves the layout's image
            // in this cell untouched.
            int iconId = shared.main.getResourceId(fw.icon, "drawable", shared.main.getPackageName());
            if (iconId>-1){
                imgLogo.setImageResource(iconId);
            }
        }
        // A ticker that asks for one cell stops here. No current caller passes 1. The smallest
        // value passed is 3, from the vertical ticker.
        if (numOfDays==1){
            return;
        }
        // Cell 2 reads forecastObject.get(2) and repeats the steps of cell 1 with the views
        // numbered 2.
        if (forecastObject.size()>2){
            ForecastWeather fw = forecastObject.get(2);
            TextView txtDay2 = findViewById(R.id.txtDay2);
            TextView txtDegreeLow2 = findViewById(R.id.txtDegreeLow2);
            TextView txtDegreeHigh2 = findViewById(R.id.txtDegreeHigh2);
            ImageView imgLogo = findViewById(R.id.txtLogo2);
            txtDay2.setText(fw.day.substring(0,3));
            txtDay2.setBackgroundColor(colorDark);
            if (txtDegreeLow2!=null){
                txtDegreeLow2.setText(fw.getLow(unit)+ context.getString(R.string.lang_degrees));
            }
            txtDegreeHigh2.setText(fw.getHigh(unit)+ context.getString(R.string.lang_degrees));
            int iconId = shared.main.getResourceId(fw.icon, "drawable", shared.main.getPackageName());
            if (iconId>-1){
                imgLogo.setImageResource(iconId);
            }
        }
        // The values passed by callers are 3, 4, 5, 6 and 7, so the first early return actually
        // reached is the one after cell three.
        if (numOfDays==2){
            return;
        }
        // Cell 3 is the last one filled for the vertical ticker, which passes 3.
        if (forecastObject.size()>3){
            ForecastWeather fw = forecastObject.get(3);
            TextView txtDay3 = findViewById(R.id.txtDay3);
            TextView txtDegreeLow3 = findViewById(R.id.txtDegreeLow3);
            TextView txtDegreeHigh3 = findViewById(R.id.txtDegreeHigh3);
            ImageView imgLogo = findViewById(R.id.txtLogo3);
            txtDay3.setText(fw.day.substring(0,3));
            txtDay3.setBackgroundColor(colorDark);
            if (txtDegreeLow3!=null){
                txtDegreeLow3.setText(fw.getLow(unit)+ context.getString(R.string.lang_degrees));
            }
            txtDegreeHigh3.setText(fw.getHigh(unit)+ context.getString(R.string.lang_degrees));
            int iconId = shared.main.getResourceId(fw.icon, "drawable", shared.main.getPackageName());
            if (iconId>-1){
                imgLogo.setImageResource(iconId);
            }
        }
        // The vertical ticker returns here.
        if (numOfDays==3){
            return;
        }
        // Cell 4 is the last one filled for the horizontal ticker, which passes 4.
        if (forecastObject.size()>4){
            ForecastWeather fw = forecastObject.get(4);
            TextView txtDay4 = findViewById(R.id.txtDay4);
            TextView txtDegreeLow4 = findViewById(R.id.txtDegreeLow4);
            TextView txtDegreeHigh4 = findViewById(R.id.txtDegreeHigh4);
            ImageView imgLogo = findViewById(R.id.txtLogo4);
            txtDay4.setText(fw.day.substring(0,3));
            txtDay4.setBackgroundColor(colorDark);
            if (txtDegreeLow4!=null){
                txtDegreeLow4.setText(fw.getLow(unit)+ context.getString(R.string.lang_degrees));
            }
            txtDegreeHigh4.setText(fw.getHigh(unit)+ context.getString(R.string.lang_degrees));
            int iconId = shared.main.getResourceId(fw.icon, "drawable", shared.main.getPackageName());
            if (iconId>-1){
                imgLogo.setImageResource(iconId);
            }
        }
        // The horizontal ticker returns here.
        if (numOfDays==4){
            return;
        }
        // Cell 5 is the last one filled for the 535-wide, 640x1080, 1080x1680 and 1080x640
        // layouts.
        if (forecastObject.size()>5){
            ForecastWeather fw = forecastObject.get(5);
            TextView txtDay5 = findViewById(R.id.txtDay5);
            TextView txtDegreeLow5 = findViewById(R.id.txtDegreeLow5);
            TextView txtDegreeHigh5 = findViewById(R.id.txtDegreeHigh5);
            ImageView imgLogo = findViewById(R.id.txtLogo5);
            txtDay5.setText(fw.day.substring(0,3));
            txtDay5.setBackgroundColor(colorDark);
            if (txtDegreeLow5!=null){
                txtDegreeLow5.setText(fw.getLow(unit)+ context.getString(R.string.lang_degrees));
            }
            txtDegreeHigh5.setText(fw.getHigh(unit)+ context.getString(R.string.lang_degrees));
            int iconId = shared.main.getResourceId(fw.icon, "drawable", shared.main.getPackageName());
            if (iconId>-1){
                imgLogo.setImageResource(iconId);
            }
        }
        // Layouts with five cells return here.
        if (numOfDays==5){
            return;
        }
        // Cell 6 is the last one filled for the 1385-wide, 1080x1920 and 1080x1800 layouts.
        if (forecastObject.size()>6){
            ForecastWeather fw = forecastObject.get(6);
            TextView txtDay6 = findViewById(R.id.txtDay6);
            TextView txtDegreeLow6 = findViewById(R.id.txtDegreeLow6);
            TextView txtDegreeHigh6 = findViewById(R.id.txtDegreeHigh6);
            ImageView imgLogo = findViewById(R.id.txtLogo6);
            txtDay6.setText(fw.day.substring(0,3));
            txtDay6.setBackgroundColor(colorDark);
            if (txtDegreeLow6!=null){
                txtDegreeLow6.setText(fw.getLow(unit)+ context.getString(R.string.lang_degrees));
            }
            txtDegreeHigh6.setText(fw.getHigh(unit)+ context.getString(R.string.lang_degrees));
            int iconId = shared.main.getResourceId(fw.icon, "drawable", shared.main.getPackageName());
            if (iconId>-1){
                imgLogo.setImageResource(iconId);
            }
        }
        // Six-cell layouts return here. Only drawH960Forecast and drawFullscreenForecast pass 7
        // and continue to the seventh cell.
        if (numOfDays==6){
            return;
        }
        // The seventh cell needs a list of at least eight entries, because index 0 is never shown.
        // With a shorter list this cell keeps its layout defaults.
        if (forecastObject.size()>7){
            ForecastWeather fw = forecastObject.get(7);
            TextView txtDay7 = findViewById(R.id.txtDay7);
            TextView txtDegreeLow7 = findViewById(R.id.txtDegreeLow7);
            TextView txtDegreeHigh7 = findViewById(R.id.txtDegreeHigh7);
            ImageView imgLogo = findViewById(R.id.txtLogo7);
            txtDay7.setText(fw.day.substring(0,3));
            txtDay7.setBackgroundColor(colorDark);
            if (txtDegreeLow7!=null){
                txtDegreeLow7.setText(fw.getLow(unit)+ context.getString(R.string.lang_degrees));
            }
            txtDegreeHigh7.setText(fw.getHigh(unit)+ context.getString(R.string.lang_degrees));
            int iconId = shared.main.getResourceId(fw.icon, "drawable", shared.main.getPackageName());
            if (iconId>-1){
                imgLogo.setImageResource(iconId);
            }
        }


    }

    // Builds the 1920x960 landscape panel from forecast_h_960 using the same steps as
    // draw1385x1080Forecast. The difference is that it fills all seven day cells.
    private void drawH960Forecast(){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.forecast_h_960, null, false);
        addView(view);

        //INFO LAYER
        LinearLayout weatherIn = findViewById(R.id.infoLayer);
        weatherIn.setBackgroundColor(colorLight);
        weatherIn.setAlpha(0.96F);
        //COLOR LAYER
        RelativeLayout colorIn = findViewById(R.id.headerBg);
        colorIn.setBackgroundColor(colorDark);

        txtToAnimate1 = findViewById(R.id.txtCity);
        txtToAnimate2 = findViewById(R.id.txtDate);
        ImageView imgWeatherLogo = findViewById(R.id.imgWeatherLogo);
        TextView txtWeatherCondition = findViewById(R.id.txtWeatherCondition);
        layoutToAnimate1 = findViewById(R.id.layoutDegrees) ;
        TextView txtDegreeValue = findViewById(R.id.txtDegreeValue);
        TextView txtDegree = findViewById(R.id.txtDegree);
        TextView txtFeelsLike = findViewById(R.id.txtFeelsLike);
        TextView txtTodayTitle = findViewById(R.id.txtTodayTitle);
        txtTodayTitle.setBackgroundColor(colorDark);
        TextView txtHumidity = findViewById(R.id.txtHumidity);
        layoutToAnimate2 = findViewById(R.id.layoutHumidity);

        // Hidden for the same reason as in the other draw methods: this class never shows these
        // two views again.
        txtToAnimate1.setVisibility(View.INVISIBLE);
        txtToAnimate2.setVisibility(View.INVISIBLE);

        txtToAnimate1.setText(City);
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("E MMM d, hh:mm a");
        String currentDateandTime = sdf.format(new Date());
        txtToAnimate2.setText(currentDateandTime);
        ((TextView)findViewById(R.id.txtHumidityTitle)).setText(todayObject.humidity_text);

        txtTodayTitle.setText(todayObject.today);

        int iconId = shared.main.getResourceId(todayObject.icon, "drawable", shared.main.getPackageName());
        if (iconId>-1){
            imgWeatherLogo.setImageResource(iconId);
        }

        txtWeatherCondition.setText(todayObject.text);

        txtDegreeValue.setText(todayObject.getTemperature(unit));
        txtDegreeValue.setText(todayObject.getTemperature(unit));
        if (unit.equals("Celsius")) {
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
            txtFeelsLike.setText(todayObject.feelslike_text+" "+ todayObject.getFeelsLike(unit)+context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
        } else if (unit.equals("Fahrenheit")){
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
            txtFeelsLike.setText(todayObject.feelslike_text+" "+ todayObject.getFeelsLike(unit)+context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
        }

        txtHumidity.setText(todayObject.humidity.replace("%",""));

        // Asks for seven cells. Fewer are filled when forecastObject holds fewer than eight
        // entries.
        addForecast(7);
    }

    // Builds the narrow 535-wide panel, used for both 960 and 1080 heights. It writes no
    // weather-condition text, so this layout only needs the icon, temperature, feels-like and
    // humidity views for today. It fills five day cells.
    private void draw535Forecast(){
        LayoutInflater inflater = LayoutInflater.from(context);
        // One resource serves both heights, so any change to forecast_535 affects both the 535x960
        // and the 535x1080 layers.
        View view = inflater.inflate(R.layout.forecast_535, null, false);
        addView(view);

        //INFO LAYER
        LinearLayout weatherIn = findViewById(R.id.infoLayer);
        weatherIn.setBackgroundColor(colorLight);
        weatherIn.setAlpha(0.96F);
        //COLOR LAYER
        RelativeLayout colorIn = findViewById(R.id.headerBg);
        colorIn.setBackgroundColor(colorDark);

        txtToAnimate1 = findViewById(R.id.txtCity);
        txtToAnimate2 = findViewById(R.id.txtDate);
        ImageView imgWeatherLogo = findViewById(R.id.imgWeatherLogo);
        layoutToAnimate1 = findViewById(R.id.layoutDegrees) ;
        TextView txtDegreeValue = findViewById(R.id.txtDegreeValue);
        TextView txtDegree = findViewById(R.id.txtDegree);
        TextView txtFeelsLike = findViewById(R.id.txtFeelsLike);
        TextView txtTodayTitle = findViewById(R.id.txtTodayTitle);
        txtTodayTitle.setBackgroundColor(colorDark);
        TextView txtHumidity = findViewById(R.id.txtHumidity);
        layoutToAnimate2 = findViewById(R.id.layoutHumidity);

        txtToAnimate1.setVisibility(View.INVISIBLE);
        txtToAnimate2.setVisibility(View.INVISIBLE);

        txtToAnimate1.setText(City);
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("E MMM d, hh:mm a");
        String currentDateandTime = sdf.format(new Date());
        txtToAnimate2.setText(currentDateandTime);
        ((TextView)findViewById(R.id.txtHumidityTitle)).setText(todayObject.humidity_text);

        txtTodayTitle.setText(todayObject.today);

        int iconId = shared.main.getResourceId(todayObject.icon, "drawable", shared.main.getPackageName());
        if (iconId>-1){
            imgWeatherLogo.setImageResource(iconId);
        }

        txtDegreeValue.setText(todayObject.getTemperature(unit));
        if (unit.equals("Celsius")) {
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
            txtFeelsLike.setText(todayObject.feelslike_text+" "+ todayObject.getFeelsLike(unit)+context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
        } else if (unit.equals("Fahrenheit")){
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
            txtFeelsLike.setText(todayObject.feelslike_text+" "+ todayObject.getFeelsLike(unit)+context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
        }

        txtHumidity.setText(todayObject.humidity.replace("%",""));

        // Five cells, matching the five forecast rows the narrow layout holds.
        addForecast(5);
    }

    // Builds the 640x1080 panel. It mirrors draw535Forecast step for step, including the missing
    // condition text and the five cells, but inflates its own forecast_640_1080 layout.
    private void draw640x1080Forecast(){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.forecast_640_1080, null, false);
        addView(view);

        //INFO LAYER
        LinearLayout weatherIn = findViewById(R.id.infoLayer);
        weatherIn.setBackgroundColor(colorLight);
        weatherIn.setAlpha(0.96F);
        //COLOR LAYER
        RelativeLayout colorIn = findViewById(R.id.headerBg);
        colorIn.setBackgroundColor(colorDark);

        txtToAnimate1 = findViewById(R.id.txtCity);
        txtToAnimate2 = findViewById(R.id.txtDate);
        ImageView imgWeatherLogo = findViewById(R.id.imgWeatherLogo);
        layoutToAnimate1 = findViewById(R.id.layoutDegrees) ;
        TextView txtDegreeValue = findViewById(R.id.txtDegreeValue);
        TextView txtDegree = findViewById(R.id.txtDegree);
        TextView txtFeelsLike = findViewById(R.id.txtFeelsLike);
        TextView txtTodayTitle = findViewById(R.id.txtTodayTitle);
        txtTodayTitle.setBackgroundColor(colorDark);
        TextView txtHumidity = findViewById(R.id.txtHumidity);
        layoutToAnimate2 = findViewById(R.id.layoutHumidity);

        txtToAnimate1.setVisibility(View.INVISIBLE);
        txtToAnimate2.setVisibility(View.INVISIBLE);
        // The city text is written while the view is still invisible, so it is ready before any
        // code makes it visible.
        txtToAnimate1.setText(City);
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("E MMM d, hh:mm a");
        String currentDateandTime = sdf.format(new Date());
        txtToAnimate2.setText(currentDateandTime);
        ((TextView)findViewById(R.id.txtHumidityTitle)).setText(todayObject.humidity_text);

        txtTodayTitle.setText(todayObject.today);

        int iconId = shared.main.getResourceId(todayObject.icon, "drawable", shared.main.getPackageName());
        if (iconId>-1){
            imgWeatherLogo.setImageResource(iconId);
        }

        txtDegreeValue.setText(todayObject.getTemperature(unit));
        if (unit.equals("Celsius")) {
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
            txtFeelsLike.setText(todayObject.feelslike_text+" "+ todayObject.getFeelsLike(unit)+context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
        } else if (unit.equals("Fahrenheit")){
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
            txtFeelsLike.setText(todayObject.feelslike_text+" "+ todayObject.getFeelsLike(unit)+context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
        }

        txtHumidity.setText(todayObject.humidity.replace("%",""));

        // Five cells, the same as the 535-wide panel.
        addForecast(5);
    }

    // Builds the panel shared by the 1385x960 and 1385x840 layers. The only step that depends on
    // height is the choice of layout resource. Everything after inflation is identical to
    // draw1385x1080Forecast, including the six forecast cells.
    private void draw1385Forecast(){
        LayoutInflater inflater = LayoutInflater.from(context);
        // A height of 840 selects forecast_1385_840. A height of 960, and any other height,
        // selects forecast_1385. generateWeather only calls this method with 960 or 840, so the
        // final fallback is not reached from there.
        View view = LayerHeight==960?inflater.inflate(R.layout.forecast_1385, null, false):LayerHeight==840?inflater.inflate(R.layout.forecast_1385_840, null, false):inflater.inflate(R.layout.forecast_1385, null, false);
        addView(view);

        //INFO LAYER
        LinearLayout weatherIn = findViewById(R.id.infoLayer);
        weatherIn.setBackgroundColor(colorLight);
        weatherIn.setAlpha(0.96F);
        //COLOR LAYER
        RelativeLayout colorIn = findViewById(R.id.headerBg);
        colorIn.setBackgroundColor(colorDark);

        txtToAnimate1 = findViewById(R.id.txtCity);
        txtToAnimate2 = findViewById(R.id.txtDate);
        ImageView imgWeatherLogo = findViewById(R.id.imgWeatherLogo);
        TextView txtWeatherCondition = findViewById(R.id.txtWeatherCondition);
        layoutToAnimate1 = findViewById(R.id.layoutDegrees) ;
        TextView txtDegreeValue = findViewById(R.id.txtDegreeValue);
        TextView txtDegree = findViewById(R.id.txtDegree);
        TextView txtFeelsLike = findViewById(R.id.txtFeelsLike);
        TextView txtTodayTitle = findViewById(R.id.txtTodayTitle);
        txtTodayTitle.setBackgroundColor(colorDark);
        TextView txtHumidity = findViewById(R.id.txtHumidity);
        layoutToAnimate2 = findViewById(R.id.layoutHumidity);

        // The 840 and 960 layouts must both define txtCity and txtDate with these ids, because the
        // lookups here do not depend on which layout was chosen.
        txtToAnimate1.setVisibility(View.INVISIBLE);
        txtToAnimate2.setVisibility(View.INVISIBLE);

        txtToAnimate1.setText(City);
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("E MMM d, hh:mm a");
        String currentDateandTime = sdf.format(new Date());
        txtToAnimate2.setText(currentDateandTime);
        ((TextView)findViewById(R.id.txtHumidityTitle)).setText(todayObject.humidity_text);

        txtTodayTitle.setText(todayObject.today);

        int iconId = shared.main.getResourceId(todayObject.icon, "drawable", shared.main.getPackageName());
        if (iconId>-1){
            imgWeatherLogo.setImageResource(iconId);
        }

        txtWeatherCondition.setText(todayObject.text);

        txtDegreeValue.setText(todayObject.getTemperature(unit));
        if (unit.equals("Celsius")) {
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
            txtFeelsLike.setText(todayObject.feelslike_text+" "+ todayObject.getFeelsLike(unit)+context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
        } else if (unit.equals("Fahrenheit")){
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
            txtFeelsLike.setText(todayObject.feelslike_text+" "+ todayObject.getFeelsLike(unit)+context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
        }

        txtHumidity.setText(todayObject.humidity.replace("%",""));

        // Six cells for both heights, so the shorter 840 layout must still define six day cells.
        addForecast(6);
    }

    // Builds the 1920x120 horizontal ticker. It has no info or header layer. The dark colour goes
    // on this view itself, and the today title gets the light colour, which is the reverse of the
    // panels. The ticker shows no condition text and no feels-like line, and it fills four day
    // cells.
    private void drawTickerForecast(){
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.forecast_ticker_120, null, false);
        addView(view);

        // The colour goes on this view itself rather than on a child, so it fills the whole strip
        // behind the inflated layout.
        setBackgroundColor(colorDark);

        txtToAnimate1 = findViewById(R.id.txtCity);
        txtToAnimate2 = findViewById(R.id.txtDate);
        ImageView imgWeatherLogo = findViewById(R.id.imgWeatherLogo);
        layoutToAnimate1 = findViewById(R.id.layoutDegrees) ;
        TextView txtDegreeValue = findViewById(R.id.txtDegreeValue);
        TextView txtDegree = findViewById(R.id.txtDegree);
        TextView txtTodayTitle = findViewById(R.id.txtTodayTitle);
        // Light on dark here, where the panels put a dark title on a light info layer.
        txtTodayTitle.setBackgroundColor(colorLight);

        TextView txtHumidity = findViewById(R.id.txtHumidity);
        layoutToAnimate2 = findViewById(R.id.layoutHumidity);

        txtToAnimate1.setVisibility(View.INVISIBLE);
        txtToAnimate2.setVisibility(View.INVISIBLE);
        txtToAnimate1.setText(City);
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("E MMM d, hh:mm a");
        String currentDateandTime = sdf.format(new Date());
        txtToAnimate2.setText(currentDateandTime);
        ((TextView)findViewById(R.id.txtHumidityTitle)).setText(todayObject.humidity_text);
        txtTodayTitle.setText(todayObject.today);

        int iconId = shared.main.getResourceId(todayObject.icon, "drawable", shared.main.getPackageName());
        if (iconId>-1){
            imgWeatherLogo.setImageResource(iconId);
        }

        // Only the degree suffix depends on the unit here, because the ticker has no feels-like
        // view. Any unit other than the two named ones leaves the suffix as the layout declares
        // it.
        txtDegreeValue.setText(todayObject.getTemperature(unit));
        if (unit.equals("Celsius")) {
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
        } else if (unit.equals("Fahrenheit")){
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
        }

        txtHumidity.setText(todayObject.humidity.replace("%",""));

        // Four cells fit the horizontal strip.
        addForecast(4);
    }

    // Builds the 1080x120 portrait ticker. It is like drawTickerForecast but looks up no today
    // title, uses a date with no time, and fills only three day cells.
    private void drawTickerForecastVertical(){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.forecast_ticker_120_vertical, null, false);
        addView(view);

        setBackgroundColor(colorDark);

        txtToAnimate1 = findViewById(R.id.txtCity);
        txtToAnimate2 = findViewById(R.id.txtDate);
        ImageView imgWeatherLogo = findViewById(R.id.imgWeatherLogo);
        layoutToAnimate1 = findViewById(R.id.layoutDegrees) ;
        TextView txtDegreeValue = findViewById(R.id.txtDegreeValue);
        TextView txtDegree = findViewById(R.id.txtDegree);

        TextView txtHumidity = findViewById(R.id.txtHumidity);
        layoutToAnimate2 = findViewById(R.id.layoutHumidity);

        txtToAnimate1.setVisibility(View.INVISIBLE);
        txtToAnimate2.setVisibility(View.INVISIBLE);
        txtToAnimate1.setText(City);
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("E MMM d");
        String currentDateandTime = sdf.format(new Date());
        txtToAnimate2.setText(currentDateandTime);
        ((TextView)findViewById(R.id.txtHumidityTitle)).setText(todayObject.humidity_text);

        // Today's icon follows the same rule as elsewhere: ids of -1 or lower leave the layout
        // image in place.
        int iconId = shared.main.getResourceId(todayObject.icon, "drawable", shared.main.getPackageName());
        if (iconId>-1){
            imgWeatherLogo.setImageResource(iconId);
        }

        txtDegreeValue.setText(todayObject.getTemperature(unit));
        if (unit.equals("Celsius")) {
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
        } else if (unit.equals("Fahrenheit")){
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
        }

        txtHumidity.setText(todayObject.humidity.replace("%",""));

        // Three cells, the fewest of any layout, so only forecastObject indexes 1 to 3 are shown.
        addForecast(3);
    }

    // Builds the 1920x1080 full-screen panel from forecast_fullscreen with the same steps as
    // draw1385x1080Forecast. Like drawH960Forecast, it fills all seven day cells.
    private void drawFullscreenForecast(){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.forecast_fullscreen, null, false);
        addView(view);

        //INFO LAYER
        LinearLayout weatherIn = findViewById(R.id.infoLayer);
        weatherIn.setBackgroundColor(colorLight);
        weatherIn.setAlpha(0.96F);
        //COLOR LAYER
        RelativeLayout colorIn = findViewById(R.id.headerBg);
        colorIn.setBackgroundColor(colorDark);

        txtToAnimate1 = findViewById(R.id.txtCity);
        txtToAnimate2 = findViewById(R.id.txtDate);
        ImageView imgWeatherLogo = findViewById(R.id.imgWeatherLogo);
        TextView txtWeatherCondition = findViewById(R.id.txtWeatherCondition);
        layoutToAnimate1 = findViewById(R.id.layoutDegrees) ;
        TextView txtDegreeValue = findViewById(R.id.txtDegreeValue);
        TextView txtDegree = findViewById(R.id.txtDegree);
        TextView txtFeelsLike = findViewById(R.id.txtFeelsLike);
        TextView txtTodayTitle = findViewById(R.id.txtTodayTitle);
        txtTodayTitle.setBackgroundColor(colorDark);
        TextView txtHumidity = findViewById(R.id.txtHumidity);
        layoutToAnimate2 = findViewById(R.id.layoutHumidity);

        // City and date start hidden, as in every draw method.
        txtToAnimate1.setVisibility(View.INVISIBLE);
        txtToAnimate2.setVisibility(View.INVISIBLE);

        txtToAnimate1.setText(City);
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("E MMM d, hh:mm a");
        String currentDateandTime = sdf.format(new Date());
        txtToAnimate2.setText(currentDateandTime);
        ((TextView)findViewById(R.id.txtHumidityTitle)).setText(todayObject.humidity_text);

        txtTodayTitle.setText(todayObject.today);

        int iconId = shared.main.getResourceId(todayObject.icon, "drawable", shared.main.getPackageName());
        if (iconId>-1){
            imgWeatherLogo.setImageResource(iconId);
        }

        txtWeatherCondition.setText(todayObject.text);

        txtDegreeValue.setText(todayObject.getTemperature(unit));
        if (unit.equals("Celsius")) {
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
            txtFeelsLike.setText(todayObject.feelslike_text+" "+ todayObject.getFeelsLike(unit)+context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
        } else if (unit.equals("Fahrenheit")){
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
            txtFeelsLike.setText(todayObject.feelslike_text+" "+ todayObject.getFeelsLike(unit)+context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
        }
        txtHumidity.setText(todayObject.humidity.replace("%",""));
        // Seven cells. With eight or more forecast entries, indexes 1 to 7 are shown and any later
        // entries are ignored.
        addForecast(7);
    }

    // Builds the 1080x1920 portrait full-screen panel from forecast_fullscreen_vertical with the
    // same steps as the landscape panels. It fills six day cells.
    private void draw1080x1920Forecast(){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.forecast_fullscreen_vertical, null, false);
        addView(view);

        //INFO LAYER
        LinearLayout weatherIn = findViewById(R.id.infoLayer);
        weatherIn.setBackgroundColor(colorLight);
        weatherIn.setAlpha(0.96F);
        //COLOR LAYER
        RelativeLayout colorIn = findViewById(R.id.headerBg);
        colorIn.setBackgroundColor(colorDark);

        txtToAnimate1 = findViewById(R.id.txtCity);
        txtToAnimate2 = findViewById(R.id.txtDate);
        ImageView imgWeatherLogo = findViewById(R.id.imgWeatherLogo);
        TextView txtWeatherCondition = findViewById(R.id.txtWeatherCondition);
        layoutToAnimate1 = findViewById(R.id.layoutDegrees) ;
        TextView txtDegreeValue = findViewById(R.id.txtDegreeValue);
        TextView txtDegree = findViewById(R.id.txtDegree);
        TextView txtFeelsLike = findViewById(R.id.txtFeelsLike);
        TextView txtTodayTitle = findViewById(R.id.txtTodayTitle);
        txtTodayTitle.setBackgroundColor(colorDark);
        TextView txtHumidity = findViewById(R.id.txtHumidity);
        layoutToAnimate2 = findViewById(R.id.layoutHumidity);

        // Hidden for the same reason as in the landscape panels.
        txtToAnimate1.setVisibility(View.INVISIBLE);
        txtToAnimate2.setVisibility(View.INVISIBLE);

        txtToAnimate1.setText(City);
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("E MMM d, hh:mm a");
        String currentDateandTime = sdf.format(new Date());
        txtToAnimate2.setText(currentDateandTime);
        ((TextView)findViewById(R.id.txtHumidityTitle)).setText(todayObject.humidity_text);

        txtTodayTitle.setText(todayObject.today);

        int iconId = shared.main.getResourceId(todayObject.icon, "drawable", shared.main.getPackageName());
        if (iconId>-1){
            imgWeatherLogo.setImageResource(iconId);
        }

        txtWeatherCondition.setText(todayObject.text);

        txtDegreeValue.setText(todayObject.getTemperature(unit));
        if (unit.equals("Celsius")) {
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
            txtFeelsLike.setText(todayObject.feelslike_text+" "+ todayObject.getFeelsLike(unit)+context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
        } else if (unit.equals("Fahrenheit")){
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
            txtFeelsLike.setText(todayObject.feelslike_text+" "+ todayObject.getFeelsLike(unit)+context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
        }

        txtHumidity.setText(todayObject.humidity.replace("%",""));

        // Six cells, one fewer than the landscape full-screen panel.
        addForecast(6);
    }

    // Builds the 1080x1800 portrait panel from forecast_1080_1800_vertical. Its steps and its six
    // day cells are the same as draw1080x1920Forecast; only the layout resource differs.
    private void draw1080x1800Forecast(){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.forecast_1080_1800_vertical, null, false);
        addView(view);

        //INFO LAYER
        LinearLayout weatherIn = findViewById(R.id.infoLayer);
        weatherIn.setBackgroundColor(colorLight);
        weatherIn.setAlpha(0.96F);
        //COLOR LAYER
        RelativeLayout colorIn = findViewById(R.id.headerBg);
        colorIn.setBackgroundColor(colorDark);

        txtToAnimate1 = findViewById(R.id.txtCity);
        txtToAnimate2 = findViewById(R.id.txtDate);
        ImageView imgWeatherLogo = findViewById(R.id.imgWeatherLogo);
        TextView txtWeatherCondition = findViewById(R.id.txtWeatherCondition);
        layoutToAnimate1 = findViewById(R.id.layoutDegrees) ;
        TextView txtDegreeValue = findViewById(R.id.txtDegreeValue);
        TextView txtDegree = findViewById(R.id.txtDegree);
        TextView txtFeelsLike = findViewById(R.id.txtFeelsLike);
        TextView txtTodayTitle = findViewById(R.id.txtTodayTitle);
        txtTodayTitle.setBackgroundColor(colorDark);
        TextView txtHumidity = findViewById(R.id.txtHumidity);
        layoutToAnimate2 = findViewById(R.id.layoutHumidity);

        // City and date are hidden as in the other portrait panels.
        txtToAnimate1.setVisibility(View.INVISIBLE);
        txtToAnimate2.setVisibility(View.INVISIBLE);

        txtToAnimate1.setText(City);
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("E MMM d, hh:mm a");
        String currentDateandTime = sdf.format(new Date());
        txtToAnimate2.setText(currentDateandTime);
        ((TextView)findViewById(R.id.txtHumidityTitle)).setText(todayObject.humidity_text);

        txtTodayTitle.setText(todayObject.today);

        int iconId = shared.main.getResourceId(todayObject.icon, "drawable", shared.main.getPackageName());
        if (iconId>-1){
            imgWeatherLogo.setImageResource(iconId);
        }

        txtWeatherCondition.setText(todayObject.text);

        txtDegreeValue.setText(todayObject.getTemperature(unit));
        if (unit.equals("Celsius")) {
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
            txtFeelsLike.setText(todayObject.feelslike_text+" "+ todayObject.getFeelsLike(unit)+context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
        } else if (unit.equals("Fahrenheit")){
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
            txtFeelsLike.setText(todayObject.feelslike_text+" "+ todayObject.getFeelsLike(unit)+context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
        }

        txtHumidity.setText(todayObject.humidity.replace("%",""));

        // Six cells, the same as the 1920-tall portrait panel.
        addForecast(6);
    }

    // Builds the 1080x1680 portrait panel from forecast_1080_1680_vertical. It follows the same
    // steps but fills five day cells, one fewer than the taller portrait layouts.
    private void draw1080x1680Forecast(){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.forecast_1080_1680_vertical, null, false);
        addView(view);

        //INFO LAYER
        LinearLayout weatherIn = findViewById(R.id.infoLayer);
        weatherIn.setBackgroundColor(colorLight);
        weatherIn.setAlpha(0.96F);
        //COLOR LAYER
        RelativeLayout colorIn = findViewById(R.id.headerBg);
        colorIn.setBackgroundColor(colorDark);

        txtToAnimate1 = findViewById(R.id.txtCity);
        txtToAnimate2 = findViewById(R.id.txtDate);
        ImageView imgWeatherLogo = findViewById(R.id.imgWeatherLogo);
        TextView txtWeatherCondition = findViewById(R.id.txtWeatherCondition);
        layoutToAnimate1 = findViewById(R.id.layoutDegrees) ;
        TextView txtDegreeValue = findViewById(R.id.txtDegreeValue);
        TextView txtDegree = findViewById(R.id.txtDegree);
        TextView txtFeelsLike = findViewById(R.id.txtFeelsLike);
        TextView txtTodayTitle = findViewById(R.id.txtTodayTitle);
        txtTodayTitle.setBackgroundColor(colorDark);
        TextView txtHumidity = findViewById(R.id.txtHumidity);
        layoutToAnimate2 = findViewById(R.id.layoutHumidity);

        // The text is set while the views are hidden, as elsewhere.
        txtToAnimate1.setVisibility(View.INVISIBLE);
        txtToAnimate2.setVisibility(View.INVISIBLE);

        txtToAnimate1.setText(City);
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("E MMM d, hh:mm a");
        String currentDateandTime = sdf.format(new Date());
        txtToAnimate2.setText(currentDateandTime);
        ((TextView)findViewById(R.id.txtHumidityTitle)).setText(todayObject.humidity_text);

        txtTodayTitle.setText(todayObject.today);

        int iconId = shared.main.getResourceId(todayObject.icon, "drawable", shared.main.getPackageName());
        if (iconId>-1){
            imgWeatherLogo.setImageResource(iconId);
        }

        txtWeatherCondition.setText(todayObject.text);

        txtDegreeValue.setText(todayObject.getTemperature(unit));
        if (unit.equals("Celsius")) {
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
            txtFeelsLike.setText(todayObject.feelslike_text+" "+ todayObject.getFeelsLike(unit)+context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
        } else if (unit.equals("Fahrenheit")){
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
            txtFeelsLike.setText(todayObject.feelslike_text+" "+ todayObject.getFeelsLike(unit)+context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
        }

        txtHumidity.setText(todayObject.humidity.replace("%",""));

        // Five cells for this shorter portrait height.
        addForecast(5);
    }

    // Builds the compact 1080x640 portrait panel from forecast_1080_640_vertical. It keeps the
    // condition and feels-like lines of the full panels and fills five day cells.
    private void draw1080x640Forecast(){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.forecast_1080_640_vertical, null, false);
        addView(view);

        //INFO LAYER
        LinearLayout weatherIn = findViewById(R.id.infoLayer);
        weatherIn.setBackgroundColor(colorLight);
        weatherIn.setAlpha(0.96F);
        //COLOR LAYER
        RelativeLayout colorIn = findViewById(R.id.headerBg);
        colorIn.setBackgroundColor(colorDark);

        txtToAnimate1 = findViewById(R.id.txtCity);
        txtToAnimate2 = findViewById(R.id.txtDate);
        ImageView imgWeatherLogo = findViewById(R.id.imgWeatherLogo);
        TextView txtWeatherCondition = findViewById(R.id.txtWeatherCondition);
        layoutToAnimate1 = findViewById(R.id.layoutDegrees) ;
        TextView txtDegreeValue = findViewById(R.id.txtDegreeValue);
        TextView txtDegree = findViewById(R.id.txtDegree);
        TextView txtFeelsLike = findViewById(R.id.txtFeelsLike);
        TextView txtTodayTitle = findViewById(R.id.txtTodayTitle);
        txtTodayTitle.setBackgroundColor(colorDark);
        TextView txtHumidity = findViewById(R.id.txtHumidity);
        layoutToAnimate2 = findViewById(R.id.layoutHumidity);

        // City and date are hidden and then filled, in the same order as every other draw method.
        txtToAnimate1.setVisibility(View.INVISIBLE);
        txtToAnimate2.setVisibility(View.INVISIBLE);
        txtToAnimate1.setText(City);
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("E MMM d, hh:mm a");
        String currentDateandTime = sdf.format(new Date());
        txtToAnimate2.setText(currentDateandTime);
        ((TextView)findViewById(R.id.txtHumidityTitle)).setText(todayObject.humidity_text);

        txtTodayTitle.setText(todayObject.today);

        int iconId = shared.main.getResourceId(todayObject.icon, "drawable", shared.main.getPackageName());
        if (iconId>-1){
            imgWeatherLogo.setImageResource(iconId);
        }

        txtWeatherCondition.setText(todayObject.text);

        txtDegreeValue.setText(todayObject.getTemperature(unit));
        if (unit.equals("Celsius")) {
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
            txtFeelsLike.setText(todayObject.feelslike_text+" "+ todayObject.getFeelsLike(unit)+context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_celcius));
        } else if (unit.equals("Fahrenheit")){
            txtDegree.setText(context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
            txtFeelsLike.setText(todayObject.feelslike_text+" "+ todayObject.getFeelsLike(unit)+context.getString(R.string.lang_degrees)+ context.getString(R.string.lang_fahrenheit));
        }

        // The "%" is stripped so only the number goes into the humidity field.
        txtHumidity.setText(todayObject.humidity.replace("%",""));

        // Five cells, the same as the 1080x1680 panel.
        addForecast(5);
    }
}
