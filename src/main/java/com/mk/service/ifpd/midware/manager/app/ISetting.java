package com.mk.service.ifpd.midware.manager.app;

import com.mk.service.ifpd.app.midware.AudioDeviceType;
import com.mk.service.ifpd.app.midware.ColorRange;
import com.mk.service.ifpd.app.midware.ColorType;
import com.mk.service.ifpd.app.midware.HDMIFormat;
import com.mk.service.ifpd.app.midware.SoundModeEffectBand;

/**
 * Ranges differ by setting: backlight is documented as 0-16, while brightness, contrast,
 * saturation, hue, sharpness and EQ bands are 0-100. Aspect ratio, picture mode, audio mode and
 * colour temperature are passed as bare ints, so the compiler cannot check them against their
 * constants. The HDMI mode boolean means false for automatic and true for forced, as the getter
 * documents. Accessor casing differs in places, for example setBackLight/getBacklight and
 * setHdmiMode/getHDMIMode.
 */
public interface ISetting {

    /**
     * 设置背光
     * 范围： 0-16
     */
    void setBackLight(int backLight);

    /**
     * Gets backlight.
     *获取背光
     * @return the backlight
     */
    int getBacklight();

    /**
     * Set brightness.
     * 设置亮度
     * @param brightness the brightness 0-100
     */
    void setBrightness(int brightness);

    /**
     * Gets brightness.
     * 获取亮度
     * @return the brightness
     */
    int getBrightness();

    /**
     * Sets contrast.
     * 设置对比度
     * @param contrast the contrast 0-100
     */
    void setContrast(int contrast);

    /**
     * Gets contrast.
     * 获取对比度 0-100
     * @return the contrast
     */
    int getContrast();

    /**
     * Set saturation.
     * 设置饱和度
     * @param saturation the saturation 0-100
     */
    void setSaturation(int saturation);

    /**
     * Gets saturation.
     * 获取饱和度
     * @return the saturation
     */
    int getSaturation();

    /**
     * Set hue.
     * 设置色调
     * @param hue the hue 0-100
     */
    void setHue(int hue);

    /**
     * Gets hue.
     * 获取色调
     * @return the hue
     */
    int getHue();

    /**
     * Set sharpness.
     *
     * @param sharpness the sharpness 0-100
     */
    int setSharpness(int sharpness);

    /**
     * Gets sharpness.
     *获取清晰度
     * @return the sharpness
     */
    int getSharpness();

    /**
     * Set aspectRatio
     * 设置画面比例，默认为16:9
     * <br>
     * @param aspectRatio 比例，Vendor.SSDL_VIDEO_ARC_AUTO
     * 全屏：Vendor.SSDL_VIDEO_ARC_AUTO(全屏显示)
     * {@link Vendor.SSDL_VIDEO_ARC_4x3}， 4:3
     * {@link Vendor.SSDL_VIDEO_ARC_16x9}，16:9
     * {@link Vendor.SSDL_VIDEO_ARC_16x10}，16:10
     * {@link Vendor.SSDL_VIDEO_ARC_21x9}，21:9
     * {@link Vendor.SSDL_VIDEO_ARC_21x9_Ext}，21:4
     */
    void setAspectRatio(int aspectRatio);

    /**
     * Gets aspectRatio.
     * 获取画面比例
     * @return the aspectRatio
     * 全屏：Vendor.SSDL_VIDEO_ARC_AUTO(全屏显示)
     * {@link Vendor.SSDL_VIDEO_ARC_4x3}， 4:3
     * {@link Vendor.SSDL_VIDEO_ARC_16x9}，16:9
     * {@link Vendor.SSDL_VIDEO_ARC_16x10}，16:10
     * {@link Vendor.SSDL_VIDEO_ARC_21x9}，21:9
     * {@link Vendor.SSDL_VIDEO_ARC_21x9_Ext}，21:4
     */
    int getAspectRatioStatus();

    /**
     * Reset picture int.
     * 恢复出厂图像数据
     */
    int resetPicture();

    /**
     * Gets colorTemp.
     * 获取色温信息
     * @return the int， 0： 中立，1：热，2：冷
     */
    int getColorTemp();

    /**
     * Set colorTemp.
     * 设置色温
     * @param i the 0： 中立，1：热，2：冷
     */
    void setColorTemp(int i);

    /**
     * Returns an int, while the setter takes a ColorRange. Nothing here converts between the two.
     */
    int getHdmiColorRange();

    /**
     * Unlike most setters in this interface, this one reports an int result.
     */
    int setHdmiColorRange(ColorRange colorRange);

    /**
     * Set hdmi mode.
     * 设置HDMI模式 0: 自动，1：强制
     *
     * @param isEnabled the enabled
     */
    void setHdmiMode(boolean isEnabled);

