package com.TalmeVex.viewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class BackgroundToForegroundTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        float scale = Math.min(1f, Math.max(0.5f, position < 0 ? 1f : Math.abs(1f - position)));
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setTranslationX(position < 0 ? view.getWidth() * position : -view.getWidth() * position * 0.25f);
    }
}
