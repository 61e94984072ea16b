/*
 * Captures the current screen to a JPEG at main.localStorage plus main.screenshotName, choosing
 * one capture route per device in takeScreenshot: a root screencap, a vendor helper that writes a
 * temp file, a server-side capture downloaded over HTTP, or an in-process capture. The file-based
 * routes all end in imageResize, which subsamples and re-encodes the temp image. The in-process
 * route builds the image itself: a window or Falcon capture as base, plus a video layer and the
 * activity's surfaceView layer placed by getScreenshotLocation, merged by mergeBitmaps and written
 * by saveBitmapToJpeg. Sizes and positions are scaled from a 1920x1080 reference onto the 720x405
 * target. The PixelCopy helpers must run off the main thread, because their callbacks arrive on
 * the main looper while the caller blocks.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import valbetro.easysignage.CommonMainActivity;
import valbetro.easysignage.R;
import valbetro.easysignage.shared;

import com.jraska.falcon.Falcon;
import com.warnyul.android.widget.FastVideoView;

import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lightweight screenshot helper.
 * - Prefer manufacturer-specific paths when available.
 * - Capture foreground app and optional video overlay viewport when available.
 */
public class Screenshot {

    /**
     * Activity that supplies storage paths, views, orientation and screen width for the capture
     * routes; mergeBitmaps reads the screen size from shared.main instead.
     */
    CommonMainActivity main;
    /**
     * Helper whose screenshot(path) call writes the capture file that philipsScreenshot waits for.
     */
    private Philips philips;

    // target size for final screenshot
    private static final int maxWidth = 720;
    /**
     * Together with maxWidth, 720x405 is the 1920x1080 reference scaled by 0.375; x values are
     * scaled by maxWidth/1920 and y values by maxHeight/1080, so both axes shrink by the same
     * factor.
     */
    private static final int maxHeight = 405;

    private final int quality = 85; // JPEG quality

    /**
     * Only stores the activity and creates the helper; no capture happens until takeScreenshot.
     */
    public Screenshot(CommonMainActivity cma) {
        philips = new Philips();
        main = cma;
    }

    /**
     * Decode/resize efficiently with inSampleSize and save to dstFile as JPEG.
     */
    public void imageResize(String srcPath, String dstPath) {
        try {
            BitmapFactory.Options bc = new BitmapFactory.Options();
            // The first pass reads only the dimensions, so no pixel memory is allocated yet.
            bc.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(srcPath, bc);

            final int w = Math.max(1, bc.outWidth);
            final int h = Math.max(1, bc.outHeight);

            // The sample factor is the smaller of the two floor ratios, so neither side drops
            // below the target. Example: 1920x1080 gives floor(2.67)=2 for both, so sample 2
            // decodes about 960x540; a 600x400 source gives 0 and 0, clamped to 1.
            int sample = Math.max(1,
                    Math.min((int) Math.floor(w / (double) Math.max(1, maxWidth)),
                            (int) Math.floor(h / (double) Math.max(1, maxHeight))));

            bc.inJustDecodeBounds = false;
            bc.inSampleSize = sample;

            // No scaling follows the subsampling, so the JPEG keeps the subsampled size rather
            // than exactly 720x405.
            Bitmap src = BitmapFactory.decodeFile(srcPath, bc);
            // A null decode, such as from a missing or unreadable file, is logged and leaves
            // dstPath unwritten.
            if (src == null) {
                SentryLogcatAdapter.e("imageResize", "decode returned null for: " + srcPath);
                return;
            }

            File dst = new File(dstPath);
            File parent = dst.getParentFile();
            // Missing parent directories are created; the result of mkdirs is not checked, so a
            // failure shows up as an exception from the stream.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }

            try (FileOutputStream fos = SentryFileOutputStream.Factory.create(new FileOutputStream(dst),
                    dst)) {
                src.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                // sync forces the bytes to storage before the stream closes, so a later reader
                // sees the whole file.
                fos.getFD().sync();
            }
        } catch (Throwable t) {
            // Any Throwable, including out-of-memory errors, is logged and swallowed; callers get
            // no result back.
            SentryLogcatAdapter.e("xxxxxx", "error imageResize screenshot: " + t.getMessage(), t);
        }
    }

