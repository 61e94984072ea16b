/*
 * Forwards picture, audio, aspect-ratio, white-balance, HDMI and audio-output settings calls to a
 * remote ISettingService reached over a binder. onServiceConnectionChanged, overridden from
 * ServiceConnection, receives the binder; on connect it asks the container stub for its setting
 * service, and on disconnect it clears that reference. Every forwarding method catches
 * RemoteException and NullPointerException, prints the stack trace and returns a fixed fallback of
 * 0, -1, false or null. The NullPointerException catch covers calls made before a connection or
 * after a disconnect. A shared instance is built lazily by getInstance, though the public
 * constructor allows others.
 */
package com.mk.service.ifpd.midware.manager.app.imp;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.mk.service.ifpd.app.midware.AudioDeviceType;
import com.mk.service.ifpd.app.midware.ColorRange;
import com.mk.service.ifpd.app.midware.ColorType;
import com.mk.service.ifpd.app.midware.HDMIFormat;
import com.mk.service.ifpd.app.midware.IServiceContainer;
import com.mk.service.ifpd.app.midware.ISettingService;
import com.mk.service.ifpd.app.midware.SoundModeEffectBand;
import com.mk.service.ifpd.midware.manager.app.ISetting;
import com.mk.service.ifpd.midware.manager.connection.ServiceConnection;

public class AppSettings extends ServiceConnection implements ISetting {

	private static final String TAG = "AppSettings";
	
	/**
	 * Double-checked locking: the outer null check skips the lock once the instance exists, and
	 * the inner check inside the lock stops two threads that both saw null from each building an
	 * instance. Only the first caller's context is used; later calls ignore their argument.
	 */
	public static AppSettings getInstance(Context context) {
		if(instance == null) {
			synchronized (AppSettings.class) {
				if(instance == null) {
					instance = new AppSettings(context);
				}
			}
		}
		return instance;
	}
	
	/**
	 * Volatile so that a thread passing the unlocked check in getInstance sees a fully constructed
	 * object, not a partly initialised one.
	 */
	private static volatile AppSettings instance;
	
	/**
	 * Null until a connection is reported and again after a disconnect; the methods below rely on
	 * catching the resulting NullPointerException rather than checking for null.
	 */
	private ISettingService settingService;
	
	/**
	 * Each instance made through this constructor has its own settingService, separate from the
	 * one held by the getInstance singleton.
	 */
	public AppSettings(Context context) {
		super(context);
	}
	
