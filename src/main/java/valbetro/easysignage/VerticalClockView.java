/*
 * Measures with width and height swapped and draws the text layout turned 90° anticlockwise, so
 * the clock reads from bottom to top. Both steps are needed together: the swapped measurement
 * gives the rotated text the room it needs.
 */
package valbetro.easysignage;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextClock;

// A clock turned a quarter for portrait ticker headers
public class VerticalClockView extends TextClock {

    public VerticalClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The parent's measure ran with swapped specs, so swapping the results back makes the view
        // tall and narrow.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Moving to the bottom edge before rotating by −90° puts the text's top-left corner at the
        // view's bottom-left, and the text runs upward.
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }
}
