/*
 * Runs the weekly power schedule: it reads one row per weekday from the repository, then checks it
 * once a minute on a Handler and turns the screen on or off through util.PowerManagement.
 * readPowerManagementDB must be called to start the cycle, and the cycle runs only while
 * hasPowerManagement and the stored "powerManagement" preference are both true. Turning off is
 * preceded by a 30-second on-screen countdown in shared.main.txtPowerOff; turning on happens at
 * once. turnOffTimer is shared, so each new decision cancels any countdown still pending.
 */
package valbetro.easysignage;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import util.PowerManagement;

public class PowerModule
{

    List<roomdb.PowerManagement> powerManagementSchedule;

    CountDownTimer turnOffTimer;

    boolean hasPowerManagement = false;

    private boolean isFirstLoadPower = true;
    protected PowerManagement powerMngmt = new PowerManagement();

    /**
     * Stored in the default shared preferences; runPowerSchedule reads it on every tick, so
     * setting it to false stops the minute cycle at the next tick.
     */
    public void savePowerManagementStatus(boolean status) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(shared.main).edit();
        editor.putBoolean("powerManagement", status);
        editor.apply();
    }

    protected boolean readPowerManagementStatus() {
        return PreferenceManager.getDefaultSharedPreferences(shared.main).getBoolean("powerManagement", false);
    }


    protected void readPowerManagementDB() {

        // With power management off, any pending tick is cancelled and the repository is not read.
        if(!hasPowerManagement) {
            powerHandler.removeCallbacks(runPowerSchedule);
            return;
        }

        new Thread(new Runnable()
        {
            @Override
            public void run() {
                // The repository is read on a worker thread; if it does not exist yet, the
                // schedule is not started.
                if(shared.main.mRepository==null) return;

                if(powerManagementSchedule!=null) powerManagementSchedule.clear();
                powerManagementSchedule = null;

                powerManagementSchedule = shared.main.mRepository.getPowerManagement();

                // WAIT UP TO 5 SECONDS WHILE SCHEDULE IS NULL
                for(int i=0 ; powerManagementSchedule==null && i<50 ;i++ )  {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                shared.main.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Starting from the UI thread keeps the Handler work there; a schedule
                        // that is still null leaves power untouched.
                        if(powerManagementSchedule!=null ) startPowerSchedule();
                    }
                });

            }
        }).start();
    }

    private void startPowerSchedule(){
        // FIRST RUN IS DELAYED BY ONE MINUTE
        powerHandler.removeCallbacks(runPowerSchedule);

        // Only the first start after the object is created waits 60 s; later reloads check
        // straight away.
        if( isFirstLoadPower ){
            isFirstLoadPower = false;
            powerHandler.postDelayed(runPowerSchedule, 60000L );
        } else powerHandler.post(runPowerSchedule);

    }

    Runnable runPowerSchedule = new Runnable() {
        @Override
        public void run() {
            // Returning without re-posting ends the cycle until startPowerSchedule runs again.
            if (!readPowerManagementStatus()) return;

            checkPowerSchedule();
            powerHandler.postDelayed(this, 60000L);
        }
    };
    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that creates this
     * object, and the schedule runs there.
     */
    Handler powerHandler = new Handler();

    private void checkPowerSchedule() {
        shared.main.txtPowerOff.setVisibility(View.INVISIBLE);
        //do each minute
        if (turnOffTimer != null) turnOffTimer.cancel();

        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so list index 0 is Sunday and 6 is
        // Saturday. A shorter list leaves the missing days without action.
        int weekday_number = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        roomdb.PowerManagement pwm_table = null;
        if (powerManagementSchedule != null && weekday_number < powerManagementSchedule.size() && weekday_number > -1) {
            pwm_table = powerManagementSchedule.get(weekday_number);
        }

        if (pwm_table != null) {
            if (pwm_table.getAlways().equals("on")) {
                handleScreenOnOff("power_on", true);
            } else if (pwm_table.getAlways().equals("off")) {
                handleScreenOnOff("power_off", false);
            } else if (pwm_table.getAlways().equals("schedule")) {
                // Up to three on/off windows are tried in turn, and the first one that contains
                // the current time keeps the screen on. The second and third are used only when
                // enabled.
                boolean powerOn = powerManagementSwitch_on_off(pwm_table.getOn(), pwm_table.getOff());

                if (pwm_table.getEnabled2() && !powerOn) {
                    powerOn = powerManagementSwitch_on_off(pwm_table.getOn2(), pwm_table.getOff2());
                }
                if (pwm_table.getEnabled3() && !powerOn) {
                    powerOn = powerManagementSwitch_on_off(pwm_table.getOn3(), pwm_table.getOff3());
                }

                if (powerOn)
                    handleScreenOnOff("power_on", true);
                else handleScreenOnOff("power_off", false);

            } else if (pwm_table.getAlways().equals("disabled")) {
            } //disabled, nothing to do
        }
    }

    /**
     * Builds today's on and off instants from "HH:mm" strings. The off instant is pushed to second
     * 40.999, so for on "08:00" and off "18:00" the result is true from 08:00:00 until
     * 18:00:40.999.
     */
    static boolean powerManagementSwitch_on_off(String on, String off) {

        Calendar cal = Calendar.getInstance();

        Date t1=null,t2=null;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {

            t1  = sdf.parse(on);
            Calendar c_on = Calendar.getInstance();
            c_on.set(Calendar.HOUR_OF_DAY, t1.getHours());
            c_on.set(Calendar.MINUTE, t1.getMinutes());
            c_on.set(Calendar.SECOND,0);
            c_on.set(Calendar.MILLISECOND,0);
            t1 = c_on.getTime();

            t2 = sdf.parse(off);
            Calendar c_off = Calendar.getInstance();
            c_off.set(Calendar.HOUR_OF_DAY, t2.getHours());
            c_off.set(Calendar.MINUTE, t2.getMinutes());
            c_off.set(Calendar.SECOND,40);
            c_off.set(Calendar.MILLISECOND,999);
            t2 = c_off.getTime();

            Date currentDate = cal.getTime();

            // On after off means the window spans midnight. For on "22:00" and off "06:00", the
            // result is true after 22:00 or before 06:00:40.999.
            if (t1.after(t2)) {
                return currentDate.before(t2) || currentDate.after(t1);
            }
            if (currentDate.before(t1) || currentDate.after(t2)) {
                return false;
            }
            else {
                return true;
            }

        } catch (ParseException e) {
            e.printStackTrace();

            // An unparsable time keeps the screen on instead of turning it off.
            return true;
        }

    }

    /**
     * Stops future schedule ticks; a countdown that is already running is not cancelled here.
     */
    public void clean() {
        powerHandler.removeCallbacks(runPowerSchedule);
    }

    protected void handleScreenOnOff(final String cmd, final boolean now) {
        int milliseconds = 0;

        if(!now) {
            shared.main.txtPowerOff.setVisibility(View.VISIBLE);
            // Off waits 30 s with a visible countdown; on uses a 0 ms timer, so onFinish fires
            // almost at once.
            milliseconds = 30000;
        }
        else {
            shared.main.txtPowerOff.setVisibility(View.INVISIBLE);
        }

        if (turnOffTimer != null) turnOffTimer.cancel();

        turnOffTimer= new CountDownTimer(milliseconds, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(!now) {
                    // Updated once a second with the whole seconds left, computed by integer
                    // division.
                    shared.main.txtPowerOff.setText(shared.main.getString(R.string.lang_power_off_msg) + " " + millisUntilFinished/1000 + " " + shared.main.getString(R.string.lang_seconds) +"\n" + shared.main.getString(R.string.lang_check_power) +" " +shared.main.getString(R.string.lang_player_url));
                }
            }

            @Override
            public void onFinish() {
                shared.main.txtPowerOff.setVisibility(View.INVISIBLE);
                // Any other cmd value only hides the message.
                switch (cmd) {
                    case "power_on":
                        powerMngmt.powerOn();
                        break;
                    case "power_off":
                        powerMngmt.powerOff();
                        break;
                }
            }
        }.start();
    }



}
