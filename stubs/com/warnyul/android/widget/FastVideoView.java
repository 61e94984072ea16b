// Stand-in for com.warnyul.android.widget.FastVideoView (the library is not served): a plain video view
// with the members the player calls, here Android's own VideoView.
package com.warnyul.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FastVideoView extends VideoView {

    public FastVideoView(Context context) {
        super(context);
    }

    public FastVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
