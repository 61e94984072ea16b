/*
 * Exposes a remote media-player service through IMediaPlayer so callers can load, play, seek and
 * query video without holding the service interface themselves. getInstance returns one shared
 * object, the connection callback replaces or clears its service field, and each method delegates
 * to that field. Fallbacks stand in for results when the field is null or the remote call throws
 * RemoteException: false for isPlaying, 0 for positions, durations and sizes, nothing at all for
 * the void controls. Ordering rules such as preparing before start are left to the remote service;
 * this class enforces none.
 */
package com.mk.service.ifpd.midware.manager.app.imp;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Surface;

import com.mk.service.ifpd.app.midware.IMediaPlayerService;
import com.mk.service.ifpd.app.midware.IServiceContainer;
import com.mk.service.ifpd.app.midware.IVideoStateListener;
import com.mk.service.ifpd.midware.manager.app.IMediaPlayer;
import com.mk.service.ifpd.midware.manager.connection.ServiceConnection;

import java.util.Map;

public class AppMediaPlayer extends ServiceConnection implements IMediaPlayer {

    /**
     * volatile keeps the double-checked creation in getInstance correct across threads.
     */
    private static volatile AppMediaPlayer instance;
    /**
     * Null before the first connected callback and after any disconnect; every call below reads it
     * unguarded.
     */
    private IMediaPlayerService mediaPlayerService;

    public AppMediaPlayer(Context context) {
        super(context);
    }

    /**
     * Later calls reuse the object built with the first context.
     */
    public static AppMediaPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (AppMediaPlayer.class) {
                if (instance == null) {
                    instance = new AppMediaPlayer(context);
                }
            }
        }
        return instance;
    }


    @Override
    public void onServiceConnectionChanged(IBinder mIBinder, boolean isConnected) {
        if (isConnected) {
            try {
                IServiceContainer serviceContainer = IServiceContainer.Stub.asInterface(mIBinder);
                // If this throws, the previous value is left in place rather than reset to null.
                mediaPlayerService = serviceContainer.getMediaPlayerService();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mediaPlayerService = null;
        }
    }

    @Override
    public void initMediaPlayer() {
        try {
            mediaPlayerService.initMediaPlayer();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLooping(boolean looping) {
        try {
            mediaPlayerService.setLooping(looping);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setVolume(float left, float right) {
        try {
            mediaPlayerService.setVolume(left, right);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSurface(Surface surface) {
        try {
            mediaPlayerService.setSurface(surface);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDataSource(Uri uri, Map<String, String> headers) {
        try {
            // The Uri and header map go to the remote call unchanged; a null map is neither
            // replaced nor rejected here.
            mediaPlayerService.setDataSource(uri, headers);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAssetFileDataSource(AssetFileDescriptor fd) {
        try {
            mediaPlayerService.setAssetFileDataSource(fd);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void seekTo(long positionMs, boolean fast) {
        try {
            // Position is in milliseconds as a long; the fast flag is passed on without
            // interpretation.
            mediaPlayerService.seekTo(positionMs, fast);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isPlaying() {
        try {
            return mediaPlayerService.isPlaying();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        // false is returned both when nothing is playing and when the service is unbound or
        // unreachable.
        return false;
    }

    @Override
    public long getCurrentPosition() {
        try {
            return mediaPlayerService.getCurrentPosition();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        // A 0 result can mean position zero or a failed call; the two are indistinguishable here.
        return 0;
    }

    @Override
    public long getDuration() {
        try {
            return mediaPlayerService.getDuration();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        // As with the position, 0 also covers the unbound and failed cases.
        return 0;
    }

    @Override
    public void prepareAsync() {
        try {
            // Returns at once with no result; nothing in this class reports when preparation
            // completes.
            mediaPlayerService.prepareAsync();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        try {
            mediaPlayerService.start();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        try {
            mediaPlayerService.pause();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        try {
            mediaPlayerService.stop();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reset() {
        try {
            mediaPlayerService.reset();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        try {
            mediaPlayerService.release();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getVideoWidth() {
        try {
            return mediaPlayerService.getVideoWidth();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        // Width and height both fall back to 0, so a 0x0 size can mean the call never reached the
        // service.
        return 0;
    }

    @Override
    public int getVideoHeight() {
        try {
            return mediaPlayerService.getVideoHeight();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void setIVideoStateListener(IVideoStateListener listener) {
        try {
            // The listener is only registered with whichever service is bound at this moment;
            // nothing here registers it again after a reconnect.
            mediaPlayerService.setIVideoStateListener(listener);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
