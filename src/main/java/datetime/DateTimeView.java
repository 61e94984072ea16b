/*
 * Builds a full-size view that shows one time widget for a media item: a time-only clock, a clock
 * with date, each in 12- or 24-hour form, or a countdown to a target date and time. The
 * constructor first maps the layer's pixel size to one of a fixed set of size keys, then picks the
 * widget from the item's data type. Each builder reads that key to choose font sizes or a layout,
 * and adds its inflated view as the single child. Time zones come from an offset string that
 * getTimeZone converts. The countdown keeps its timer in a field that clean() cancels, which also
 * happens on detach.
 */
package datetime;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import valbetro.easysignage.R;
import valbetro.easysignage.shared;

import io.sentry.android.core.SentryLogcatAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import roomdb.Media;

public class DateTimeView extends RelativeLayout {

    /**
     * Size key read by every builder's switch. It stays "" when the layer size matches none of the
     * known pairs, so no size case applies: clocks keep their layout's text sizes and the
     * countdown falls to its default layout.
     */
    private String currentSize = "";

    Media media;
     /**
      * Target instant of the countdown, parsed in the item's time zone. It stays null when parsing
      * fails, and then no countdown view or timer is created.
      */
     Date countDownDate = null;


    /**
     * Public so callers can reach the timer. It is null unless a countdown target was parsed.
     * CountDownTimer delivers ticks only after start() is called.
     */
    public CountDownTimer countDownTimerWidget;