	@Override
	public void onServiceConnectionChanged(IBinder binder, boolean isConnected) {
		if(isConnected) {
			// If asInterface or getSettingService throws, the exception is only printed and
			// settingService keeps whatever value it had before.
			try {
				settingService = IServiceContainer.Stub.asInterface(binder).getSettingService();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// After this, every forwarding call hits a NullPointerException and returns its
			// fallback until the next connect.
			settingService = null;
		}
	}
	
	@Override
	public int getPictureMode() {
		try {
			return settingService.getPictureMode();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		// A fallback of 0 cannot be told apart from a real picture mode of 0, so callers cannot
		// detect a failed read here.
		return 0;
	}

	@Override
	public boolean setPictureMode(int mode) {
		try {
			return settingService.setPictureMode(mode);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		// False covers both a refusal by the service and an unreachable service.
		return false;
	}

	@Override
	public void setBackLight(int backLight) {
		try {
			// Void setters give the caller no signal on failure; the error only reaches the stack
			// trace output.
			settingService.setBackLight(backLight);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getBacklight() {
		try {
			return settingService.getBacklight();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public void setBrightness(int brightness) {
		try {
			settingService.setBrightness(brightness);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getBrightness() {
		try {
			return settingService.getBrightness();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public int getContrast() {
		try {
			return settingService.getContrast();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public void setContrast(int contrast) {
		try {
			settingService.setContrast(contrast);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getSaturation() {
		try {
			return settingService.getSaturation();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public void setSaturation(int saturation) {
		try {
			settingService.setSaturation(saturation);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getSharpness() {
		try {
			return settingService.getSharpness();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public int setSharpness(int sharpness) {
		try {
			return settingService.setSharpness(sharpness);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		// Unlike the int getters above, which fall back to 0, this setter returns -1 when the call
		// fails.
		return -1;
	}

	@Override
	public int getDynamicBacklight() {
		try {
			return settingService.getDynamicBacklight();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public void setDynamicBacklight(int dynamicBacklight) {
		try {
			settingService.setDynamicBacklight(dynamicBacklight);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getColorTemp() {
		try {
			return settingService.getColorTemp();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public void setColorTemp(int colorTemp) {
		try {
			settingService.setColorTemp(colorTemp);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setHue(int hue) {
		try {
			settingService.setHue(hue);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getHue() {
		try {
			return settingService.getHue();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public int getAudioMode() {
		try {
			// Falls back to 0, the same as the picture getters, so an unreachable service reads as
			// mode 0.
			return settingService.getAudioMode();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public void setAudioMode(int mode) {
		try {
			settingService.setAudioMode(mode);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setBalanceLevel(int level) {
		try {
			settingService.setBalanceLevel(level);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getBalanceLevel() {
		try {
			return settingService.getBalanceLevel();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public void resetAudio() {
		try {
			// Failures are only printed, so the caller cannot tell whether the audio settings were
			// actually reset.
			settingService.resetAudio();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getUserSoundModeEffectBandParam(SoundModeEffectBand enumBand) {
		try {
			return settingService.getUserSoundModeEffectBandParam(enumBand);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		// Returns -1 on failure, so a caller can distinguish an unreachable service from a band
		// value of 0.
		return -1;
	}

	@Override
	public void setUserSoundModeEffectBandParam(SoundModeEffectBand enumBand, int value) {
		try {
			settingService.setUserSoundModeEffectBandParam(enumBand, value);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void resetUserSoundModeEffectBandParam() {
		try {
			settingService.resetUserSoundModeEffectBandParam();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getAspectRatioStatus() {
		try {
			return settingService.getAspectRatioStatus();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		// Falls back to -1, unlike getPictureMode and getAudioMode, which fall back to 0.
		return -1;
	}

	@Override
	public void setAspectRatio(int status) {
		try {
			settingService.setAspectRatio(status);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean getHDMIMode() {
		try {
			return settingService.getHDMIMode();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		// When the service is unreachable this reports false, the same answer as a real non-HDMI
		// mode.
		return false;
	}

	@Override
	public void setHdmiMode(boolean isHDMI) {
		try {
			settingService.setHdmiMode(isHDMI);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int setWhiteBalanceRedGain(int redGain) {
		try {
			// Each white-balance setter and getter below returns -1 on failure, whatever the
			// remote call would otherwise have returned.
			return settingService.setWhiteBalanceRedGain(redGain);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return -1;
	}

	@Override
	public int getWhiteBalanceRedGain() {
		try {
			return settingService.getWhiteBalanceRedGain();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return -1;
	}

	@Override
	public int setWhiteBalanceGreenGain(int greenGain) {
		try {
			return settingService.setWhiteBalanceGreenGain(greenGain);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return -1;
	}

	@Override
	public int getWhiteBalanceGreenGain() {
		try {
			return settingService.getWhiteBalanceGreenGain();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return -1;
	}

	@Override
	public int setWhiteBalanceBlueGain(int blueGain) {
		try {
			return settingService.setWhiteBalanceBlueGain(blueGain);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return -1;
	}

	@Override
	public int getWhiteBalanceBlueGain() {
		try {
			return settingService.getWhiteBalanceBlueGain();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return -1;
	}

	@Override
	public int setWhiteBalanceOffSet(ColorType type, int offset) {
		try {
			// The ColorType is passed through unchanged; which channel the offset applies to is
			// decided by the remote service.
			return settingService.setWhiteBalanceOffSet(type, offset);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return -1;
	}

	@Override
	public int getWhiteBalanceOffSet(ColorType type) {
		try {
			return settingService.getWhiteBalanceOffSet(type);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return -1;
	}

	@Override
	public int resetPicture() {
		try {
			// Returns -1 if the service is unreachable or the remote call throws; otherwise it
			// returns the service's own result.
			return settingService.resetPicture();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return -1;
	}

	@Override
	public int setHdmiColorRange(ColorRange range) {
		try {
			// The ColorRange argument is forwarded as given, and -1 signals a failed call.
			return settingService.setHdmiColorRange(range);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return -1;
	}

	@Override
	public int getHdmiColorRange() {
		try {
			return settingService.getHdmiColorRange();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		return -1;
	}

	@Override
	public HDMIFormat getHdmiFormatInfo() {
		try {
			return settingService.getHdmiFormatInfo();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		// Returns null on failure, so callers must null-check before reading any format fields.
		return null;
	}

	@Override
	public boolean setAudioOutputDevice(AudioDeviceType audioDeviceType) {
		try {
			return settingService.setAudioOutputDevice(audioDeviceType);
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		// False here covers both a refused switch and an unreachable service.
		return false;
	}

	@Override
	public AudioDeviceType getCurrentAudioOutputDevice() {
		try {
			return settingService.getCurrentAudioOutputDevice();
		} catch (RemoteException | NullPointerException e) {
			e.printStackTrace();
		}
		// Returns null when the service is unreachable, so null does not reliably mean that no
		// device is selected.
		return null;
	}

}
