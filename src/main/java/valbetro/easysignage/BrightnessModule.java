/*
 * Reads the schedule on a background thread, then on the UI thread stores it and starts a check
 * that repeats every minute through the handler. readBrightnessManagementDB first cancels any
 * pending check, so a reload never runs two loops, and it does nothing further when
 * hasBrightnessManagement is false. Each check picks the list entry by weekday, Sunday being 0,
 * and calls the brightness setter only when the chosen value differs from the last one applied.
 * clean() stops the loop.
 */
package valbetro.easysignage;

import android.os.Handler;

import java.util.Calendar;
import java.util.List;

import roomdb.BrightnessManagement;

// Applies the weekly brightness schedule the CMS sends, as PowerModule applies power: each minute, the value of
// today's period that holds now ("always": value1 all day), else the default brightness
public class BrightnessModule {
    List<BrightnessManagement> brightnessSchedule;
    boolean hasBrightnessManagement = false;
    int defaultBrightness;
    /**
     * -1 means nothing has been applied yet, so the first check applies its value.
     */
    int appliedValue = -1;
    final Handler brightnessHandler = new Handler();

    void readBrightnessManagementDB() {
        // A pending check is removed even when management is off, so turning management off also
        // stops the loop.
        brightnessHandler.removeCallbacks(runBrightnessSchedule);
        if (!hasBrightnessManagement) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<BrightnessManagement> schedule = shared.main.mRepository.getBrightnessManagement();
                shared.main.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        brightnessSchedule = schedule;
                        // The first check runs as soon as the handler gets to it; the runnable
                        // then reposts itself every 60 s.
                        brightnessHandler.post(runBrightnessSchedule);
                    }
                });
            }
        }).start();
    }

    final Runnable runBrightnessSchedule = new Runnable() {
        @Override
        public void run() {
            checkBrightnessSchedule();
            brightnessHandler.postDelayed(this, 60000L);
        }
    };

    void checkBrightnessSchedule() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the index runs 0 to 6. A list shorter than
        // seven entries skips the days it lacks.
        int weekday_number = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        if (brightnessSchedule == null || weekday_number >= brightnessSchedule.size()) return;
        BrightnessManagement today = brightnessSchedule.get(weekday_number);
        int value = defaultBrightness;
        if ("always".equals(today.getAlways())) {
            value = today.getValue1();
        } else if ("schedule".equals(today.getAlways())) {
            // Periods are tried in order and the first that holds wins. Period 1 has no enabled
            // flag and is always tried, so if periods 1 and 2 both hold, value1 is used.
            if (PowerModule.powerManagementSwitch_on_off(today.getStart1(), today.getEnd1())) value = today.getValue1();
            else if (today.getEnabled2() && PowerModule.powerManagementSwitch_on_off(today.getStart2(), today.getEnd2())) value = today.getValue2();
            else if (today.getEnabled3() && PowerModule.powerManagementSwitch_on_off(today.getStart3(), today.getEnd3())) value = today.getValue3();
        } else {
            // Any other mode leaves brightness as it is and does not apply the default either.
            return;
        }
        if (value != appliedValue) {
            appliedValue = value;
            // The value is passed as text; 70 becomes "brightness_70".
            shared.main.brightness.setBrightnessFromString(shared.main.player.isInternal, "brightness_" + value);
        }
    }

    public void clean() {
        brightnessHandler.removeCallbacks(runBrightnessSchedule);
    }
}