    /**
     * Writes the bitmap as JPEG, creating parent directories first, and reports success only when
     * the file exists with a nonzero length afterwards; any thrown error returns false.
     */
    private boolean saveBitmapToJpeg(Bitmap bitmap, String destPath, int jpegQuality) {
        try {
            File outFile = new File(destPath);
            File parent = outFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (FileOutputStream fos = SentryFileOutputStream.Factory
                    .create(new FileOutputStream(outFile), outFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, fos);
                fos.getFD().sync();
            }
            return outFile.exists() && outFile.length() > 0;
        } catch (Throwable t) {
            SentryLogcatAdapter.e("xxxxxx", "saveBitmapToJpeg failed: " + t.getMessage(), t);
            return false;
        }
    }

    /**
     * Screenshot path for Philips TPV devices.
     * Captures to a temp file, waits for write+stabilize, then resizes to final
     * destination.
     */
    private void philipsScreenshot() {
        // No separator is inserted here, so localStorage must end with one for these paths to land
        // inside it.
        final String filepath = main.localStorage + main.screenshotName;
        final String tempFilePath = main.localStorage + "temp.jpg";

        // Old files are removed first, so the existence and size polls below cannot be satisfied
        // by an earlier capture.
        deleteIfExists(filepath);
        deleteIfExists(tempFilePath);

        SentryLogcatAdapter.e("PhilipsScreenshot", filepath);
        philips.screenshot(tempFilePath);

        final File tmp = new File(tempFilePath);
        int attempts = 0;

        // wait until file exists
        while (!tmp.exists() && attempts < 10) {
            try {
                Thread.sleep(500);
                attempts++;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // wait until file size stabilizes (write done)
        long lastSize = -1;
        // Loops until two reads 500 ms apart return the same length. If the file never appeared,
        // length reads 0: the first pass moves lastSize from -1 to 0, and the second pass sees 0
        // and exits.
        while (tmp.length() != lastSize) {
            lastSize = tmp.length();
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // The resize runs only if the temp file exists; otherwise no final screenshot is written.
        if (tmp.exists()) {
            imageResize(tempFilePath, filepath);
        }
    }

    /**
     * Returns the string under key "uri", or null when the text is not JSON or lacks that key,
     * since getString throws JSONException for a missing key.
     */
    public static String buildImageUrlFromJson(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            return json.getString("uri");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Amino screenshot (server path). */
    private void aminoScreenshot() {
        // The capture is requested from the device helper, and the image arrives later as JSON
        // holding a URI, which is then downloaded and resized asynchronously; this method returns
        // before the file exists.
        shared.main.amino.screenshot(new Amino.ScreenshotCallback() {
            @Override
            public void onScreenshotSuccess(String screenshotData) {
                // A null URI still starts the task; its URL constructor then throws inside
                // doInBackground, which returns false and skips the resize.
                new DownloadImageTask(buildImageUrlFromJson(screenshotData)).execute();
            }

            @Override
            public void onScreenshotError(String error) {
                // no-op
            }
        });
    }

    /**
     * The result of delete is ignored, so a file that cannot be removed stays.
     */
    private void deleteIfExists(String path) {
        File f = new File(path);
        if (f.exists()) {
            f.delete();
        }
    }


    /** Screenshot of our Activity window via PixelCopy (API 26+). */
    private Bitmap captureWindowBitmap(CommonMainActivity activity) {
    // Copies the activity window's current pixels into a bitmap the size of the decor view;
    // returns null on the main thread, for a zero size, on timeout, on copy failure, or for a
    // mostly black result.
    try {
        // The PixelCopy callback is posted to the main looper, so blocking on the latch from the
        // main thread would keep the callback from ever running; the call is refused instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            SentryLogcatAdapter.w("WindowCapture", "Called on UI thread; returning null");
            return null;
        }
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth();
        int h = root.getHeight();
        if (w <= 0 || h <= 0) return null;

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        CountDownLatch latch = new CountDownLatch(1);
        // A one-element array lets the lambda hand the status back, because captured locals must
        // be effectively final.
        final int[] result = new int[1];
        Rect rect = new Rect(0, 0, w, h);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PixelCopy.request(activity.getWindow(), rect, bmp, copyResult -> {
                result[0] = copyResult;
                latch.countDown();
            }, new Handler(Looper.getMainLooper()));
        }

        // Waits at most one second; on timeout result[0] still holds 0.
        boolean done = latch.await(1000, TimeUnit.MILLISECONDS);
        if (!done || result[0] != PixelCopy.SUCCESS) {
            SentryLogcatAdapter.w("WindowCapture", "PixelCopy failed/timed out: " + result[0]);
            bmp.recycle();
            return null;
        }

        // An all-black copy counts as no capture, so androidScreenshot falls back to its Falcon
        // path.
        if (isMostlyBlack(bmp)) {
            SentryLogcatAdapter.w("WindowCapture", "Window PixelCopy black; skipping");
            bmp.recycle();
            return null;
        }
        return bmp;
    } catch (Throwable t) {
        SentryLogcatAdapter.e("WindowCapture", "Error: " + t.getMessage());
        return null;
    }
}

    /**
     * Generic device screenshot:
     * - Top layer from the Activity window.
     * - Optional video region if a video surface is found.
     * Produces a downscaled JPEG.
     */
    private void androidScreenshot() {

        final String screenshotFile = main.localStorage + "/"  + main.screenshotName;
        AppLog.e("takeScreenshot", "takeScreenshot xxx");
        try {
            // On API 26+, a usable window copy is resized to 720 wide, saved and used as the whole
            // screenshot; no video or surface layers are merged in this branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    Bitmap windowBmp = captureWindowBitmap(main);
    if (windowBmp != null) {
        boolean ok = saveBitmapToJpeg(resizeBitmapRatio(windowBmp, maxWidth), screenshotFile, quality);
        if (!ok) {
            AppLog.e("takeScreenshot", "file does not exist or zero size: " + screenshotFile);
        }
        if (windowBmp != null && !windowBmp.isRecycled()) windowBmp.recycle();
        return;
    }
}

            // Fallback base layer: the Falcon capture, scaled to main.width*720/1920, which is 720
            // for a 1920-wide screen and 480 for a 1280-wide one.
            Bitmap currentScreen = resizeBitmapRatio(Falcon.takeScreenshotBitmap(main), main.width * maxWidth / 1920);

            // Video viewport capture if the FastVideoView is present
            boolean needMergingVideoLayer = false;

            FastVideoView videoView = main.findViewById(R.id.videoView);
            // Merging is needed only when the video view exists and main.videoPath looks like
            // video by MIME type or file extension.
            if (videoView != null && main.videoPath != null && !main.videoPath.isEmpty()) {
                needMergingVideoLayer = isLikelyVideoSource(main, main.videoPath);
            }

            Bitmap videoImage = null;

            // Prefer SurfaceView PixelCopy
            if (videoView != null) {
                // Searches the video view's subtree for the view that renders it; a live capture,
                // when it works, takes precedence over the decoded frame below.
                SurfaceView sv = findSurfaceView(videoView);
                Bitmap surfCap = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && sv != null) {
                    surfCap = captureSurfaceLayer(sv);
                }
                // Fallback: TextureView bitmap
                if (surfCap == null) {
                    TextureView tv = findTextureView(videoView);
                    if (tv != null) {
                        surfCap = captureTextureView(tv);
                    }
                }
                if (surfCap != null) {
                    // Scaled to the video view's width in screenshot units, as computed by
                    // getfixedWidth.
                    videoImage = resizeBitmapRatio(surfCap, getfixedWidth(videoView));
                }
            }

            if (needMergingVideoLayer) { // video in screen
                // If playback is under 200 ms in, waits 200 ms once before reading the position
                // again.
                if (videoView.getCurrentPosition() < 200) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                    }
                }

                int pos = Math.max(0, videoView.getCurrentPosition());

                // Decodes the frame at the playback position from the source as a fallback,
                // resized to the view's pixel size.
                Bitmap videoFrame = getVideoFrameSafely(
                        main, main.videoPath, pos,
                        videoView.getWidth(), videoView.getHeight()
                );

                if (videoFrame != null) {
                    // Rotation follows main.orientation: 1 turns -90, 8 turns 180 and 9 turns 90;
                    // 0 makes an unrotated copy, and any other value leaves the frame as is.
                    switch (main.orientation) {
                        case 0:
                            videoFrame = RotateBitmap(videoFrame, 0);
                            break;
                        case 1:
                            videoFrame = RotateBitmap(videoFrame, -90);
                            break;
                        case 8:
                            videoFrame = RotateBitmap(videoFrame, 180);
                            break;
                        case 9:
                            videoFrame = RotateBitmap(videoFrame, 90);
                            break;

                    }

                    videoFrame = resizeBitmapRatio(videoFrame, getfixedWidth(videoView));
                }


                // With a surfaceView present, the video is layer A on top, the surface layer is B
                // beneath it, and the base capture is at the bottom; each position comes from the
                // view's on-screen rectangle.
                if (main.surfaceView != null) {

                    Bitmap cameraLayer = captureSurfaceLayer(main.surfaceView);
                    if (cameraLayer != null) {
                        cameraLayer = resizeBitmapRatio(cameraLayer, getfixedWidth(main.surfaceView));
                    }

                    // The live capture wins over the decoded frame when both exist.
                    currentScreen = mergeBitmaps(videoImage != null ? videoImage : videoFrame,
                            getScreenshotLocation(videoView),
                            cameraLayer, getScreenshotLocation(main.surfaceView),
                            currentScreen);
                    // The final width follows main.mainBase; a 1920-wide base in landscape gives
                    // 720.
                    currentScreen = resizeBitmapRatio(currentScreen, getfixedWidth(main.mainBase));
                } else {
                 

                    // Without a surfaceView, the base capture is passed as layer B at the origin
                    // with no main layer, which gives the same stacking: base first, then video on
                    // top.
                    currentScreen = mergeBitmaps(videoImage != null ? videoImage : videoFrame, getScreenshotLocation(videoView), currentScreen, new int[] { 0, 0 }, null);
                    currentScreen = resizeBitmapRatio(currentScreen, getfixedWidth(main.mainBase));

                }



            } else {
                // No video merge: only the surfaceView layer, if there is one, is placed over the
                // base capture.
                if (main.surfaceView != null) {
                    Bitmap cameraLayer = captureSurfaceLayer(main.surfaceView);
                    if (cameraLayer != null) {
                        cameraLayer = resizeBitmapRatio(cameraLayer, getfixedWidth(main.surfaceView));
                    }
                    currentScreen = mergeBitmaps(cameraLayer, getScreenshotLocation(main.surfaceView), currentScreen, new int[] { 0, 0 }, null);
                    currentScreen = resizeBitmapRatio(currentScreen, getfixedWidth(main.mainBase));

                }else 
                    currentScreen = resizeBitmapRatio(currentScreen, getfixedWidth(main.mainBase));

            }


