package com.TalmeVex.viewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class TabletTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        float rotation = (position < 0 ? 30f : -30f) * Math.abs(position);
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(0);
        view.setRotationY(rotation);
    }
}
