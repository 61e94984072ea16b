/*
 * Turns single calls to the local HTTP service in AminoAPI into device operations: reboot, power
 * on, standby, power-state query, APK install from a URL and screenshot. Each method returns at
 * once. Results, where used, reach the caller through a callback on the UI thread. Reboot and the
 * two power setters ignore both outcomes, so their callers get no feedback.
 */
package util;

import com.google.gson.Gson;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Map;

public class Amino {

    private static final String TAG = "vvv Amino";

    public Amino() {
    }

    public void reboot() {
        AminoAPI.rebootSystem(new AminoAPI.ApiCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    public void getPowerStatus(PowerStatusCallback callback) {
        AminoAPI.getPowerStatus(new AminoAPI.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                // The body is parsed as a generic JSON object, and only its "status" entry is
                // read, as a string.
                Map<String, Object> jsonMap = new Gson().fromJson(response, Map.class);
                String status = (String) jsonMap.get("status");
                // Only the exact value "active" counts as powered. A missing status, any other
                // value or a request error (onError below) all report false, so off and
                // unreachable look the same.
                if(status != null && status.equals("active")) {
                    callback.onResult(true);
                } else {
                    callback.onResult(false);
                }
            }

            @Override
            public void onError(String error) {
                callback.onResult(false);
            }
        });
    }

    public void powerOn() {
        AminoAPI.activatePower(new AminoAPI.ApiCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    public void powerOff() {
        AminoAPI.setStandbyPower(new AminoAPI.ApiCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    public void updateApk(String apkURL) {
        // The URL is placed verbatim inside a JSON body of the form {"url": ...}.
        AminoAPI.installApplicationViaUrl("{ \"url\": \"" + apkURL + "\" }", new AminoAPI.ApiCallback() {
            @Override
            public void onSuccess(String s) {
                // The install outcome is only logged and never reported to a caller.
                SentryLogcatAdapter.e("xxxxxx", "xxxxx" + s);
            }

            @Override
            public void onError(String error) {
                SentryLogcatAdapter.e("xxxxxx", "xxxxx" + error);
            }
        });
    }

    public void screenshot(final ScreenshotCallback callback) {
        // The two requests are chained: the image is fetched only after the capture succeeds, and
        // the fetch always asks for screenshot id "0".
        AminoAPI.captureScreenshot(new AminoAPI.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                AminoAPI.getScreenshotById("0", new AminoAPI.ApiCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // The response body of the fetch is passed on unchanged as the image
                        // string.
                        callback.onScreenshotSuccess(response);
                    }

                    @Override
                    public void onError(String error) {
                        callback.onScreenshotError("Error getting screenshot: " + error);
                    }
                });
            }

            @Override
            public void onError(String error) {
                callback.onScreenshotError("Error capturing screenshot: " + error);
            }
        });
    }

    /**
     * This interface is package-private, so only code in util can implement it for getPowerStatus.
     */
    interface PowerStatusCallback {
        void onResult(boolean isPowered);
    }

    public interface ScreenshotCallback {
        void onScreenshotSuccess(String base64Image);
        void onScreenshotError(String error);
    }
}