    /**
     * The order of the two calls matters: chooseLayerSize must set currentSize before addWidget
     * runs, because every builder switches on it.
     */
    public DateTimeView(Context context,long layerWidth,long layerHeight,Media media) {
        super(context);
        this.media = media;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);
        chooseLayerSize(layerWidth, layerHeight);
        addWidget();

    }

    /**
     * Only exact width and height pairs are recognised, so a layer of 1920x1081 gets no key at
     * all. Sizes are matched as given, and portrait and landscape pairs such as 1080x640 and
     * 640x1080 are separate keys.
     */
    private void chooseLayerSize(long windowWidth, long windowHeight) {

        if (windowWidth == 1920 && windowHeight == 1080) currentSize = "1920x1080";
        else if (windowWidth == 1920 && windowHeight == 960) currentSize = "1920x960";
        else if (windowWidth == 1385 && windowHeight == 1080) currentSize = "1385x1080";
        else if (windowWidth == 1385 && windowHeight == 960) currentSize = "1385x960";
        else if (windowWidth == 1385 && windowHeight == 840) currentSize = "1385x840";
        else if (windowWidth == 535 && windowHeight == 540) currentSize = "535x540";
        else if (windowWidth == 535 && windowHeight == 480) currentSize = "535x480";
        else if (windowWidth == 640 && windowHeight == 1080) currentSize = "640x1080";
        else if (windowWidth == 535 && windowHeight == 320) currentSize = "535x320";
        else if (windowWidth == 535 && windowHeight == 1080) currentSize = "535x1080";
        else if (windowWidth == 535 && windowHeight == 960) currentSize = "535x960";
        else if (windowWidth == 324 && windowHeight == 226) currentSize = "324x226";
        else if (windowWidth == 300 && windowHeight == 120) currentSize = "300x120";
        else if (windowWidth == 1920 && windowHeight == 120) currentSize = "1920x120";
        else if (windowWidth == 1080 && windowHeight == 1920) currentSize = "1080x1920";
        else if (windowWidth == 1080 && windowHeight == 1800) currentSize = "1080x1800";
        else if (windowWidth == 1080 && windowHeight == 1680) currentSize = "1080x1680";
        else if (windowWidth == 1080 && windowHeight == 640) currentSize = "1080x640";

    }


    /**
     * Expects a non-null data type. Types other than the five listed add no child, which leaves
     * this view empty. The "12" or "24" argument only picks the hour pattern.
     */
    private void addWidget() {
        if (media.getDataType().equals("digital_clock"))
            addDigitalClock("12");
        else if (media.getDataType().equals("date_time"))
            addDateTime("12");
        else if (media.getDataType().equals("digital_clock_24"))
            addDigitalClock("24");
        else if (media.getDataType().equals("date_time_24"))
            addDateTime("24");
        else if (media.getDataType().equals("countdown"))
            addCountDown();
    }


    /**
     * Inflates a layout without attaching it, so that addView at the end makes it this view's
     * child. The label above the clock shows getAttr_7 and is hidden on the small sizes. The clock
     * uses the zone built from getAttr_6.
     */
    private void addDigitalClock(String clockType) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view =  inflater.inflate(R.layout.time_pager_item, null, false);
        TextView txtCity = view.findViewById(R.id.txtCity);
        txtCity.setTextColor(Color.WHITE);
        txtCity.setShadowLayer(5, 0,0, Color.BLACK);
        txtCity.setVisibility(VISIBLE);
        txtCity.setText(media.getAttr_7());

        TextClock clockView = view.findViewById(R.id.clockView);
        clockView.setTextColor(Color.WHITE);
        clockView.setShadowLayer(5, 0,0,Color.BLACK);
        // getTimeZone turns an offset such as "+0530" into "GMT+05:30". Without a five-character
        // offset the clock follows the device zone.
        clockView.setTimeZone(getTimeZone(media.getAttr_6()));

        // TextClock uses the 24-hour pattern when the device is in 24-hour mode and the 12-hour
        // pattern otherwise. Setting both to the same pattern makes the widget type, not the
        // device setting, decide the hour style.
        if (clockType.equals("12")) {
            clockView.setFormat12Hour("hh:mm a");
            clockView.setFormat24Hour("hh:mm a");
        } else {
            clockView.setFormat12Hour("HH:mm");
            clockView.setFormat24Hour("HH:mm");
        }


        // Large layers get the biggest clock font with a visible label. The small layers (324x226,
        // 535x320, 535x480, 535x540, 300x120, 1920x120) hide the label so the clock fills the
        // space. An unmatched key leaves the layout's sizes as they are.
        switch (currentSize) {
            case "1920x1080":
            case "1920x960":
            case "1385x1080":
            case "1385x960":
            case "1080x1920":
            case "1080x1800":
            case "1080x1680":
            case "1385x840":
                clockView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_xxxl));
                txtCity.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_m1));

                break;
            case "324x226":
                clockView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_m3));
                txtCity.setVisibility(GONE);
                break;
            case "535x320":
                clockView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_l));
                txtCity.setVisibility(GONE);
                break;
            case "535x480":
            case "535x540":
                clockView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_m1));
                txtCity.setVisibility(GONE);
                break;
            case "300x120":
                clockView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_m4));
                txtCity.setVisibility(GONE);
                break;
            case "1080x640":
            case "640x1080":
                clockView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_xxl));
                txtCity.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_m2));

                break;
            case "535x1080":
            case "535x960":
                clockView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_xl));
                txtCity.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_m4));
                break;
            case "1920x120":
                clockView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_m4));
                txtCity.setVisibility(GONE);
                break;

        }

        addView(view);
    }

    /**
     * Same steps as addDigitalClock, with a second TextClock for the date in the same zone. That
     * date clock gets no format here, so its text comes from the inflated layout or TextClock's
     * own defaults.
     */
    private void addDateTime(String clockType) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view =  inflater.inflate(R.layout.datetime_pager_item, null, false);
        TextView txtCity = view.findViewById(R.id.txtCity);
        txtCity.setTextColor(Color.WHITE);
        txtCity.setVisibility(VISIBLE);
        txtCity.setShadowLayer(5, 0,0, Color.BLACK);
        txtCity.setText(media.getAttr_7());

        TextClock clockView = view.findViewById(R.id.clockViewTime);
        clockView.setTextColor(Color.WHITE);
        clockView.setShadowLayer(5, 0,0,Color.BLACK);
        clockView.setTimeZone(getTimeZone(media.getAttr_6()));

        TextClock clockViewDate = view.findViewById(R.id.clockViewDate);
        clockViewDate.setTextColor(Color.WHITE);
        clockViewDate.setTimeZone(getTimeZone(media.getAttr_6()));
        clockViewDate.setShadowLayer(5, 0,0,Color.BLACK);

        if (clockType.equals("12")) {
            clockView.setFormat12Hour("hh:mm a");
            clockView.setFormat24Hour("hh:mm a");
        } else {
            clockView.setFormat12Hour("HH:mm");
            clockView.setFormat24Hour("HH:mm");
        }


        // Each size sets three fonts: time, date and label. The small sizes again hide the label
        // and shrink the date font, down to the smallest dimen on 300x120.
        switch (currentSize) {
            case "1920x1080":
            case "1920x960":
            case "1080x1920":
            case "1080x1800":
            case "1080x1680":
            case "1385x1080":
            case "1385x960":
            case "1385x840":
                clockView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_xxxl));
                clockViewDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_m2));
                txtCity.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_m2));
                break;
            case "324x226":
                clockView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_m3));
                clockViewDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_xs));
                txtCity.setVisibility(GONE);
                break;
            case "535x320":
                clockView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_l));
                clockViewDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_m3));
                txtCity.setVisibility(GONE);
                break;
            case "535x480":
            case "535x540":
                clockView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_m4));
                clockViewDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_xxs));
                txtCity.setVisibility(GONE);
                break;
            case "300x120":
                clockView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_m4));
                clockViewDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_xxxs));
                txtCity.setVisibility(GONE);
                break;
            case "1080x640":
            case "640x1080":

                clockView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_xxl));
                clockViewDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_m2));
                txtCity.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_m2));
                break;
            case "535x1080":
            case "535x960":
                clockView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_xl));
                clockViewDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_m2));
                txtCity.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_m2));
                break;
            case "1920x120":
                clockView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_m4));
                clockViewDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_xs));
                txtCity.setVisibility(GONE);
                break;
        }

        addView(view);

    }

    /**
     * Picks a size-specific layout, reads the countdown settings, styles every text view, and
     * parses the target instant. It then builds a timer whose ticks redraw the units. The view is
     * added only when the target parses.
     */
    private void addCountDown() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainView;

        int layout;
        // Keys without their own case (640x1080, 324x226, 1920x120, or an unmatched "") use the
        // default layout, the same one 1920x1080 and 535x960 use.
        switch (currentSize) {
            case "1920x1080":
            case "1920x960":
                layout = R.layout.countdown_pager_item;
                break;
            case "1080x640":
                layout = R.layout.countdown_pager_item_1080_640;
                break;
            case "1080x1800":
            case "1080x1680":
            case "1080x1920":
                layout = R.layout.countdown_pager_item_portrait;
                break;
            case "1385x1080":
            case "1385x960":
            case "1385x840":
                layout = R.layout.countdown_pager_item_1385;
                break;
            case "300x120":
                layout = R.layout.countdown_pager_item_300_120;
                break;
            case "535x320":
                layout = R.layout.countdown_pager_item_535_320;
                break;
            case "535x960":
            case "535x1080":
                layout = R.layout.countdown_pager_item;
                break;
            case "535x540":
            case "535x480":
                layout = R.layout.countdown_pager_item_535;
                break;

            default:

                layout = R.layout.countdown_pager_item;
                break;
        }
         mainView = inflater.inflate(layout, null, false);

        // Values read from the media item: getAttr_1 is the time as HH:mm, getAttr_2 the date as
        // yyyy-MM-dd, getAttr_3 switches on the weeks unit, getAttr_4 is the title and getAttr_5
        // the text shown once the target has passed.
        final String time = media.getAttr_1();
        final String date = media.getAttr_2();
        final boolean hasWeeksVal = media.getAttr_3();
        final String titleVal = media.getAttr_4();
        final String endText = media.getAttr_5();

        // Every lookup below expects the chosen layout to contain each id. The tick code then
        // toggles the LinearLayout wrappers to show or hide whole units.
        final LinearLayout countDownViewWeeksLayout = mainView.findViewById(R.id.countDownViewWeeksLayout);
        final LinearLayout countDownViewDaysLayout = mainView.findViewById(R.id.countDownViewDaysLayout);
        final LinearLayout countDownViewHoursLayout = mainView.findViewById(R.id.countDownViewHoursLayout);
        final LinearLayout countDownViewMinutesLayout = mainView.findViewById(R.id.countDownViewMinutesLayout);
        final LinearLayout countDownViewSecondsLayout = mainView.findViewById(R.id.countDownViewSecondsLayout);
        final LinearLayout countDownTitleLayout = mainView.findViewById(R.id.countDownTitleLayout);
        final TextView countDownTitle = mainView.findViewById(R.id.countDownTitle);
        // Each value view gets LinearLayout params at full width with wrap-content height, so its
        // text spans its row and overrides the width from the layout file.
        countDownTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        countDownTitle.setTextColor(Color.WHITE);
        countDownTitle.setShadowLayer(5, 0,0, Color.BLACK);
        final LinearLayout countDownDateLayout = mainView.findViewById(R.id.countDownDateLayout);
        final TextView countDownDateView = mainView.findViewById(R.id.countDownDate);
        countDownDateView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        countDownDateView.setTextColor(Color.WHITE);
        countDownDateView.setShadowLayer(5, 0,0,Color.BLACK);
        final TextView countDownViewWeeksTitle = mainView.findViewById(R.id.countDownViewWeeksTitle);
        final TextView countDownViewWeeks = mainView.findViewById(R.id.countDownViewWeeks);
        countDownViewWeeks.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        countDownViewWeeks.setTextColor(Color.WHITE);
        countDownViewWeeks.setShadowLayer(5, 0,0,Color.BLACK);
        final TextView countDownViewDaysTitle = mainView.findViewById(R.id.countDownViewDaysTitle);
        final TextView countDownViewDays = mainView.findViewById(R.id.countDownViewDays);
        countDownViewDays.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        countDownViewDays.setTextColor(Color.WHITE);
        countDownViewDays.setShadowLayer(5, 0,0,Color.BLACK);
        final TextView countDownViewHoursTitle = mainView.findViewById(R.id.countDownViewHoursTitle);
        final TextView countDownViewHours = mainView.findViewById(R.id.countDownViewHours);
        countDownViewHours.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        countDownViewHours.setTextColor(Color.WHITE);
        countDownViewHours.setShadowLayer(5, 0,0,Color.BLACK);
        final TextView countDownViewMinutesTitle = mainView.findViewById(R.id.countDownViewMinutesTitle);
        final TextView countDownViewMinutes = mainView.findViewById(R.id.countDownViewMinutes);
        countDownViewMinutes.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        countDownViewMinutes.setTextColor(Color.WHITE);
        countDownViewMinutes.setShadowLayer(5, 0,0,Color.BLACK);

        final TextView countDownViewSecondsTitle = mainView.findViewById(R.id.countDownViewSecondsTitle);
        final TextView countDownViewSeconds = mainView.findViewById(R.id.countDownViewSeconds);
        countDownViewSeconds.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Seconds take the app's accent colour from shared.main's resources. All other values are
        // white.
        countDownViewSeconds.setTextColor(shared.main.getResources().getColor(R.color.colorAccent));
        countDownViewSeconds.setShadowLayer(5, 0,0,Color.BLACK);


        final LinearLayout countDownLayout = mainView.findViewById(R.id.countDownLayout);

        final LinearLayout countDownEndLayout = mainView.findViewById(R.id.countDownEndLayout);
        final TextView countDownViewEnd = mainView.findViewById(R.id.countDownViewEnd);
        countDownViewEnd.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        countDownViewEnd.setTextColor(Color.WHITE);
        countDownViewEnd.setShadowLayer(5, 0,0,Color.BLACK);
        countDownViewEnd.setText("" + endText);


        // Seconds are always appended as ":00", so a time of "18:30" becomes "18:30:00" after the
        // date and a space, matching the pattern below.
        String dateTime = date + " " + time + ":00";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
        // The parse uses the item's zone, so the same text means different instants for different
        // offsets. TimeZone.getTimeZone falls back to GMT for an id it cannot understand.
        dateFormat.setTimeZone(TimeZone.getTimeZone(getTimeZone(media.getAttr_6())));
        try {
            countDownDate = dateFormat.parse(dateTime);
        } catch (ParseException e) {
            // On failure countDownDate stays null and the block below is skipped, leaving this
            // view without any child.
            e.printStackTrace();
        }

        if (countDownDate != null) {


            // Cancels any earlier timer before the field is replaced, so two timers never update
            // the same views.
            if (countDownTimerWidget != null)
                countDownTimerWidget.cancel();


            // The interval is 1000 ms. The tick handler ignores millisUntilFinished and recomputes
            // the remaining time from the wall clock on every tick.
            countDownTimerWidget = new CountDownTimer(countDownDate.getTime(), 1000) {
                public void onTick(long millisUntilFinished) {


                // Writes an error-level log entry through SentryLogcatAdapter on every tick, about
                // once a second while running.
                SentryLogcatAdapter.e("xxxxxxxxxxx", "xxxxxxxxxxx on tick");

                // Remaining milliseconds until the target. Negative once the target has passed.
                long diff = countDownDate.getTime() - System.currentTimeMillis();

                // Splits diff into units with integer division. For diff = 90061000: 90061 s % 60
                // gives 1 second, 1501 min % 60 gives 1 minute, 25 h % 24 gives 1 hour, and
                // 90061000 / 86400000 gives 1 day. The int products 86400000 and 604800000 fit in
                // an int.
                long second = diff / 1000 % 60;
                long minute = diff / (60 * 1000) % 60;
                long hour = diff / (60 * 60 * 1000) % 24;
                long week, day = diff / (24 * 60 * 60 * 1000);

                // With weeks on, days become the remainder after whole weeks: 10 days gives 1 week
                // and 3 days. With weeks off, days are the full count and the weeks unit stays
                // hidden.
                if (hasWeeksVal) {
                    day %= 7;
                    week = diff / (7 * 24 * 60 * 60 * 1000);
                } else
                    week = 0;

                // Once the target has passed, the title, date and unit rows are hidden and only
                // the end text shows, the same state onFinish sets.
                if (diff < 0) {
                    countDownDateLayout.setVisibility(View.GONE);
                    countDownTitleLayout.setVisibility(View.GONE);
                    countDownLayout.setVisibility(View.GONE);
                    countDownEndLayout.setVisibility(View.VISIBLE);
                } else {
                    countDownDateLayout.setVisibility(View.VISIBLE);
                    countDownTitleLayout.setVisibility(View.VISIBLE);

                    countDownTitle.setText("" + titleVal);
                    // Shows the target in the same zone used for parsing, prefixed with "@ ", as
                    // weekday, month, day and 24-hour time. The formatter is rebuilt on every
                    // tick.
                    SimpleDateFormat jdf = new SimpleDateFormat("EE, MMM dd' 'HH:mm");
                    jdf.setTimeZone(dateFormat.getTimeZone());
                    countDownDateView.setText("@ " + jdf.format(countDownDate));

                    countDownLayout.setVisibility(View.VISIBLE);
                    countDownEndLayout.setVisibility(View.GONE);
                    // A unit row is shown only when its value is above zero. Values under 10 get a
                    // leading zero. Labels are plural for every value except 1, and on 300x120
                    // single-letter labels replace the words.
                    if (week > 0) {
                        countDownViewWeeksLayout.setVisibility(View.VISIBLE);
                        if (week < 10)
                            countDownViewWeeks.setText("" + "0" + week);
                        else
                            countDownViewWeeks.setText("" + week);


                        if (currentSize.equals("300x120"))
                            countDownViewWeeksTitle.setText(shared.main.getString(R.string.lang_w));
                        else {
                            if (week == 1)
                                countDownViewWeeksTitle.setText(shared.main.getString(R.string.lang_week));
                            else
                                countDownViewWeeksTitle.setText(shared.main.getString(R.string.lang_weeks));
                        }

                    } else countDownViewWeeksLayout.setVisibility(View.GONE);

                    // Days are padded and shown when above zero, and singular only for exactly 1.
                    if (day > 0) {

                        if (currentSize.equals("300x120"))
                            countDownViewDaysTitle.setText(shared.main.getString(R.string.lang_d));
                        else {
                            if (day == 1)
                                countDownViewDaysTitle.setText(shared.main.getString(R.string.lang_day));
                            else
                                countDownViewDaysTitle.setText(shared.main.getString(R.string.lang_days));
                        }


                        countDownViewDaysLayout.setVisibility(View.VISIBLE);
                        if (day < 10)
                            countDownViewDays.setText("0" + day);
                        else
                            countDownViewDays.setText("" + day);
                    } else {
                        // When days are zero but weeks are shown, the days row stays visible so
                        // the units don't jump. It shows "0" with no padding, because this path
                        // skips the leading-zero branch.
                        if (week > 0) {
                            countDownViewDaysLayout.setVisibility(View.VISIBLE);
                            countDownViewDays.setText("" + day);
                            if (currentSize.equals("300x120"))
                                countDownViewDaysTitle.setText(shared.main.getString(R.string.lang_d));
                            else {
                                if (day == 1)
                                    countDownViewDaysTitle.setText(shared.main.getString(R.string.lang_day));
                                else
                                    countDownViewDaysTitle.setText(shared.main.getString(R.string.lang_days));
                            }
                        } else
                            countDownViewDaysLayout.setVisibility(View.GONE);
                    }

                    // Hours and minutes are hidden whenever they are zero, even when larger units
                    // are showing. For 1 day, 0 hours and 5 minutes, the rows shown are days,
                    // minutes and seconds.
                    if (hour > 0) {
                        countDownViewHoursLayout.setVisibility(View.VISIBLE);
                        if (hour < 10)
                            countDownViewHours.setText("0" + hour);
                        else
                            countDownViewHours.setText("" + hour);

                        if (currentSize.equals("300x120"))
                            countDownViewHoursTitle.setText(shared.main.getString(R.string.lang_h));
                        else {
                            if (hour == 1)
                                countDownViewHoursTitle.setText(shared.main.getString(R.string.lang_hour));
                            else
                                countDownViewHoursTitle.setText(shared.main.getString(R.string.lang_hours));
                        }

                    } else countDownViewHoursLayout.setVisibility(View.GONE);

                    if (minute > 0) {
                        countDownViewMinutesLayout.setVisibility(View.VISIBLE);
                        if (minute < 10)
                            countDownViewMinutes.setText("0" + minute);
                        else
                            countDownViewMinutes.setText("" + minute);

                        if (currentSize.equals("300x120"))
                            countDownViewMinutesTitle.setText(shared.main.getString(R.string.lang_m));
                        else {
                            if (minute == 1)
                                countDownViewMinutesTitle.setText(shared.main.getString(R.string.lang_minute));
                            else
                                countDownViewMinutesTitle.setText(shared.main.getString(R.string.lang_minutes));
                        }

                    } else countDownViewMinutesLayout.setVisibility(View.GONE);


                    // Seconds are always shown, so the display never becomes empty before the
                    // target is reached.
                    countDownViewSecondsLayout.setVisibility(View.VISIBLE);
                    if (second < 10)
                        countDownViewSeconds.setText("0" + second);
                    else
                        countDownViewSeconds.setText("" + second);

                    if (currentSize.equals("300x120"))
                        countDownViewSecondsTitle.setText(shared.main.getString(R.string.lang_s));
                    else {
                        if (second == 1)
                            countDownViewSecondsTitle.setText(shared.main.getString(R.string.lang_second));
                        else
                            countDownViewSecondsTitle.setText(shared.main.getString(R.string.lang_seconds2));
                    }


                }

                }

                // Runs when CountDownTimer's own duration ends and sets the same end state as a
                // negative diff in onTick.
                public void onFinish() {

                    countDownDateLayout.setVisibility(View.GONE);
                    countDownTitleLayout.setVisibility(View.GONE);
                    countDownLayout.setVisibility(View.GONE);
                    countDownEndLayout.setVisibility(View.VISIBLE);

                }
            };

            // Added only in this branch, so a target that fails to parse leaves the view with no
            // countdown.
            addView(mainView);

        }
    }

    // Turns an offset such as "+0530" into a zone id such as "GMT+05:30", and no offset into the device's zone
    public String getTimeZone(String timeZone){

        // Any string of length 5 is split as three characters and two, with no check of its
        // content. "-0300" gives "GMT-03:00".
        if(timeZone!=null){
            if(timeZone.length()==5){
                return "GMT" + timeZone.substring(0,3) + ":" + timeZone.substring(3,5);

            }
        }
        return TimeZone.getDefault().getID();
    }


    /**
     * Stops countdown ticks. Does nothing when no countdown timer was created.
     */
    public void clean() {
        if (countDownTimerWidget != null)
            countDownTimerWidget.cancel();

    }

    /**
     * Cancels the timer when the view leaves the window, so ticks stop updating views that are no
     * longer shown.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clean();

    }
}
