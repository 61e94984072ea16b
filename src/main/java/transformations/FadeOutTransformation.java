/*
 * Shifts each page back by the pager's slide distance so that pages stay in place, and fades them
 * by 1 − |position|, which gives a cross-fade.
 */
package transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FadeOutTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        view.setTranslationX(-position * view.getWidth());
        view.setAlpha(1 - Math.abs(position));
    }
}
