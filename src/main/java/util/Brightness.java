/*
 * Sets screen brightness from a "brightness_N" percentage string. It either changes the window's
 * own brightness attribute or darkens a full-screen black overlay. The overlay is added to the
 * activity's content frame when the object is built, so shared.main must exist by then.
 */
package util;

import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import valbetro.easysignage.shared;

import io.sentry.android.core.SentryLogcatAdapter;

public class Brightness {

    private View dimView = null;

    public Brightness() {
        if (dimView == null) {
            dimView = new View(shared.main);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            ((FrameLayout) shared.main.findViewById(android.R.id.content)).addView(dimView, params);
        }
    }

    public void setBrightnessFromString(boolean isInternal, String brightnessStr) {
        if (null != shared.main) {
            try {
                // "brightness_150" parses to 150 and is clamped to 100, giving 1.0f. Text that is
                // not a number is swallowed by the catch, and 0 or below changes nothing.
                int value = Integer.parseInt(brightnessStr.replace("brightness_", ""));
                if (value > 0) {
                    value = (value > 100) ? 100 : value;
                    detectDisplays(isInternal, value / 100.0f);
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }

    private void adjustInternalBrightness(float brightness) {
        SentryLogcatAdapter.e("-------","-------internal " + brightness);
        // Switches the system to manual brightness mode before the window level is set.
        Shell.exec("settings put system screen_brightness_mode 0");
        WindowManager.LayoutParams layout = shared.main.getWindow().getAttributes();
        layout.screenBrightness = brightness;
        shared.main.getWindow().setAttributes(layout);
    }

    private void addDimOverlay(float brightness) {
        SentryLogcatAdapter.e("-------","------- dim " + brightness);
        if (null != dimView) {
            // Lower brightness means a darker overlay: 0.4 gives alpha (1.0 - 0.4) * 255 = 153
            // over black.
            dimView.setBackgroundColor(Color.argb((int) ((1.0f - brightness) * 255), 0, 0, 0));
        }
    }

    private void detectDisplays(boolean isInternal, float brightness) {
        if (isInternal) {
            adjustInternalBrightness(brightness);
        } else {
            addDimOverlay(brightness);
        }
    }

    public void clean(){
        // Only drops the reference, after which addDimOverlay does nothing.
        dimView = null;
    }
}
