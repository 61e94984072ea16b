/*
 * Builds one page for each app type the way a layer asks for it, and checks what that page shows.
 * The app types are countdown, weather forecast, simple weather, RSS ticker and HDMI input. app()
 * fills a Media with only the fields the apps read: type, dataType, attr1 to attr6 and unit.
 * page() wraps that media in a one-item MediaPagerAdapter for a layer of the given size and
 * instantiates item 0. Timers and camera setup post work to the main looper, so the tests idle
 * Robolectric's shadow looper before they assert.
 */
package valbetro.easysignage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import datetime.DateTimeView;
import hdmi.HdmiInCamera;
import roomdb.Layer;
import roomdb.Media;
import ticker.TickerLayout;

/** Each layer app made by MediaPagerAdapter, as a LayerView asks for its page, then played as LayerView plays it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class LayerAppsTest {
    /**
     * A fresh activity for each test, from Cms.start() in setUp.
     */
    MainActivity main;

    @Before
    public void setUp() {
        main = Cms.start();
    }

    /**
     * Callers pass "apps" or "datetime_apps" as type and pick the app with dataType. The layer
     * "A", layout "L1" and playlist "p1" ids match the Layer that page() builds.
     */
    static Media app(String type, String dataType, String attr1, String attr2, boolean attr3, String attr4, String attr5, String attr6, String unit) {
        return new Media("app", null, null, null, "app", null, null, null, type, dataType, 10, 1, false, false, false, 0, 0,
                "A", "L1", "p1", "pl", attr1, attr2, attr3, attr4, attr5, attr6, "", unit, false, null, null, null, null, false, 0, 0);
    }

    View page(Media media, long width, long height) {
        // The width and height given here are the only size the app page gets.
        // countdownTitlesFollowTheLayerSize depends on this.
        Layer layer = new Layer("A", "A", 0, 0, width, height, "", false, "L1", "p1");
        // A throwaway FrameLayout serves as the container, and position 0 is the single media in
        // the list.
        return (View) new MediaPagerAdapter(main, layer, Collections.singletonList(media)).instantiateItem(new FrameLayout(main), 0);
    }

    /**
     * The id must name a TextView inside view. Otherwise the cast or getText fails.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    // ---------------------------------------------------------------- countdown
    DateTimeView countdown(long fromNowMillis, long width, long height) {
        // Both formatters use GMT, so the time and date strings describe the end instant in GMT.
        // This matches the "+0000" passed as attr6 next to them.
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.US), time = new SimpleDateFormat("HH:mm", Locale.US);
        date.setTimeZone(TimeZone.getTimeZone("GMT"));
        time.setTimeZone(TimeZone.getTimeZone("GMT"));
        // A negative fromNowMillis puts the end in the past.
        Date end = new Date(System.currentTimeMillis() + fromNowMillis);
        // attr1 is the end time, attr2 the end date, attr4 the title and attr5 the text shown once
        // the countdown is over.
        DateTimeView view = (DateTimeView) page(app("datetime_apps", "countdown", time.format(end), date.format(end), true, "Opening", "We are open!", "+0000", null), width, height);
        view.countDownTimerWidget.start();
        // Idling one second of looper time lets the started timer tick at least once, so the
        // fields hold values before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return view;
    }

    @Test
    public void countdownShowsWeeksDaysAndHoursLeftThenItsEndText() {
        long hour = 3600_000L, day = 24 * hour;
        // Worked example: 2 weeks, 3 days, 5 h 30 min ahead, less the one idled second, leaves 2 w
        // 3 d 5 h 29 min 59 s. That reads as "02", "03" and "05".
        DateTimeView view = countdown(2 * 7 * day + 3 * day + 5 * hour + 30 * 60_000L, 1920, 1080);
        assertEquals("02", text(view, R.id.countDownViewWeeks));
        assertEquals("03", text(view, R.id.countDownViewDays));
        assertEquals("05", text(view, R.id.countDownViewHours));
        assertEquals("Days", text(view, R.id.countDownViewDaysTitle));
        assertEquals("Opening", text(view, R.id.countDownTitle));

        // The end is two hours past, so only the end layout shows.
        DateTimeView over = countdown(-2 * hour, 1920, 1080);
        assertEquals(View.VISIBLE, over.findViewById(R.id.countDownEndLayout).getVisibility());
        assertEquals(View.GONE, over.findViewById(R.id.countDownLayout).getVisibility());
        assertEquals("We are open!", text(over, R.id.countDownViewEnd));
    }

    @Test
    public void countdownTitlesFollowTheLayerSize() {
        // 3 days 1 hour ahead in a 300x120 layer: the day title is the short "D" instead of the
        // "Days" shown at 1920x1080.
        assertEquals("D", text(countdown(3 * 24 * 3600_000L + 3600_000L, 300, 120), R.id.countDownViewDaysTitle));
    }

    // ---------------------------------------------------------------- weather
    static String weather(String icon) {
        // Eight forecast entries, Day0 to Day7. Entry i has high_c 20+i, low_c 10+i, high_f 68+i
        // and low_f 50+i, all with the "rain" icon.
        StringBuilder forecast = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            forecast.append(i == 0 ? "" : ",").append("{\"day\": \"Day").append(i).append("\", \"icon\": \"rain\", \"high_c\": \"").append(20 + i)
                    .append("\", \"low_c\": \"").append(10 + i).append("\", \"high_f\": \"").append(68 + i).append("\", \"low_f\": \"").append(50 + i).append("\"}");
        }
        // Only the Today icon comes from the parameter, so a test can pass a code that has no
        // drawable.
        return "{\"City\": \"Lisbon\", \"Today\": {\"timezone_offset\": \"+0000\", \"temperature_c\": \"21\", \"temperature_f\": \"70\","
                + " \"feelslike_c\": \"22\", \"feelslike_f\": \"72\", \"feelslike_text\": \"Feels like\", \"humidity\": \"40%\", \"humidity_text\": \"Humidity\","
                + " \"text\": \"Light rain\", \"today\": \"Today\", \"icon\": \"" + icon + "\"}, \"Forecast\": [" + forecast + "]}";
    }

    @Test
    public void forecastFillsSevenDaysInTheRequestedUnit() {
        View view = page(app("apps", "weather_forecast", weather("rain"), null, false, null, null, null, "Fahrenheit"), 1920, 1080);
        // The seventh slot reads entry 7: "Day7" shows as "Day", high_f 68+7 = 75 and low_f 50+7 =
        // 57.
        assertEquals("Day", text(view, R.id.txtDay7));
        assertEquals("75°", text(view, R.id.txtDegreeHigh7));
        assertEquals("57°", text(view, R.id.txtDegreeLow7));
        assertEquals("°F", text(view, R.id.txtDegree));

        View celsius = page(app("apps", "weather_forecast", weather("rain"), null, false, null, null, null, "Celsius"), 1920, 1080);
        // The same slot in Celsius reads high_c 20+7 = 27.
        assertEquals("27°", text(celsius, R.id.txtDegreeHigh7));
        assertEquals("°C", text(celsius, R.id.txtDegree));
    }

    @Test
    public void simpleWeatherShowsTheCurrentTemperatureAndItsIcon() {
        View view = page(app("apps", "weather_simple", weather("rain"), null, false, null, null, null, "Celsius"), 1920, 1080);
        // Celsius uses temperature_c 21, and the feels-like line joins feelslike_text with
        // feelslike_c 22 and the unit.
        assertEquals("21", text(view, R.id.txtDegreeValue));
        assertEquals("Feels like 22°C", text(view, R.id.txtFeelsLike));
        assertEquals("Lisbon", text(view, R.id.txtCity));
        assertNotNull(((ImageView) view.findViewById(R.id.imgWeatherLogo)).getDrawable());

        // An unknown icon code leaves the ImageView without a drawable, but the rest still fills
        // in: Fahrenheit gives temperature_f 70.
        View unknown = page(app("apps", "weather_simple", weather("no_such_code"), null, false, null, null, null, "Fahrenheit"), 1920, 1080);
        assertNull(((ImageView) unknown.findViewById(R.id.imgWeatherLogo)).getDrawable());
        assertEquals("70", text(unknown, R.id.txtDegreeValue));
    }

    // ---------------------------------------------------------------- ticker
    @Test
    public void rssTickerScrollsTheFeedsItemsAtItsSpeed() {
        // attr1 is the feed JSON with two item titles, attr2 "8" is the speed the surface must
        // carry, and attr5 is a colour.
        TickerLayout ticker = (TickerLayout) page(app("apps", "rss_ticker",
                "{\"name\": \"News\", \"items\": [{\"title\": \"Harbour opens\"}, {\"title\": \"Rain tomorrow\"}]}", "8", false, null, "#000000", "0", null), 1920, 120);
        // tickerSurface is read only after addViews, which the test calls directly.
        ticker.addViews();
        assertTrue(ticker.tickerSurface.text.contains("Harbour opens"));
        assertTrue(ticker.tickerSurface.text.contains("Rain tomorrow"));
        assertEquals(8, ticker.tickerSurface.speed);
        // Building the ticker also records its surface on the activity as main.surfaceView.
        assertEquals(ticker.tickerSurface, main.surfaceView);
    }

    // ---------------------------------------------------------------- HDMI input
    HdmiInCamera hdmi(View page) {
        // new Handler() binds to the test thread's looper, which under Robolectric is the main
        // looper that the next line idles.
        HdmiInCamera camera = new HdmiInCamera(main, page.findViewById(R.id.camera_view), page.findViewById(R.id.no_signal), new Handler());
        camera.init();
        shadowOf(Looper.getMainLooper()).idle();
        return camera;
    }

    @Test
    public void inputSourceOpensTheCameraOrShowsNoSignal() {
        View page = page(app("apps", "input_source", null, null, false, null, null, null, null), 1920, 1080);
        assertTrue(page.findViewById(R.id.camera_view) instanceof TextureView);
        // With no camera registered in ShadowCamera, init leaves no_signal visible.
        hdmi(page);
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_signal).getVisibility());

        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers back-facing camera 0, so a second init on the same page can open it and hide
        // no_signal.
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, info);
        HdmiInCamera camera = hdmi(page);
        assertEquals(View.GONE, page.findViewById(R.id.no_signal).getVisibility());
        // Releases the opened camera so the shadow camera is not left held.
        camera.release();
    }
}
