/*
 * Creates a single Volley request queue on first use and starts it. The queue has a disk cache in
 * a "volley" folder under the app's cache directory and an HttpURLConnection-based network stack.
 * getInstance is synchronized, so concurrent first calls still build only one queue. Later calls
 * ignore the context they pass.
 */
package screenshot;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

// One Volley request queue for the app
public class VolleySingleton {
    private static VolleySingleton instance;
    private final RequestQueue requestQueue;

    private VolleySingleton(Context context) {
        // Only the cache directory is taken from the context; no context is kept afterwards.
        File cache = new File(context.getApplicationContext().getCacheDir(), "volley");
        requestQueue = new RequestQueue(new DiskBasedCache(cache), new BasicNetwork(new HurlStack()));
        // A queue built by hand must be started, or requests added to it never run.
        requestQueue.start();
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
