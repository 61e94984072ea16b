/*
 * Builds a full-screen weather panel from a JSON string: the constructor parses it with Gson into
 * the current conditions and forecast, picks a background drawable and a light/dark colour pair
 * from the current icon, and then calls generateWeather. When the view is attached, the entrance
 * slide animations run on whichever of the two layouts and two text views have been assigned, but
 * only if its layer width and height each appear in the supported-size lists. A separate call to
 * setSwitchTimer starts a repeating Timer that refreshes the clock text on the UI thread and swaps
 * which layout and text is visible, tracked by switcher. Detaching cancels the task and the Timer
 * and removes all children.
 */
package weather;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import valbetro.easysignage.R;
import valbetro.easysignage.shared;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import objects.CurrentWeather;
import objects.ForecastWeather;
import objects.Weather;

public class WeatherView extends RelativeLayout {
    public static String WEATHER_SIMPLE = "weather_simple";
    public static String WEATHER_FORECAST = "weather_forecast";
    Context context;

    long LayerWidth = 0;
    long LayerHeight = 0;
    public String unit;

    ArrayList<ForecastWeather> forecastObject;
    CurrentWeather todayObject;

    Animation slide_down1, slide_down_bottom1;
    Animation slide_down2,slide_down_bottom2;
    TextView txtToAnimate1,txtToAnimate2;
    public LinearLayout layoutToAnimate1,layoutToAnimate2;

    /**
     * One Timer per view; each setSwitchTimer call schedules a new task on it, and clean() cancels
     * it for good.
     */
    public Timer switchTimer = new Timer();
    public TimerTask switchTimerTask;
    /**
     * 0 while the first layout/text pair is showing, 1 while the second is; initSwitcher resets it
     * to 0.
     */
    public int switcher = 0;
    String City = "";

    int colorLight = getResources().getColor(R.color.colorClouds);
    int colorDark = getResources().getColor(R.color.colorCloudsDark);
    boolean isTimerRunning = false;
    /**
     * Seconds between swaps; it is read only once in the constructor, so changing it afterwards
     * does not affect timerInterval.
     */
    public int WeatherAnimationInterval = 3;
    int timerInterval = 0;

    /**
     * Allowed layer widths and heights, checked independently, so any listed width paired with any
     * listed height passes. Field initializers run before the constructor body, so these lists
     * exist when fillWidthHeight fills them.
     */
    private ArrayList<Long> SUPP_WIDTH = new ArrayList<>();
    private ArrayList<Long> SUPP_HEIGHT = new ArrayList<>();

    public WeatherView(Context context, long LayerWidth, long LayerHeight, String weatherObj, String unit) {
        super(context);

         fillWidthHeight();

        this.context = context;
        this.LayerWidth = LayerWidth;
        this.LayerHeight = LayerHeight;
        this.unit = unit;

        // Parsing must come first because setBackgroundWeather and the switch methods read
        // todayObject and forecastObject.
        getWeatherFromString(weatherObj);

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // With the default of 3 seconds this gives 3 * 1000 + 1000 = 4000 ms, used as both the
        // first delay and the period.
        timerInterval = (WeatherAnimationInterval) * 1000 + 1000;

        // get icon & set background weather
        setBackgroundWeather();

         generateWeather();
    }

    private void fillWidthHeight() {
        SUPP_WIDTH.add(1920L);
        SUPP_WIDTH.add(1385L);
        SUPP_WIDTH.add(535L);
        SUPP_WIDTH.add(640L);
        SUPP_WIDTH.add(324L);
        SUPP_WIDTH.add(300L);
        SUPP_WIDTH.add(535L);
        SUPP_WIDTH.add(1080L);
        SUPP_HEIGHT.add(1080L);
        SUPP_HEIGHT.add(960L);
        SUPP_HEIGHT.add(120L);
        SUPP_HEIGHT.add(840L);
        SUPP_HEIGHT.add(226L);
        SUPP_HEIGHT.add(120L);
        SUPP_HEIGHT.add(480L);
        SUPP_HEIGHT.add(540L);
        SUPP_HEIGHT.add(320L);
        SUPP_HEIGHT.add(1920L);
        SUPP_HEIGHT.add(1800L);
        SUPP_HEIGHT.add(1680L);
        SUPP_HEIGHT.add(640L);

    }


