// Stand-in for the panel maker's MK midware SDK (not served by any registry): the panel's ImagePlayerService binder interface, with its local Stub.

package com.mk.service.ifpd.app.midware;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.Surface;

/**
 * Declares the image player binder calls for loading, showing and transforming images.
 */
public interface IImagePlayerService extends IInterface {
    void initImagePlayer() throws RemoteException;

    int setDataSource(String path) throws RemoteException;

    int prepare() throws RemoteException;

    int start() throws RemoteException;

    int show() throws RemoteException;

    int release() throws RemoteException;

    int showImage(String path) throws RemoteException;

    void setDisplay(Surface surface) throws RemoteException;

    int setCropRect(int left, int top, int right, int bottom) throws RemoteException;

    int setSampleSurfaceSize(int width, int height, int angle) throws RemoteException;

    int setRotate(float angle, int usingCarousel) throws RemoteException;

    int setRotateScale(float sx, float sy, float angle, int usingCarousel) throws RemoteException;

    int setTranslate(float dx, float dy) throws RemoteException;

    int setHWScale(float scale) throws RemoteException;

    int setScale(float sx, float sy, int usingCarousel) throws RemoteException;

    abstract class Stub extends Binder implements IImagePlayerService {
        private static final String DESCRIPTOR = "com.mk.service.ifpd.app.midware.IImagePlayerService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IImagePlayerService asInterface(IBinder binder) {
            // In this stub a binder from another process gives null, unlike an AIDL-generated
            // Stub, which wraps it in a Proxy.
            return binder == null ? null : (IImagePlayerService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
