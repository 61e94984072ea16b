package com.TalmeVex.viewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CubeInTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        view.setPivotX(position > 0 ? 0 : view.getWidth());
        view.setPivotY(0);
        view.setRotationY(-90f * position);
    }
}
