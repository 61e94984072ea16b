/*
 * Image view that, when given non-empty text, draws it over the image as a centred banner with a
 * dark translucent background near the bottom edge. The banner is drawn on each onDraw after the
 * image itself, by laying out an off-screen TextView and copying its drawing cache onto the
 * canvas. A static helper measures how tall wrapped text would be at a given pixel size and width.
 */
package valbetro.easysignage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public class TextImageView extends AppCompatImageView {

    String text = "";

    public TextImageView(Context context) {
        super(context);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Does not call invalidate, so the new text shows only after something else triggers a redraw.
     */
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!text.equals("")) {
            TextPaint mTextPaint = new TextPaint();
            mTextPaint.setTextSize(40f);
            mTextPaint.setAntiAlias(true);
            mTextPaint.setColor(getResources().getColor(R.color.colorTextLight));
            mTextPaint.setTextAlign(Paint.Align.CENTER);

            drawTextOnCanvas(canvas, text);
        }
    }

    /**
     * Measures a detached TextView with its text size in pixels, width capped at the given value
     * and height unconstrained, so the result is the wrapped text's height; with width 500, lines
     * wrap at 500 pixels.
     */
    public static int getHeight(Context context, String mystr, int dim, int width) {
        TextView txt = new TextView(context);
        txt.setText(mystr);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, dim);
        int widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        txt.measure(widthMeasureSpec, heightMeasureSpec);
        return txt.getMeasuredHeight();
    }

    // Renders the text as a banner near the bottom of the canvas via a TextView drawing cache
    private void drawTextOnCanvas(final Canvas canvas, String text) {

        TextPaint mTextPaint = new TextPaint();
        mTextPaint.setTextSize(40f);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(getResources().getColor(R.color.colorTextLight));
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        TextView txt = new TextView(getContext());
        txt.setText(text);
        txt.setTextSize(25f);
        txt.setTextColor(getResources().getColor(R.color.colorTextLight));
        txt.setGravity(Gravity.CENTER);

        txt.setDrawingCacheEnabled(true);
        txt.setBackgroundColor(getResources().getColor(R.color.colorDarkTransparent));
        txt.setPadding(20, 20, 20, 20);

        // Banner height is estimated by wrapping the text at the canvas width with the 40-pixel
        // paint, not the TextView's own size, then adding 40 for the 20-pixel top and bottom
        // padding; a 100-pixel layout gives a 140-pixel banner.
        StaticLayout mTextLayout = new StaticLayout(text, mTextPaint, canvas.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
        int mHeight = mTextLayout.getHeight() + 40;
        txt.measure(
                View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY));
        txt.layout(0, 0, txt.getMeasuredWidth(), txt.getMeasuredHeight());

        if (txt.getDrawingCache() != null) {
            // The banner's top sits 200 pixels above the canvas bottom, so on a 1080-pixel canvas
            // a 140-pixel banner spans 880 to 1020.
            canvas.drawBitmap(txt.getDrawingCache(), 0, canvas.getHeight() - 200, mTextPaint);
        }

        txt.setDrawingCacheEnabled(false); // clears the cache
    }
}
