/*
 * Wraps a remote image-player service so callers can drive rendering of a picture onto a Surface
 * through the methods of IImagePlayer. The shared instance comes from getInstance, its service
 * field is filled from the binder's container when the connection callback reports connected and
 * nulled when it reports disconnected, and each method passes its arguments unchanged to that
 * service. No method checks the field first: a missing service shows up as a caught
 * NullPointerException, and a failed cross-process call as a caught RemoteException, both printed
 * to the log. Other runtime exceptions are not caught and reach the caller.
 */
package com.mk.service.ifpd.midware.manager.app.imp;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Surface;

import com.mk.service.ifpd.app.midware.IImagePlayerService;
import com.mk.service.ifpd.app.midware.IServiceContainer;
import com.mk.service.ifpd.midware.manager.app.IImagePlayer;
import com.mk.service.ifpd.midware.manager.connection.ServiceConnection;

public class AppImagePlayer extends ServiceConnection implements IImagePlayer {

    /**
     * volatile is required by the double-checked locking in getInstance so a partly built object
     * is never seen by another thread.
     */
    private static volatile AppImagePlayer instance;
    /**
     * Written by the connection callback and read by every player method without a lock, so a call
     * racing a disconnect may see either the old service or null.
     */
    private IImagePlayerService imagePlayerService;

    public AppImagePlayer(Context context) {
        super(context);
    }

    /**
     * The first caller's context creates the instance; contexts passed on later calls are ignored.
     */
    public static AppImagePlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (AppImagePlayer.class) {
                if (instance == null) {
                    instance = new AppImagePlayer(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onServiceConnectionChanged(IBinder mIBinder, boolean isConnected) {
        if (isConnected) {
            try {
                // A failure here leaves imagePlayerService unchanged, so a stale or null service
                // stays in place.
                IServiceContainer serviceContainer = IServiceContainer.Stub.asInterface(mIBinder);
                imagePlayerService = serviceContainer.getImagePlayerService();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            imagePlayerService = null;
        }
    }

    /**
     * Returns nothing, so the caller gets no sign that initialisation was skipped because no
     * service was bound.
     */
    @Override
    public void initImagePlayer() {
        try {
            imagePlayerService.initImagePlayer();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDisplay(Surface surface) {
        try {
            // The Surface object is handed straight to the remote call; if the service is unbound,
            // no display is set and no error is returned.
            imagePlayerService.setDisplay(surface);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int setDataSource(String path) {
        try {
            return imagePlayerService.setDataSource(path);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        // Every int method in this class falls back to 0, so a caller cannot tell a skipped call
        // from a service result of 0.
        return 0;
    }

    @Override
    public int setSampleSurfaceSize(int surfaceWidth, int surfaceHeight, int sampleZoom) {
        try {
            return imagePlayerService.setSampleSurfaceSize(surfaceWidth, surfaceHeight, sampleZoom);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int setRotate(float displayWidth, int Direction) {
        try {
            return imagePlayerService.setRotate(displayWidth, Direction);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int setScale(float x, float y, int Direction) {
        try {
            return imagePlayerService.setScale(x, y, Direction);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int setHWScale(float hor) {
        try {
            return imagePlayerService.setHWScale(hor);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int setTranslate(float x, float y) {
        try {
            return imagePlayerService.setTranslate(x, y);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int setRotateScale(float displayWidth, float x, float y, int Direction) {
        try {
            return imagePlayerService.setRotateScale(displayWidth, x, y, Direction);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int setCropRect(int top, int left, int right, int bottom) {
        try {
            // The four edges are passed in the same top, left, right, bottom order they arrive in.
            return imagePlayerService.setCropRect(top, left, right, bottom);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int start() {
        try {
            return imagePlayerService.start();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int prepare() {
        try {
            return imagePlayerService.prepare();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int show() {
        try {
            return imagePlayerService.show();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int showImage(String path) {
        try {
            return imagePlayerService.showImage(path);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int release() {
        // After a disconnect the field is already null, so release() only prints a
        // NullPointerException and returns 0.
        try {
            return imagePlayerService.release();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
