/*
 * Captures a screenshot, waits for the image file to be written, then posts it to a given URL as a
 * multipart request through the shared Volley queue. upload blocks its calling thread while it
 * polls for the file. It records the outcome in the public status field: a fixed message when no
 * file appears, or the server's response body once the request succeeds.
 */
package screenshot;

import valbetro.easysignage.CommonMainActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import util.AppLog;
import util.Screenshot;

public class UploadImage {

    /**
     * upload sets "File not found" synchronously, but the response text arrives later in the
     * Volley callback. Reading this right after upload returns can therefore still show the
     * previous value.
     */
    public String status = "";

    public UploadImage(){}

    public void upload(final CommonMainActivity activity, String file, String URL_SCREENSHOT)
    {
        // The capture is requested first, and the loop below allows for the file appearing at the
        // given path only after takeScreenshot returns.
        new Screenshot(activity).takeScreenshot();
        final File screenshot = new File(file);
        // Counts completed one-second sleeps. The loop stops once the file exists or after 20 of
        // them, so a file that never appears holds the caller for about 20 seconds before giving
        // up.
        int i = 0;
        // Wait up to 20 seconds for the screenshot file to appear
        while(!screenshot.exists() && i<20)
        {
            AppLog.e("takeScreenshot", "file does not exists");
            try {
                Thread.sleep(1000);
                i++;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if(!screenshot.exists())
        {
            status = "File not found";
            return;
        }
        AppLog.e("takeScreenshot", "file found");
        long size = screenshot.length();
        size = size / 1024;

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa");
        String formattedDate = df.format(c.getTime());

        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, URL_SCREENSHOT, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {

                if (response == null) return;

                // Decodes the raw response bytes with the platform default charset and stores the
                // text as the status.
                String result = new String(response.data);
                status = result;

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged, so status keeps whatever it held before.
                AppLog.e("takeScreenshot", "responseError"+error.getMessage());
            }
        }) {

            /*
             * No extra form parameters are sent with the image
             * */
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();


                return params;
            }

            /*
             * Here we are passing the screenshot file as "screenshot.jpeg"
             * */
            @Override
            protected Map<String, DataPart> getByteData() {
                // Reads the whole screenshot into a buffer sized from the file length and sends it
                // as the "image" part named screenshot.jpeg. If opening or reading fails, the map
                // stays empty and the request goes out without an image part.
                Map<String, DataPart> params = new HashMap<>();
                byte[] fileData =null;
                File file =  new File(screenshot.getAbsolutePath());

                int size = (int) file.length();
                fileData = new byte[size];

                // The stream is created through the Sentry factory so the file read is
                // instrumented. Try-with-resources closes it whether or not the read succeeds.
                try (BufferedInputStream buf = new BufferedInputStream(SentryFileInputStream.Factory.create(new FileInputStream(file),file))) {
                    buf.read(fileData, 0, size);
                } catch (FileNotFoundException e) {
                    AppLog.e("takeScreenshot", "FileNotFoundException"+e.getMessage());
                    fileData = null;
                } catch (IOException e) {
                    AppLog.e("takeScreenshot", "IOException"+e.getMessage());
                    fileData = null;
                }

                if(fileData != null) {
                    params.put("image", new DataPart("screenshot.jpeg", fileData, "image/jpeg"));
                }
                return params;
            }
        };
        VolleySingleton.getInstance(activity).addToRequestQueue(multipartRequest);
    }
}
