/*
 * Shrinks and fades ViewPager pages by their distance from the centre, and hides pages more than
 * one page away.
 */
package transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutTransformation implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.65f;
    private static final float MIN_ALPHA = 0.3f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) {
            view.setAlpha(0);
        } else if (position <= 1) {
            // Scale and alpha fall linearly but stop at floors: at position 0.5, scale is
            // max(0.65, 0.5) = 0.65 and alpha is max(0.3, 0.5) = 0.5.
            view.setScaleX(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            view.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            view.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));
        } else {
            view.setAlpha(0);
        }
    }
}
