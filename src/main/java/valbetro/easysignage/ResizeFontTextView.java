/*
 * After each layout, lowers the text size one pixel at a time until the single-line text fits
 * between the compound paddings or the size reaches 8 px. Text with a line break and zero or
 * negative widths are left alone. The size never grows back when the view widens.
 */
package valbetro.easysignage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

// A TextView that shrinks its text until it fits its width
public class ResizeFontTextView extends TextView {
    private static final float MIN_TEXT_SIZE = 8f;

    public ResizeFontTextView(Context context) {
        super(context);
    }

    public ResizeFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int available = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0 || getText().toString().contains("\n")) {
            return;
        }
        float size = getTextSize();
        // Example: 40 px text measuring 500 px in a 450 px space shrinks until it fits, ending
        // near 36 px.
        while (size > MIN_TEXT_SIZE && getPaint().measureText(getText().toString()) > available) {
            size -= 1f;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
