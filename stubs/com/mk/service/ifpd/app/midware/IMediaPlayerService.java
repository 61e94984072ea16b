// Stand-in for the panel maker's MK midware SDK (not served by any registry): the panel's MediaPlayerService binder interface, with its local Stub.

package com.mk.service.ifpd.app.midware;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.Surface;
import java.util.Map;

/**
 * Declares the media player binder calls for sources, playback, seeking, surface, volume and state
 * listening.
 */
public interface IMediaPlayerService extends IInterface {
    void initMediaPlayer() throws RemoteException;

    void setDataSource(final Uri uri, final Map<String, String> headers) throws RemoteException;

    void prepareAsync() throws RemoteException;

    void start() throws RemoteException;

    void pause() throws RemoteException;

    void stop() throws RemoteException;

    void reset() throws RemoteException;

    void release() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void seekTo(final long msec, final boolean accurate) throws RemoteException;

    long getCurrentPosition() throws RemoteException;

    long getDuration() throws RemoteException;

    int getVideoHeight() throws RemoteException;

    int getVideoWidth() throws RemoteException;

    void setLooping(boolean looping) throws RemoteException;

    void setSurface(Surface display) throws RemoteException;

    void setVolume(float leftVolume, float rightVolume) throws RemoteException;

    void setAssetFileDataSource(AssetFileDescriptor fd) throws RemoteException;

    void setIVideoStateListener(IVideoStateListener videoStateListener) throws RemoteException;

    abstract class Stub extends Binder implements IMediaPlayerService {
        private static final String DESCRIPTOR = "com.mk.service.ifpd.app.midware.IMediaPlayerService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMediaPlayerService asInterface(IBinder binder) {
            // Only a same-process implementation comes back here; a remote binder yields null in
            // this stub, whereas AIDL-generated code returns a Proxy for it.
            return binder == null ? null : (IMediaPlayerService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
