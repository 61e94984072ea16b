/*
 * Keeps TV identity values and a CPU temperature in memory so that getters return at once, without
 * reading files on the calling thread. Each getter checks whether its cache window has passed: 5
 * minutes for the EDID fields, 10 seconds for temperature. When the window has passed, the getter
 * moves the timestamp forward and queues a read on one background thread. It then returns the
 * value cached before that read, which is an empty string or 0 on the first call. The background
 * task writes the volatile cache fields, and later getter calls read them. shutdown stops the
 * background thread.
 */
package util;

import io.sentry.instrumentation.file.SentryFileReader;

import java.io.BufferedReader;
import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SystemInfoManager {

    // EDID 5 dəqiqə cache (300000 ms)
    private static final long EDID_REFRESH_MS = 300000L;
    // CPU temp 10 saniyə cache (10000 ms)
    private static final long TEMP_REFRESH_MS = 10000L;

    /**
     * With a single thread, queued reads run one at a time in submission order, so an EDID read
     * and a temperature read never overlap.
     */
    private final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();

    // --- Cache fields (volatile - thread safe) ---
    private volatile String cachedTvProductCode = "";
    private volatile String cachedTvProductName = "";
    private volatile String cachedTvSerial = "";
    /**
     * Starting at 0 makes the first getter call stale, because the current time minus 0 always
     * exceeds the window.
     */
    private volatile long lastEdidReadMs = 0L;

    private volatile float cachedCpuTempC = 0f;
    private volatile long lastTempReadMs = 0L;

    // ====== Public API (UI thread-də blok etməsin deyə async refresh) ======

    public String getTvProductCode() {
        refreshEdidIfStaleAsync();
        // Returns the value cached before the refresh that was just queued, so fresh data shows
        // only on a later call.
        return safe(cachedTvProductCode);
    }

    public String getTvProductName() {
        refreshEdidIfStaleAsync();
        return safe(cachedTvProductName);
    }

    public String getTvSerialNumber() {
        refreshEdidIfStaleAsync();
        return safe(cachedTvSerial);
    }

    /** CPU temp (Celsius). */
    public float getCpuTempC() {
        refreshTempIfStaleAsync();
        return cachedCpuTempC;
    }

    /** Executor-u dayandırır. */
    public void shutdown() {
        ioExecutor.shutdownNow();
    }

    // ====== Refresh logic ======

    private void refreshEdidIfStaleAsync() {
        long now = System.currentTimeMillis();
        // Example: last read at 1,000,000 ms and now 1,200,000 ms gives 200,000, which is below
        // 300,000, so nothing is queued.
        if ((now - lastEdidReadMs) < EDID_REFRESH_MS) return;

        // eyni anda çox refresh tetiklənməsin
        lastEdidReadMs = now;

        // The timestamp is set before this task runs, so a read that finds nothing still waits the
        // full window before the next attempt.
        ioExecutor.execute(() -> {
            // 1) Fast path: EDID sysfs-dən oxu
            String code = readEdidField("Product Code");
            String prod = readEdidField("Product Name");
            String ser  = readEdidField("Rx Serial Number");

            // 2) Lazım gələrsə shell fallback
            if (isEmpty(code)) code = cleanShell(Shell.execShString("cat /sys/class/amhdmitx/amhdmitx0/edid | grep 'Product Code' | awk '{print$4}'"));
            if (isEmpty(prod)) prod = cleanShell(Shell.execShString("cat /sys/class/amhdmitx/amhdmitx0/edid | grep 'Product Name' | awk '{print$4}'"));
            if (isEmpty(ser))  ser  = cleanShell(Shell.execShString("cat /sys/class/amhdmitx/amhdmitx0/edid | grep 'Rx Serial Number' | awk '{print$4}'"));

            // Passing through safe keeps the cached strings non-null, so the getters never return
            // null.
            cachedTvProductCode = safe(code);
            cachedTvProductName = safe(prod);
            cachedTvSerial      = safe(ser);
        });
    }

    private void refreshTempIfStaleAsync() {
        long now = System.currentTimeMillis();
        if ((now - lastTempReadMs) < TEMP_REFRESH_MS) return;

        lastTempReadMs = now;

        ioExecutor.execute(() -> {
            String s = Shell.execShString("cat /sys/devices/virtual/thermal/thermal_zone0/temp");
            float c = 0f;
            // Example: "45000" gives 45.0 and "200000" gives 200.0, which fails the range check
            // and becomes 0. A null or non-numeric string throws here, and the catch leaves c at
            // 0.
            try {
                // dəyər millidegree ilə gəlir
                c = Float.parseFloat(s.trim()) / 1000f;
                // qorumaq üçün sanity check
                if (!Float.isFinite(c) || c < -50f || c > 150f) c = 0f;
            } catch (Exception ignored) {}
            // 0 stands for both an unreadable value and an out-of-range one.
            cachedCpuTempC = c;
        });
    }

    // ====== Helpers ======

    /**
     * /sys/class/amhdmitx/amhdmitx0/edid faylından "Product Code" kimi sətirləri tapır.
     * Nümunə sətir: "Product Code : 0x0000"
     */
    private String readEdidField(String label) {
        // Məsələn: "Product Code", "Product Name", "Rx Serial Number"
        BufferedReader br = null;
        // Returns null when the file is missing or unreadable, when no line matches, or on any
        // exception. The first matching line decides the result.
        try {
            File f = new File("/sys/class/amhdmitx/amhdmitx0/edid");
            if (!f.exists() || !f.canRead()) return null;

            br = new BufferedReader(new SentryFileReader(f));
            String line;
            while ((line = br.readLine()) != null) {
                // This is a substring match, so the label may appear anywhere in the line.
                if (line.contains(label)) {
                    // tipik format: "Product Code : 0x0000"
                    // boşluqla split
                    String[] parts = line.trim().split("\\s+");
                    // dördüncü token dəyərdir (0x0000 və s.)
                    if (parts.length >= 4) {
                        // "Product Code : 0x0000" → ["Product","Code",":","0x0000"]
                        return parts[3];
                    }
                    // fallback: label-dan sonrakı boşluq və ":" kəs
                    int idx = line.indexOf(label);
                    // Reached when a line has fewer than four tokens. Example: "Product Code:0x1"
                    // splits into two tokens, the text after the label is ":0x1", and stripping
                    // the leading colon gives "0x1".
                    if (idx >= 0) {
                        String after = line.substring(idx + label.length()).replaceFirst("^[\\s:]+", "");
                        return after.trim();
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            // Runs on early returns too, so the reader is closed whichever path exits.
            if (br != null) { try { br.close(); } catch (Exception ignored) {} }
        }
        return null;
    }

    private static String safe(String s) {
        if (s == null) return "";
        // The error markers are treated as no value, so they are never cached or shown as data.
        if ("ERROR".equals(s) || "EXECERROR".equals(s)) return "";
        return s;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String cleanShell(String s) {
        return safe(s).trim();
    }
}
