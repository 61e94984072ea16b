package com.mk.service.ifpd.midware.manager.app;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.view.Surface;

import com.mk.service.ifpd.app.midware.IVideoStateListener;

import java.util.Map;

/**
 * Positions and durations are longs in milliseconds, while video size is an int. Data comes either
 * from a Uri with a header map or from an AssetFileDescriptor.
 */
public interface IMediaPlayer {

    /**
     * 初始化
     */
    void initMediaPlayer();

    /**
     * 设置数据源
     */
    void setDataSource(final Uri uri, final Map<String, String> headers);

    /**
     * 准备异步
     */
    void prepareAsync();

    /**
     * 开始
     */
    void start();

    /**
     * 暂停
     */
    void pause();

    /**
     * 停止
     */
    void stop();

    /**
     * 重新
     */
    void reset();

    /**
     * 释放
     */
    void release();

    /**
     * @return 获取播放器是否在播放
     */
    boolean isPlaying();

    /**
     * @param msec 毫秒
     */
    void seekTo(final long msec, final boolean accurate);

    /**
     * 获取播放时长
     */
    long getCurrentPosition();

    /**
     * 视频时长
     */
    long getDuration();

    /**
     * 视频高
     */
    int getVideoHeight();

    /**
     * 视频宽
     */
    int getVideoWidth();

    /**
     * @param looping 循环
     */
    void setLooping(boolean looping);

    /**
     * @param display 平面
     */
    void setSurface(Surface display);

    /**
     * @param leftVolume  左声道
     * @param rightVolume 右声道
     */
    void setVolume(float leftVolume, float rightVolume);

    /**
     * 设置数据源
     */
    void setAssetFileDataSource(AssetFileDescriptor fd);

    /**
     * The listener type comes from the app.midware package, the same package as the Parcelable
     * types.
     */
    void setIVideoStateListener(IVideoStateListener videoStateListener);
}
