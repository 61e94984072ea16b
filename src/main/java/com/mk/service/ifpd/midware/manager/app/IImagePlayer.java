/*
 * Declares an image-display contract in which every operation except initImagePlayer and
 * setDisplay reports an int result.
 */
package com.mk.service.ifpd.midware.manager.app;

import android.view.Surface;

public interface IImagePlayer {

    void initImagePlayer();

    int setDataSource(String path);

    int prepare();

    int start();

    int show();

    int release();

    int showImage(String path);

    void setDisplay(Surface surface);

    /**
     * The crop area is given by its four edges rather than by an origin and a size.
     */
    int setCropRect(int left, int top, int right, int bottom);

    int setSampleSurfaceSize(int width, int height, int angle);

    int setRotate(float angle, int usingCarousel);

    int setRotateScale(float sx, float sy, float angle, int usingCarousel);

    int setTranslate(float dx, float dy);

    int setHWScale(float scale);

    int setScale(float sx, float sy, int usingCarousel);
}
