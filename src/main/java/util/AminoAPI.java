/*
 * Client for a JSON HTTP API served on localhost. Each public static method maps one operation to
 * an HTTP method, a path under BASE_URL and an optional body, then hands them to sendRequest.
 * sendRequest starts an AsyncTask, which makes the request on a background thread and then reports
 * to an ApiCallback on the UI thread. Success and failure travel through the task as a single
 * string and are told apart by its prefix. Callbacks therefore get either the response body or a
 * message such as "Error: 404".
 */
package util;

import android.os.AsyncTask;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class AminoAPI {
    /**
     * Each endpoint path is appended to this base, which is plain HTTP on port 8090 of the device
     * itself.
     */
    private static final String BASE_URL = "http://localhost:8090/api/v2";
    private static final String TAG = "ApiClient";

    /**
     * Wrappers that take a body pass their string through as the request body, so callers must
     * supply serialized JSON text.
     */
    public static void scheduleCommand(String commandData, ApiCallback callback) {
        sendRequest("POST", "/commandScheduler/schedule", commandData, callback);
    }

    /**
     * The id is appended to the path as given, with no encoding.
     */
    public static void getScheduleById(String id, ApiCallback callback) {
        sendRequest("GET", "/commandScheduler/schedule/" + id, null, callback);
    }

    public static void deleteScheduleById(String id, ApiCallback callback) {
        sendRequest("DELETE", "/commandScheduler/schedule/" + id, null, callback);
    }

    public static void getAllSchedules(ApiCallback callback) {
        sendRequest("GET", "/commandScheduler/schedules", null, callback);
    }

    public static void getBugReports(ApiCallback callback) {
        sendRequest("GET", "/debug/bugreports", null, callback);
    }

    public static void generateBugReport(ApiCallback callback) {
        sendRequest("POST", "/debug/bugreports/generate", null, callback);
    }

    public static void getBugReportByName(String name, ApiCallback callback) {
        sendRequest("GET", "/debug/bugreports/" + name, null, callback);
    }

    public static void getLogcat(ApiCallback callback) {
        sendRequest("GET", "/debug/logcat", null, callback);
    }

    public static void getHardwareModel(ApiCallback callback) {
        sendRequest("GET", "/device/hardwareModel", null, callback);
    }

    public static void getHdmiStatus(ApiCallback callback) {
        sendRequest("GET", "/device/hdmi", null, callback);
    }

    /**
     * The mode string is sent verbatim as the JSON body of the PUT.
     */
    public static void setHdmiCecStandbyMode(String mode, ApiCallback callback) {
        sendRequest("PUT", "/device/hdmiCec/standbyMode", mode, callback);
    }

    public static void getHdmiCecTvStatus(ApiCallback callback) {
        sendRequest("GET", "/device/hdmiCec/tv", null, callback);
    }

    public static void setHdmiCecTvStatus(String status, ApiCallback callback) {
        sendRequest("PUT", "/device/hdmiCec/tv", status, callback);
    }

    public static void cycleHdmiCecTvInput(ApiCallback callback) {
        sendRequest("POST", "/device/hdmiCec/tv/cycleInput", null, callback);
    }

    public static void volumeDown(ApiCallback callback) {
        sendRequest("POST", "/device/hdmiCec/tv/volumeDown", null, callback);
    }

    public static void volumeUp(ApiCallback callback) {
        sendRequest("POST", "/device/hdmiCec/tv/volumeUp", null, callback);
    }

    public static void getMacAddress(ApiCallback callback) {
        sendRequest("GET", "/device/macAddress", null, callback);
    }

    public static void getSerialNumber(ApiCallback callback) {
        sendRequest("GET", "/device/serialNumber", null, callback);
    }

    public static void upgradeFirmware(String firmwareData, ApiCallback callback) {
        sendRequest("POST", "/firmware/upgrade", firmwareData, callback);
    }

    public static void getIrControlStatus(ApiCallback callback) {
        sendRequest("GET", "/input/irControl", null, callback);
    }

    public static void setIrControlStatus(String status, ApiCallback callback) {
        sendRequest("PUT", "/input/irControl", status, callback);
    }

    public static void sendKeyInput(String keyData, ApiCallback callback) {
        sendRequest("POST", "/input/key", keyData, callback);
    }

    public static void getSystemStatus(ApiCallback callback) {
        sendRequest("GET", "/system", null, callback);
    }

    public static void getApplicationInfo(ApiCallback callback) {
        sendRequest("GET", "/system/application", null, callback);
    }

    public static void installApplication(String apkData, ApiCallback callback) {
        sendRequest("POST", "/system/application/install", apkData, callback);
    }

    /**
     * Takes the whole JSON body, not a bare URL. Amino.updateApk wraps the URL as {"url": ...}
     * before calling.
     */
    public static void installApplicationViaUrl(String apkUrl, ApiCallback callback) {
        sendRequest("POST", "/system/application/install-via-url", apkUrl, callback);
    }

    public static void getApplicationByName(String appName, ApiCallback callback) {
        sendRequest("GET", "/system/application/" + appName, null, callback);
    }

    public static void clearApplicationData(String appName, ApiCallback callback) {
        sendRequest("POST", "/system/application/" + appName + "/clear", null, callback);
    }

    public static void forceStopApplication(String appName, ApiCallback callback) {
        sendRequest("POST", "/system/application/" + appName + "/force-stop", null, callback);
    }

    public static void uninstallApplication(String appName, ApiCallback callback) {
        sendRequest("POST", "/system/application/" + appName + "/uninstall", null, callback);
    }

    public static void getMuteStatus(ApiCallback callback) {
        sendRequest("GET", "/system/audio/mute", null, callback);
    }

    public static void setMuteStatus(String muteData, ApiCallback callback) {
        sendRequest("PUT", "/system/audio/mute", muteData, callback);
    }

    public static void getVolume(ApiCallback callback) {
        sendRequest("GET", "/system/audio/volume", null, callback);
    }

    public static void setVolume(String volumeData, ApiCallback callback) {
        sendRequest("PUT", "/system/audio/volume", volumeData, callback);
    }

    public static void sendDeepLink(String deeplinkData, ApiCallback callback) {
        sendRequest("POST", "/system/deeplink", deeplinkData, callback);
    }

    public static void getSystemDiagnostics(ApiCallback callback) {
        sendRequest("GET", "/system/diagnostic", null, callback);
    }

    public static void lockSystem(ApiCallback callback) {
        sendRequest("POST", "/system/lock", null, callback);
    }

    public static void getLockStatus(ApiCallback callback) {
        sendRequest("GET", "/system/lock_status", null, callback);
    }

    public static void getNetworkInfo(ApiCallback callback) {
        sendRequest("GET", "/system/network", null, callback);
    }

    /**
     * Amino.getPowerStatus reads the "status" field of this response.
     */
    public static void getPowerStatus(ApiCallback callback) {
        sendRequest("GET", "/system/power", null, callback);
    }

    public static void activatePower(ApiCallback callback) {
        sendRequest("POST", "/system/power/activate", null, callback);
    }

    public static void setStandbyPower(ApiCallback callback) {
        sendRequest("POST", "/system/power/standby", null, callback);
    }

    public static void getSystemProperty(ApiCallback callback) {
        sendRequest("GET", "/system/prop", null, callback);
    }

    public static void setSystemProperty(String propData, ApiCallback callback) {
        sendRequest("PUT", "/system/prop", propData, callback);
    }

    public static void rebootSystem(ApiCallback callback) {
        sendRequest("POST", "/system/reboot", null, callback);
    }

    /**
     * Only starts a capture. Amino.screenshot follows a successful capture with
     * getScreenshotById("0").
     */
    public static void captureScreenshot(ApiCallback callback) {
        sendRequest("POST", "/system/screenshot/capture", null, callback);
    }

    public static void getScreenshotById(String id, ApiCallback callback) {
        sendRequest("GET", "/system/screenshot/" + id, null, callback);
    }

    public static void getScreenshotImageById(String id, ApiCallback callback) {
        sendRequest("GET", "/system/screenshot/" + id + "/image", null, callback);
    }

    public static void getSpaceManagerInfo(ApiCallback callback) {
        sendRequest("GET", "/system/spacemgr", null, callback);
    }

    public static void unlockSystem(ApiCallback callback) {
        sendRequest("POST", "/system/unlock", null, callback);
    }

    public static void changeZapperChannel(String channelData, ApiCallback callback) {
        sendRequest("POST", "/zapper/changeChannel", channelData, callback);
    }

    public static void getZapperChannels(ApiCallback callback) {
        sendRequest("GET", "/zapper/channels", null, callback);
    }

    public static void addZapperChannel(String channelData, ApiCallback callback) {
        sendRequest("POST", "/zapper/channels", channelData, callback);
    }

    public static void deleteZapperChannelByName(String channelName, ApiCallback callback) {
        sendRequest("DELETE", "/zapper/channels/" + channelName, null, callback);
    }

    public static void getZapperChannelByName(String channelName, ApiCallback callback) {
        sendRequest("GET", "/zapper/channels/" + channelName, null, callback);
    }

    /**
     * The channel name picks the resource in the path, and channelData is the body sent to it.
     */
    public static void updateZapperChannelByName(String channelName, String channelData, ApiCallback callback) {
        sendRequest("PUT", "/zapper/channels/" + channelName, channelData, callback);
    }

    public static void tuneToUrl(String urlData, ApiCallback callback) {
        sendRequest("POST", "/zapper/tuneToUrl", urlData, callback);
    }

    /**
     * A new task is made for each call because an AsyncTask instance can run only once. Tasks
     * started with execute() queue on the shared serial executor, so a slow request delays the
     * ones after it.
     */
    private static void sendRequest(String method, String endpoint, String body, ApiCallback callback) {
        ApiRequestTask task = new ApiRequestTask(method, endpoint, body, callback);
        task.execute();
    }

    /**
     * Holds one request's parameters. Its String result is either the response body or an error
     * message for onPostExecute.
     */
    private static class ApiRequestTask extends AsyncTask<Void, Void, String> {
        private String method;
        private String endpoint;
        private String requestBody;
        private ApiCallback callback;

        ApiRequestTask(String method, String endpoint, String requestBody, ApiCallback callback) {
            this.method = method;
            this.endpoint = endpoint;
            this.requestBody = requestBody;
            this.callback = callback;
        }

        @Override
        protected String doInBackground(Void... voids) {
            HttpURLConnection connection = null;
            try {
                // Any failure from here on, such as a malformed URL or a refused connection, is
                // caught below and turned into an "Exception: ..." string.
                URL url = new URL(BASE_URL + endpoint);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod(method);
                // JSON headers go out with every method, including GET and DELETE, which carry no
                // body.
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");

                // Only POST and PUT can write a body, so a body given with GET or DELETE is
                // dropped. A POST with a null body enables output but writes nothing.
                if ("POST".equalsIgnoreCase(method) || "PUT".equalsIgnoreCase(method)) {
                    connection.setDoOutput(true);
                    if (requestBody != null) {
                        // Try-with-resources closes the writer and the output stream before the
                        // response is read.
                        try (OutputStream os = connection.getOutputStream();
                             BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"))) {
                            writer.write(requestBody);
                            writer.flush();
                        }
                    }
                }

                // Only 200 and 201 count as success. Any other code, such as 204 or 404, becomes
                // "Error: <code>" and its body is discarded.
                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                        StringBuilder response = new StringBuilder();
                        String inputLine;
                        while ((inputLine = reader.readLine()) != null) {
                            // readLine strips line terminators, so a multi-line body arrives
                            // joined with no newlines.
                            response.append(inputLine);
                        }
                        return response.toString();
                    }
                } else {
                    SentryLogcatAdapter.e(TAG, "Error: " + responseCode);
                    // onPostExecute uses this prefix to route the result to onError.
                    return "Error: " + responseCode;
                }
            } catch (Exception e) {
                SentryLogcatAdapter.e(TAG, "Exception: " + e.getMessage(), e);
                // A null exception message yields the text "Exception: null".
                return "Exception: " + e.getMessage();
            } finally {
                if (connection != null) {
                    // Runs on every path, after the response has been read or the error string
                    // built.
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Routing goes by prefix only, so a success body that starts with "Error" or
            // "Exception" also goes to onError. This method runs on the UI thread.
            if (result.startsWith("Error") || result.startsWith("Exception")) {
                callback.onError(result);
            } else {
                callback.onSuccess(result);
            }
        }
    }

    /**
     * Exactly one of these is called per request, on the UI thread. The HTTP status is never
     * passed apart from the message text.
     */
    public interface ApiCallback {
        void onSuccess(String response);
        void onError(String error);
    }
}