    /**
     * If Gson returns null, City, todayObject and forecastObject are left untouched. An absent
     * Today or Forecast leaves its field null, which later makes initSwitcher and setSwitchTimer
     * return without animating.
     */
    private void getWeatherFromString(String weatherObj) {
        Gson gson = new Gson();
        Weather weather = gson.fromJson(weatherObj, Weather.class);

        if (weather == null) {
            return;
        }

        City = weather.City;

        //assign todayObject
        if (weather.Today != null) {
            todayObject = weather.Today;
        }

        //assign forecastObject
        if (weather.Forecast != null) {
            forecastObject = weather.Forecast;
        }
    }


    private void setBackgroundWeather() {

        if (todayObject == null) {
            return;
        }

        String icon = todayObject.icon;

        // Branches are tested in order and the first match wins, so an icon with the night marker
        // always gets the night look, and one containing both "rain" and "cloud" gets rain.
        if (todayObject.icon.contains("nt_")) {
            this.setBackgroundResource(R.drawable.night_bg);

            colorLight = getResources().getColor(R.color.colorNight);
            colorDark = getResources().getColor(R.color.colorNightDark);

        } else if (icon.contains("flurries") || icon.contains("sleet")
                || icon.contains("snow")) {
            this.setBackgroundResource(R.drawable.snow_bg);

            colorLight = getResources().getColor(R.color.colorSnow);
            colorDark = getResources().getColor(R.color.colorSnowDark);

        } else if (icon.contains("rain")) {
            this.setBackgroundResource(R.drawable.rain_bg);

            colorLight = getResources().getColor(R.color.colorRain);
            colorDark = getResources().getColor(R.color.colorRainDark);

        } else if (icon.contains("storm") || icon.contains("cloud")
                || icon.contains("fog")) {
            this.setBackgroundResource(R.drawable.clouds_bg);

            colorLight = getResources().getColor(R.color.colorClouds);
            colorDark = getResources().getColor(R.color.colorCloudsDark);

        } else if (icon.contains("clear")) {
            this.setBackgroundResource(R.drawable.clear_bg);

            colorLight = getResources().getColor(R.color.colorClear);
            colorDark = getResources().getColor(R.color.colorClearDark);

        } else if (icon.contains("hazy")) {
            this.setBackgroundResource(R.drawable.hazy_bg);

            colorLight = getResources().getColor(R.color.colorHazy);
            colorDark = getResources().getColor(R.color.colorHazyDark);

        } else if (icon.contains("sun")) {
            this.setBackgroundResource(R.drawable.sun_bg);

            colorLight = getResources().getColor(R.color.colorSun);
            colorDark = getResources().getColor(R.color.colorSunDark);

        } else {
            // With no match only the background turns black; colorLight and colorDark keep their
            // field-initializer cloud values.
            this.setBackgroundColor(Color.BLACK);
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        //set animations up
        if (SUPP_WIDTH.contains(LayerWidth) && SUPP_HEIGHT.contains(LayerHeight)) {
              initSwitcher();
        }
    }

    public void generateWeather() {}

    public void initSwitcher() {
        if (todayObject == null || forecastObject == null) {
            return;
        }

        // Starting at 0 matches the first layout/text pair being the one shown after the entrance
        // animations.
        switcher = 0;

        slide_down1 = AnimationUtils.loadAnimation(context, R.anim.slide_down);
        slide_down1.setInterpolator(new DecelerateInterpolator(1.5f));
        // setFillAfter keeps each view at the animation's end position instead of snapping back;
        // each target is animated only if it has been assigned.
        slide_down1.setFillAfter(true);
        if(layoutToAnimate1!=null)
            layoutToAnimate1.startAnimation(slide_down1);

        slide_down2 = AnimationUtils.loadAnimation(context, R.anim.slide_down);
        slide_down2.setInterpolator(new DecelerateInterpolator(1.5f));
        slide_down2.setFillAfter(true);
        if(txtToAnimate1 !=null)
            txtToAnimate1.startAnimation(slide_down2);


        // The four animations are kept in fields because the timer task reuses them on every swap,
        // playing slide_down on the view becoming visible and slide_down_bottom on the one being
        // hidden.
        slide_down_bottom1 = AnimationUtils.loadAnimation(context, R.anim.slide_down_bottom);
        slide_down_bottom1.setInterpolator(new DecelerateInterpolator(1.5f));
        slide_down_bottom1.setFillAfter(true);
        if(layoutToAnimate2!=null)
            layoutToAnimate2.startAnimation(slide_down_bottom1);


        slide_down_bottom2 = AnimationUtils.loadAnimation(context, R.anim.slide_down_bottom);
        slide_down_bottom2.setInterpolator(new DecelerateInterpolator(1.5f));
        slide_down_bottom2.setFillAfter(true);
        if(txtToAnimate2 !=null)
            txtToAnimate2.startAnimation(slide_down_bottom2);

    }

    public void setSwitchTimer() {
        if (todayObject == null || forecastObject == null) {
            return;
        }

        if (!SUPP_WIDTH.contains(LayerWidth) || !SUPP_HEIGHT.contains(LayerHeight)) {
            return;
        }

        // Prevents scheduling a second task while one is active; cancelTimer clears the flag so
        // the timer can be restarted.
        if(isTimerRunning)return;

        cancelTimer();
        isTimerRunning = true;

        switchTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's background thread, so the view changes are
                // posted to the UI thread through shared.main.
                shared.main.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The clock text is refreshed before the swap, so the second text view
                        // already shows the current time when it slides in.
                        updatetime();
                        if (switcher == 0) {
                            switcher = 1;

                            // layoutToAnimate1 and layoutToAnimate2 are used here without null
                            // checks, so both must be assigned before the first tick.
                            layoutToAnimate1.startAnimation(slide_down_bottom1);
                            layoutToAnimate2.startAnimation(slide_down1);

                            layoutToAnimate1.setVisibility(View.INVISIBLE);
                            layoutToAnimate2.setVisibility(View.VISIBLE);

                            // If either text view is missing, only the layouts swap; switcher has
                            // already flipped, so the layouts keep alternating.
                            if(txtToAnimate1==null || txtToAnimate2==null){
                                return;
                            }

                            txtToAnimate1.startAnimation(slide_down_bottom2);
                            txtToAnimate2.startAnimation(slide_down2);

                            txtToAnimate1.setVisibility(View.INVISIBLE);
                            txtToAnimate2.setVisibility(View.VISIBLE);

                        } else {
                            switcher = 0;

                            layoutToAnimate2.startAnimation(slide_down_bottom1);
                            layoutToAnimate1.startAnimation(slide_down1);

                            layoutToAnimate1.setVisibility(View.VISIBLE);
                            layoutToAnimate2.setVisibility(View.INVISIBLE);

                            if(txtToAnimate1==null || txtToAnimate2==null){
                                return;
                            }

                            txtToAnimate2.startAnimation(slide_down_bottom2);
                            txtToAnimate1.startAnimation(slide_down2);

                            txtToAnimate1.setVisibility(View.VISIBLE);
                            txtToAnimate2.setVisibility(View.INVISIBLE);

                        }
                    }
                });
            }

        };

        // The first run comes after timerInterval ms and then repeats every timerInterval ms, for
        // example every 4000 ms with the default interval.
        switchTimer.schedule(switchTimerTask, timerInterval, timerInterval);
    }

    public void updatetime() {
        // hh with a gives 12-hour time with an AM/PM marker. The zone comes from the current
        // weather data, and an unknown zone ID makes TimeZone.getTimeZone fall back to GMT.
        // todayObject must be non-null, which setSwitchTimer checks before scheduling.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(
                "E MMM d, hh:mm a");
        dateFormatter.setTimeZone(TimeZone.getTimeZone(todayObject.getTimeZone()));
        String currenttime = dateFormatter.format(new Date());

        if(txtToAnimate2!=null)
            txtToAnimate2.setText(currenttime);
    }

    public void clean() {
        cancelTimer();
        // A cancelled Timer accepts no new tasks (schedule throws IllegalStateException) and
        // switchTimer is not recreated, so setSwitchTimer must not run on this instance after
        // clean.
        switchTimer.cancel();
        removeAllViews();
    }

    public void cancelTimer() {
        isTimerRunning = false;

        // Cancelling only the task, not the Timer, leaves switchTimer usable for a later
        // setSwitchTimer call.
        if(switchTimerTask!=null)
            switchTimerTask.cancel();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the switching task and the Timer and drops all child views whenever the view
        // leaves the window.
        clean();
    }

}