            boolean ok = saveBitmapToJpeg(currentScreen, screenshotFile, quality);
            if (!ok) {
                AppLog.e("takeScreenshot", "file does not exist or zero size: " + screenshotFile);
            }
        } catch (Throwable e) {
            // Every failure on this route is logged and swallowed, so no file may be written.
            AppLog.e("takeScreenshot", "xxxxx error creating screenshot " + e.getMessage());
        }
    }

    /**
     * Opens the source through a context for content and android.resource URIs and as a plain path
     * otherwise, then extracts a frame near positionMs and stretches it to targetW x targetH; it
     * returns null on failure and releases the retriever in every case.
     */
    private Bitmap getVideoFrameSafely(
            Context ctx, String source, int positionMs, int targetW, int targetH) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            // Support file paths, file:// URIs, and content:// URIs.
            Uri uri = Uri.parse(source);
            String scheme = uri.getScheme();
            if ("content".equalsIgnoreCase(scheme) || "android.resource".equalsIgnoreCase(scheme)) {
                mmr.setDataSource(ctx, uri);
            } else {
                // Plain path or file://…
                mmr.setDataSource(source);
            }

            // Clamp target time to [0, duration-1ms]
            String durStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing or unparsable duration stays 0.
            long durationMs = 0L;
            if (durStr != null) {
                try {
                    durationMs = Long.parseLong(durStr);
                } catch (NumberFormatException e) {
                    durationMs = 0L;
                }
            }
            // Clamps into [0, duration-1]. Example: duration 10000 and position 12000 give 9999
            // ms, or 9999000 us; with duration 0 the upper bound becomes max(0,-1)=0, so every
            // request maps to 0.
            long clampedMs = Math.max(0, Math.min(Math.max(0, durationMs - 1), positionMs));
            long clampedUs = clampedMs * 1000L;

            // Try multiple (time, option) combos until we get a non-null frame.
            int[] opts = new int[] {
                    MediaMetadataRetriever.OPTION_CLOSEST,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                    MediaMetadataRetriever.OPTION_PREVIOUS_SYNC,
                    MediaMetadataRetriever.OPTION_NEXT_SYNC
            };
            // Up to 4 options times 5 offsets, 20 lookups, are tried in order: all offsets with
            // CLOSEST first, then all with CLOSEST_SYNC, and so on.
            long[] deltasUs = new long[] { 0L, -250000L, 250000L, -500000L, 500000L }; // -250ms, +250ms, -500ms, +500ms

            Bitmap frame = null;
            outer: for (int opt : opts) {
                for (long d : deltasUs) {
                    long t = clampedUs + d;
                    // Negative times after an offset is subtracted are floored at 0.
                    if (t < 0)
                        t = 0;
                    frame = mmr.getFrameAtTime(t, opt);
                    if (frame != null)
                        break outer;
                }
            }
            if (frame == null) {
                // Nothing we could decode at this time; avoid crash.
                SentryLogcatAdapter.w("VideoFrame",
                        "getFrameAtTime returned null for " + source + " at " + clampedMs + "ms");
                return null;
            }

            // Resize to target viewport to keep screenshot consistent.
            int w = Math.max(1, targetW);
            int h = Math.max(1, targetH);
            // getResizedBitmap recycles frame, so only the returned copy is usable.
            return getResizedBitmap(frame, w, h);
        } catch (Throwable t) {
            SentryLogcatAdapter.e("VideoFrame", "Failed to extract frame: " + t.getMessage(), t);
            return null; // Never crash on capture
        } finally {
            try {
                mmr.release();
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Entry point. Chooses the right capture strategy per vendor/SDK.
     */
    public void takeScreenshot() {
        // Route order: a rooted device uses screencap; otherwise the first manufacturer string
        // compared here, on API 26+ only, goes to philipsScreenshot, the second to
        // aminoScreenshot, and everything else to androidScreenshot.
        try {
            // An error from the rooted check is swallowed and falls through to the manufacturer
            // choice; errors during the root capture itself are caught inside rootedScreenshot.
            if (("YES").equals(shared.main.getISRooted())) {
                SentryLogcatAdapter.e("SCREENSHOTTTTT", "SCREENSHOTTTTT");
                rootedScreenshot();
                return;
            }

        } catch (Throwable t) {
        }
            if (shared.main.getManufacturer().equalsIgnoreCase("TPV") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                philipsScreenshot();
            } else if (shared.main.getManufacturer().equalsIgnoreCase("Amino")) {
                aminoScreenshot();
            } else {
                androidScreenshot();
            }
        
    }

    /**
     * Rotates with filtering on; createBitmap repositions the result, so ±90 degrees swaps width
     * and height. The source is not recycled.
     */
    public static Bitmap RotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /** Target width of a view's bitmap inside the downscaled screenshot. */
    private int getfixedWidth(View view) {
        // Portrait scales by 405/1080 and landscape by 720/1920, both 0.375. Example: a 1920-wide
        // view in landscape gives 720, a 1080-wide view in portrait gives 405, and a 640-wide view
        // gives 240.
        int width = 1;
        if (main.orientation == 1|| main.orientation == 9)  { //portrait
         width = (view.getWidth() * maxHeight) / 1080;
        } else { //landscape
         width = (view.getWidth() * maxWidth) / 1920;
        }
        return width;
    }

    /** Global visible location of a view. */
    private int[] getScreenshotLocation(View view) {
        // Takes the top-left of the view's visible part in window coordinates and scales x by
        // 720/1920 and y by 405/1080. Example: left 960 and top 540 give 360 and 202 after integer
        // truncation.
        int[] location = new int[2];

        Rect rect = new Rect();
        // Get the global visible rect of the view
        view.getGlobalVisibleRect(rect);
       

        // Extract the global X and Y coordinates
        int globalX = rect.left;
        int globalY = rect.top;
         globalX = (globalX * maxWidth)/1920;
        globalY = (globalY * maxHeight)/1080;

        location[0] = globalX;
        location[1] = globalY;
        SentryLogcatAdapter.e("nnnnnn", "nnnnnnnnnnnn" + globalX + " --- "  + globalY);
        return location;
    }

    /** Keep aspect ratio and resize to fixed width. Null-safe. */
    private static Bitmap resizeBitmapRatio(Bitmap image, int fixedWidth) {
        if (image == null)
            return null;
        if (fixedWidth <= 0)
            return image;

        int originalWidth = image.getWidth();
        int originalHeight = image.getHeight();
        if (originalWidth <= 0 || originalHeight <= 0)
            return image;

        // Height keeps the aspect ratio: 1920x1080 at width 720 gives 1080*0.375=405; the floor of
        // 1 keeps very wide images valid.
        int fixedHeight = Math.max(1, (int) (originalHeight * ((float) fixedWidth / originalWidth)));
        return Bitmap.createScaledBitmap(image, fixedWidth, fixedHeight, true);
    }

    /** Resize a Bitmap to exact width/height (does not preserve aspect ratio). */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        bm.recycle();
        return resizedBitmap;
    }

    /** Simple full-bitmap overlay (same size). */
    public static Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
        // The output takes bmp1's size and config; bmp2 is drawn at the origin and clipped where
        // it exceeds bmp1.
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, new Matrix(), null);
        canvas.drawBitmap(bmp2, 0, 0, null);
        return bmOverlay;
    }

    /**
     * Guards every draw in mergeBitmaps, so null, recycled or empty layers are skipped.
     */
    private static boolean isValidBitmap(Bitmap b) {
        return b != null && !b.isRecycled() && b.getWidth() > 0 && b.getHeight() > 0;
    }

    /**
     * A null array, or one shorter than two entries, places the layer at 0.
     */
    private static float posX(int[] pos) {
        return (pos != null && pos.length >= 2) ? pos[0] : 0f;
    }

    private static float posY(int[] pos) {
        return (pos != null && pos.length >= 2) ? pos[1] : 0f;
    }

    /**
     * Draws main, then B, then A onto a new canvas, so A ends on top; an invalid layer is skipped
     * and the rest still draw.
     */
    public static Bitmap mergeBitmaps(Bitmap bmpA, int[] locationA,
                                      Bitmap bmpB, int[] locationB,
                                      Bitmap main) {


            // The canvas is the screen from shared.main scaled to screenshot units, so 1920x1080
            // gives 720x405; layers larger than that, or placed beyond it, are clipped.
            int width = shared.main.width * maxWidth / 1920, height = shared.main.height * maxHeight / 1080; // the screen at the layers' scale
            Bitmap combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(combined);

            // 1) Base layer at the origin
            if (isValidBitmap(main)) {
                canvas.drawBitmap(main, 0f, 0f, null);
            }

            // 2) Layer B at its location
            if (isValidBitmap(bmpB)) {
                canvas.drawBitmap(bmpB, posX(locationB), posY(locationB), null);
            }

            // 3) Layer A on top at its location
            if (isValidBitmap(bmpA)) {
                canvas.drawBitmap(bmpA, posX(locationA), posY(locationA), null);
            }

            return combined; 
    }
    


    
