/*
 * Opens camera 0 as the HDMI input, shows the no-signal view when no camera opens, and previews
 * the input into the TextureView. init() must run first. It starts the preview at once if the
 * texture already exists; otherwise it registers this object as the listener, so
 * onSurfaceTextureAvailable starts the preview later. startPreview, release and the callbacks
 * share the camera field. release() stops and frees the camera, and it also runs when the surface
 * is destroyed. The audio switch works on its own, as a parameter string sent to the audio
 * manager.
 */
package hdmi;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Handler;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

// The HDMI input, which Android exposes as a camera, shown in a TextureView; the no-signal text when there is none
public class HdmiInCamera implements TextureView.SurfaceTextureListener {
    private final Activity activity;
    private final TextureView textureView;
    private final TextView noSignal;
    private final Handler handler;
    private Camera camera;

    public HdmiInCamera(Activity activity, TextureView textureView, TextView noSignal, Handler handler) {
        this.activity = activity;
        this.textureView = textureView;
        this.noSignal = noSignal;
        this.handler = handler;
    }

    public void init() {
        try {
            // Any RuntimeException from opening leaves camera null, which the later steps treat as
            // no signal.
            camera = Camera.getNumberOfCameras() > 0 ? Camera.open(0) : null;
        } catch (RuntimeException e) {
            camera = null;
        }
        // The visibility change runs through the handler, so the view is touched on the handler's
        // thread; the runnable reads camera only when it runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (noSignal != null) {
                    noSignal.setVisibility(camera == null ? View.VISIBLE : View.GONE);
                }
            }
        });
        if (camera == null) {
            return;
        }
        // The texture may not exist yet when init runs; in that case the listener callback starts
        // the preview once it does.
        if (textureView.isAvailable()) {
            startPreview(textureView.getSurfaceTexture());
        } else {
            textureView.setSurfaceTextureListener(this);
        }
    }

    private void startPreview(SurfaceTexture texture) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewTexture(texture);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void EnableHDMIInAudio(boolean enable) {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Activity.AUDIO_SERVICE);
        // For example, enable=true sends "hdmi_in_audio=on" and false sends "hdmi_in_audio=off".
        audioManager.setParameters("hdmi_in_audio=" + (enable ? "on" : "off"));
    }

    public void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Clearing the field makes a second release do nothing and keeps startPreview from
            // using a freed camera.
            camera = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        startPreview(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        release();
        // Returning true lets the TextureView release the surface texture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
