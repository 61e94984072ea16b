// Stand-in for the panel maker's MK midware SDK (not served by any registry): the panel's SettingService binder interface, with its local Stub.

package com.mk.service.ifpd.app.midware;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Declares picture, colour, white balance, audio and HDMI setting calls exposed by the panel's
 * setting service.
 */
public interface ISettingService extends IInterface {
    void setBackLight(int backLight) throws RemoteException;

    int getBacklight() throws RemoteException;

    void setBrightness(int brightness) throws RemoteException;

    int getBrightness() throws RemoteException;

    void setContrast(int contrast) throws RemoteException;

    int getContrast() throws RemoteException;

    void setSaturation(int saturation) throws RemoteException;

    int getSaturation() throws RemoteException;

    void setHue(int hue) throws RemoteException;

    int getHue() throws RemoteException;

    int setSharpness(int sharpness) throws RemoteException;

    int getSharpness() throws RemoteException;

    void setAspectRatio(int aspectRatio) throws RemoteException;

    int getAspectRatioStatus() throws RemoteException;

    int resetPicture() throws RemoteException;

    int getColorTemp() throws RemoteException;

    void setColorTemp(int i) throws RemoteException;

    int getHdmiColorRange() throws RemoteException;

    int setHdmiColorRange(ColorRange colorRange) throws RemoteException;

    void setHdmiMode(boolean isEnabled) throws RemoteException;

    boolean getHDMIMode() throws RemoteException;

    int getWhiteBalanceRedGain() throws RemoteException;

    int setWhiteBalanceRedGain(int value) throws RemoteException;

    int getWhiteBalanceGreenGain() throws RemoteException;

    int setWhiteBalanceGreenGain(int value) throws RemoteException;

    int getWhiteBalanceBlueGain() throws RemoteException;

    int setWhiteBalanceBlueGain(int value) throws RemoteException;

    int getWhiteBalanceOffSet(ColorType eWbRgbType) throws RemoteException;

    int setWhiteBalanceOffSet(ColorType eWbRgbType, int value) throws RemoteException;

    boolean setPictureMode(int pictureMode) throws RemoteException;

    int getPictureMode() throws RemoteException;

    void resetAudio() throws RemoteException;

    void setAudioMode(int audioMode) throws RemoteException;

    int getAudioMode() throws RemoteException;

    void setUserSoundModeEffectBandParam(SoundModeEffectBand eSoundModeEffectBand, int value) throws RemoteException;

    int getUserSoundModeEffectBandParam(SoundModeEffectBand eSoundModeEffectBand) throws RemoteException;

    void resetUserSoundModeEffectBandParam() throws RemoteException;

    void setBalanceLevel(int left) throws RemoteException;

    int getBalanceLevel() throws RemoteException;

    boolean setAudioOutputDevice(AudioDeviceType eAudioDevice) throws RemoteException;

    AudioDeviceType getCurrentAudioOutputDevice() throws RemoteException;

    int getDynamicBacklight() throws RemoteException;

    void setDynamicBacklight(int i) throws RemoteException;

    HDMIFormat getHdmiFormatInfo() throws RemoteException;

    /**
     * This Stub has no onTransact, so calls arriving from another process are not decoded into
     * these methods as an AIDL-generated Stub would do.
     */
    abstract class Stub extends Binder implements ISettingService {
        private static final String DESCRIPTOR = "com.mk.service.ifpd.app.midware.ISettingService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISettingService asInterface(IBinder binder) {
            // Only a same-process implementation is returned in this stub; AIDL-generated code
            // would wrap a remote binder in a Proxy instead of giving null.
            return binder == null ? null : (ISettingService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