private static boolean isLikelyVideoSource(Context ctx, String path) {
    if (path == null || path.isEmpty()) return false;

    // content:// or android.resource:// → use mime type if available
    Uri uri = Uri.parse(path);
    String scheme = uri.getScheme();
    if ("content".equalsIgnoreCase(scheme) || "android.resource".equalsIgnoreCase(scheme)) {
        try {
            String type = ctx.getContentResolver().getType(uri);
            if (type != null && type.startsWith("video/")) return true;
        } catch (Throwable ignore) { }
        return false;
    }

    // file:// or plain path → look at extension
    String s = path.toLowerCase();
    if (s.startsWith("file://")) s = s.substring(7);
    return s.endsWith(".mp4") || s.endsWith(".mkv") || s.endsWith(".webm")
            || s.endsWith(".3gp") || s.endsWith(".mov") || s.endsWith(".m4v")
            || s.endsWith(".ts") || s.endsWith(".avi");
}

  // ===== Video Layer (SurfaceView) =====

  private Bitmap captureSurfaceLayer(View v) {
    // Only SurfaceView instances are handled; any other view returns null.
    if (!(v instanceof SurfaceView)) return null;
    SurfaceView sv = (SurfaceView) v;

    // Refused on the main thread for the same reason as in captureWindowBitmap: the PixelCopy
    // callback needs the main looper while this thread waits on the latch.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      SentryLogcatAdapter.w("SurfaceCapture", "captureSurfaceLayer called on UI thread; returning null");
      return null;
    }

    try {
      SurfaceHolder holder = sv.getHolder();
      if (holder == null) return null;
      Surface surface = holder.getSurface();
      if (surface == null || !surface.isValid()) {
        SentryLogcatAdapter.w("SurfaceCapture", "surface invalid");
        return null;
      }

      // If the holder reports an empty frame, the view's own size is used, at least 1x1.
      Rect r = holder.getSurfaceFrame();
      if (r == null || r.width() <= 0 || r.height() <= 0) {
        r = new Rect(0, 0, Math.max(1, sv.getWidth()), Math.max(1, sv.getHeight()));
      }

      // Up to 5 tries, each waiting up to 500 ms for the copy with 40 ms between tries; a timeout
      // ends the search at once instead of retrying.
      for (int attempt = 0; attempt < 5; attempt++) {
        Bitmap bmp = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
        CountDownLatch latch = new CountDownLatch(1);
        final int[] statusHolder = new int[1];

        // Below API 26 the copy call is unavailable, so the bitmap is freed and null returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
          bmp.recycle();
          return null;
        }

        PixelCopy.request(surface, r, bmp, copyResult -> {
          statusHolder[0] = copyResult;
          latch.countDown();
        }, new Handler(Looper.getMainLooper()));

        if (!latch.await(500, TimeUnit.MILLISECONDS)) return null; // the copy may still write into bmp
        // A successful copy that is mostly black counts as a failed attempt and is retried.
        if (statusHolder[0] == PixelCopy.SUCCESS && !isMostlyBlack(bmp)) {
          return bmp;
        }

        bmp.recycle();
        try { Thread.sleep(40); } catch (InterruptedException ignored) {}
      }

      SentryLogcatAdapter.w("SurfaceCapture", "no non-black frame after retries");
      return null;
    } catch (Throwable t) {
      SentryLogcatAdapter.w("SurfaceCapture", "failed: " + t.getMessage());
      return null;
    }
  }