    /**
     * Gets hdmi mode.
     * 获取HDMI模式， false: 自动，true：强制
     * @return the hdmi mode
     */
    boolean getHDMIMode();

    /**
     * Gets wb red gain.
     *获取红色增益
     * @return the wb red gain
     */
    int getWhiteBalanceRedGain();

    /**
     * Sets wb red gain.
     * 设置红色增益
     * @param value the value
     * @return the wb red gain
     */
    int setWhiteBalanceRedGain(int value);

    /**
     * Gets wb green gain.
     * 获取绿色增益
     * @return the wb green gain
     */
    int getWhiteBalanceGreenGain();

    /**
     * Set wb green gain int.
     * 设置绿色增益
     * @param value the value
     * @return the wb green gain
     */
    int setWhiteBalanceGreenGain(int value);

    /**
     * Gets wb blue gain.
     * 获取蓝色增益
     * @return the wb blue gain
     */
    int getWhiteBalanceBlueGain();

    /**
     * Set wb blue gain int.
     * 设置蓝色增益
     * @param value the value
     * @return the wb blue gain
     */
    int setWhiteBalanceBlueGain(int value);

    /**
     * Gets wb offset.
     *
     * @param eWbRgbType ColorType.WHITE, ColorType.RED, ColorType.GREEN, ColorType.BLUE
     * @return the wb offset
     */
    int getWhiteBalanceOffSet(ColorType eWbRgbType);

    /**
     * Set wb offset int.
     *
     * @param eWbRgbType ColorType.WHITE, ColorType.RED, ColorType.GREEN, ColorType.BLUE
     * @param value      the value
     * @return the wb offset
     */
    int setWhiteBalanceOffSet(ColorType eWbRgbType, int value);

    /**
     * Sets picture mode.
     *
     * @param pictureMode PictureMode.Brightness,
     *                    PictureMode.Vivid,
     *                    PictureMode.Natural,
     *                    PictureMode.Comfort,
     *                    PictureMode.Game,
     *                    PictureMode.User,
     *                    PictureMode.PC,
     *                    PictureMode.Movie
     * @return the picture mode
     */
    boolean setPictureMode(int pictureMode);

    /**
     * Gets picture mode.
     *
     * @return the picture mode
     */
    int getPictureMode();

    /**
     * Reset audio.
     * 恢复出厂声音数据
     */
    void resetAudio();

    /**
     * Set audio mode.
     *
     * @param audioMode AudioMode.USER: USER_module,
     *                  AudioMode.STANDARD: Standard_module,
     *                  AudioMode.MUSIC: MUSIC_module,
     *                  AudioMode.SOFT: SOFT_module,
     *                  AudioMode.MOVIE: MOVIE_module
     */
    void setAudioMode(int audioMode);

    /**
     * Gets audio mode.
     *
     * @return the audio mode
     */
    int getAudioMode();

    /**
     * Sets user sound mode eff band param.
     *
     * @param eSoundModeEffectBand
     *                             SoundModeEffectBand.EQ_120HZ,
     *                             SoundModeEffectBand.EQ_500HZ,
     *                             SoundModeEffectBand.EQ_1500HZ,
     *                             SoundModeEffectBand.EQ_5KHZ,
     *                             SoundModeEffectBand.EQ_10KHZ
     * @param value   0-100
     */
    void setUserSoundModeEffectBandParam(SoundModeEffectBand eSoundModeEffectBand, int value);

    /**
     * Gets user sound mode eff band param.
     *
     * @param eSoundModeEffectBand
     *                             SoundModeEffectBand.EQ_120HZ,
     *                             SoundModeEffectBand.EQ_500HZ,
     *                             SoundModeEffectBand.EQ_1500HZ,
     *                             SoundModeEffectBand.EQ_5KHZ,
     *                             SoundModeEffectBand.EQ_10KHZ
     * @return the user sound mode eff band param
     */
    int getUserSoundModeEffectBandParam(SoundModeEffectBand eSoundModeEffectBand);

    /**
     * Reset user sound mode eff band param.
     */
    void resetUserSoundModeEffectBandParam();

    /**
     * The parameter is named left, but getBalanceLevel returns a single int. Keep the two in the
     * same scale.
     */
    void setBalanceLevel(int left);

    int getBalanceLevel();

    /**
     * The setter reports success as a boolean, while the getter returns the enum itself.
     */
    boolean setAudioOutputDevice(AudioDeviceType eAudioDevice);

    AudioDeviceType getCurrentAudioOutputDevice();

    /**
     * The getter and setter both use a plain int with no constants declared here.
     */
    int getDynamicBacklight();

    void setDynamicBacklight(int i);


    /**
     * Returns an HDMIFormat object rather than a plain int.
     */
    HDMIFormat getHdmiFormatInfo();
}