/**
 * Samples five points, the four corners inset by one pixel plus the center, clamped inside the
 * bitmap so tiny bitmaps still work. A point counts as black if fully transparent or if every
 * channel is below 8; 4 or more black points out of 5 means mostly black. A null or recycled
 * bitmap also counts as black.
 */
private static boolean isMostlyBlack(Bitmap b) {
    if (b == null || b.isRecycled()) return true;
    int w = b.getWidth(), h = b.getHeight();
    int[][] pts = new int[][]{
      {1,1}, {w-2,1}, {1,h-2}, {w-2,h-2}, {w/2,h/2}
    };
    int black = 0;
    for (int[] p : pts) {
      int px = b.getPixel(Math.max(0, Math.min(w-1, p[0])),
                          Math.max(0, Math.min(h-1, p[1])));
      // Alpha is read with >>> so it stays in 0 to 255 without sign extension.
      int a = px >>> 24, r = (px >> 16) & 0xFF, g = (px >> 8) & 0xFF, bl = px & 0xFF;
      if (a == 0 || (r < 8 && g < 8 && bl < 8)) black++;
    }
    return black >= 4;
  }

  // Find first SurfaceView descendant
  private static SurfaceView findSurfaceView(View v) {
    // Depth-first search with children in index order; returns the first match, which may be the
    // view itself.
    if (v instanceof SurfaceView) return (SurfaceView) v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        SurfaceView sv = findSurfaceView(g.getChildAt(i));
        if (sv != null) return sv;
      }
    }
    return null;
  }

  /**
   * Same search as findSurfaceView, but for a TextureView.
   */
  private static TextureView findTextureView(View v) {
    if (v instanceof TextureView) return (TextureView) v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        TextureView tv = findTextureView(g.getChildAt(i));
        if (tv != null) return tv;
      }
    }
    return null;
  }

  /**
   * Reads the texture at the view's size; returns null for a zero size, on errors, or for a mostly
   * black result, which is recycled.
   */
  private Bitmap captureTextureView(TextureView tv) {
    try {
      int w = tv.getWidth(), h = tv.getHeight();
      if (w <= 0 || h <= 0) return null;
      Bitmap bmp = tv.getBitmap(w, h);
      if (bmp != null && isMostlyBlack(bmp)) {
        bmp.recycle();
        return null;
      }
      return bmp;
    } catch (Throwable t) {
      SentryLogcatAdapter.w("TextureCapture", "failed: " + t.getMessage());
      return null;
    }
  }



  /**
   * Wraps s in single quotes for a POSIX shell; each embedded quote becomes '"'"', which closes
   * the quotes, adds a double-quoted quote and reopens them. Example: it's becomes 'it'"'"'s'.
   * Null becomes an empty quoted string.
   */
  private static String shQuote(String s) {
    if (s == null) return "''";
    return "'" + s.replace("'", "'\"'\"'") + "'";
}

/**
 * Runs screencap as root into a fixed temp file, waits for it, then subsamples it into
 * localStorage/screenshotName through imageResize.
 */
private void rootedScreenshot() {
    // Final destination of the screenshot
    final String filepath = main.localStorage + "/" + main.screenshotName;

    deleteIfExists(filepath);

    try {
        // Temporary capture file written by screencap as root
        final String TMP = "/data/local/tmp/temp_root.png";

        // Chaining with && stops at the first failing command; chmod 0644 makes the root-written
        // file readable by this app's process.
        String cmd = "rm -f " + shQuote(TMP) + " && screencap -p " + shQuote(TMP) +
                     " && chmod 0644 " + shQuote(TMP);

        final int wait = 10;
        final long pollDelayMs = 120;


        Shell.execRoot(cmd);

        // Wait until the capture exists and its size is stable
        File capture = new File(TMP);
        long lastSize = -1L;
        int ticks = 0;
        // Up to 10 polls 120 ms apart, about 1.2 s; stops early once the file exists with a
        // nonzero size equal to the previous poll.
        while (ticks++ < wait) {
            long size = capture.exists() ? capture.length() : 0L;
            if (capture.exists() && size > 0L && size == lastSize) break;
            lastSize = size;
            try { Thread.sleep(pollDelayMs); } catch (InterruptedException ignore) {}
        }

        // A file that is missing or empty after polling means no screenshot, and the earlier file
        // was already deleted.
        if (!capture.exists() || capture.length() == 0L) {
            SentryLogcatAdapter.w("RootScreenshot", "screencap failed: " + TMP);
            return;
        }

        imageResize(TMP, filepath);

    } catch (Throwable t) {
        SentryLogcatAdapter.e("RootScreenshot", "root screenshot failed: " + t.getMessage(), t);
    }
}

    /** Downloads a screenshot from server (Amino path) and resizes it. */
    class DownloadImageTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * The URL comes from the server reply and may be null.
         */
        private String url;
        /**
         * Paths are read from shared.main when the task is built, with no separator added.
         */
        String mPath = shared.main.localStorage + shared.main.screenshotName;
        String tempFile = shared.main.localStorage + "temp.jpg";

        /**
         * Deletes the old screenshot and temp file at construction, before any download starts.
         */
        DownloadImageTask(String url) {
            this.url = url;
            deleteIfExists(mPath);
            deleteIfExists(tempFile);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Runs on a background thread: a GET whose 200 response body is streamed to tempFile
            // in 1 KB chunks. Any other status or any exception returns false, and the connection
            // is disconnected in every case.
            HttpURLConnection connection = null;
            try {
                URL urlObj = new URL(url);
                connection = (HttpURLConnection) urlObj.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();

                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    File tf = new File(tempFile);
                    try (InputStream input = new BufferedInputStream(connection.getInputStream());
                         FileOutputStream out = SentryFileOutputStream.Factory.create(new FileOutputStream(tf), tf)) {
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        while ((bytesRead = input.read(buffer)) != -1) {
                            out.write(buffer, 0, bytesRead);
                        }
                    }
                    return true;
                }
                return false;
            } catch (Exception e) {
                return false;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(Boolean value) {
            // Runs on the UI thread after the download, so imageResize decodes and writes there; a
            // stream that failed partway returns false, so its partial temp file is not resized.
            if (value && new File(tempFile).exists()) {
                imageResize(tempFile, mPath);
            }
        }
    }
}
