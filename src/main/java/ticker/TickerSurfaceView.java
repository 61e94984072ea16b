/*
 * Joins the ticker's items into one string and picks speed and colours by source. When the surface
 * is created, it starts a thread that draws a frame about every 16 ms until surfaceDestroyed
 * clears running. Each frame advances the offset by speed pixels and wraps once the text has
 * crossed the whole view. The constructor fixes text, speed, direction, colours and text size;
 * only offset and running change afterwards.
 */
package ticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import objects.Story;
import objects.Tweet;

// Scrolls the ticker's text (tweets, feed items or the custom text) across the layer
public class TickerSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    private static final String SEPARATOR = "   \u2022   ";
    public final String text;
    public final int speed;
    private final boolean leftToRight;
    private final int background;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float offset;
    /**
     * The UI thread writes this flag and the drawing thread reads it; volatile makes the drawing
     * thread see the change.
     */
    private volatile boolean running;

    public TickerSurfaceView(TickerLayout ticker) {
        super(ticker.getContext());
        StringBuilder items = new StringBuilder();
        // Twitter takes precedence: when it is present, any feed is ignored.
        if (ticker.twitter != null) {
            for (Tweet tweet : ticker.twitter.tweets) {
                items.append(tweet.text).append(SEPARATOR);
            }
            speed = ticker.twitter.speed;
            paint.setColor(ticker.getTwitterTickerFontColor());
            background = ticker.getTwitterTickerBGColor();
        } else {
            if (ticker.feed != null) {
                for (Story story : ticker.feed.items) {
                    // A story without a title is shown by its text instead.
                    items.append(story.title != null ? story.title : story.text).append(SEPARATOR);
                }
            }
            // With no feed, the text stays empty and the speed defaults to 5 pixels per frame.
            speed = ticker.feed != null ? ticker.feed.speed : 5;
            // Only media type "rss_ticker" uses the RSS colours; every other non-Twitter ticker
            // uses the plain ticker colours.
            boolean rss = "rss_ticker".equals(ticker.mediaType);
            paint.setColor(rss ? ticker.getRssTickerFontColor() : ticker.getTickerFontColor());
            background = rss ? ticker.getRssTickerBGColor() : ticker.getTickerBGColor();
        }
        text = items.toString();
        // Only direction "1" scrolls left to right; any other value, null included, scrolls right
        // to left.
        leftToRight = "1".equals(ticker.direction);
        // The text size is 45% of the ticker height; a 100 px ticker gets 45 px text.
        paint.setTextSize(ticker.height * 0.45f);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        running = true;
        // Each surface creation starts a new drawing thread, which ends when running turns false.
        new Thread(this).start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        running = false;
    }

    @Override
    public void run() {
        while (running) {
            // lockCanvas can return null when the surface is unavailable; that frame is skipped,
            // but the loop keeps going.
            Canvas canvas = getHolder().lockCanvas();
            if (canvas != null) {
                drawFrame(canvas);
                getHolder().unlockCanvasAndPost(canvas);
            }
            try {
                // A 16 ms pause gives roughly 60 frames a second.
                Thread.sleep(16);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    // One frame: the text moved on by the speed, starting over once it has gone past
    void drawFrame(Canvas canvas) {
        // Example: text 400 px wide in a 1000 px view gives a 1400 px cycle. At speed 5 the offset
        // runs 5, 10 … 1395, then wraps to 0.
        float textWidth = paint.measureText(text);
        offset = (offset + speed) % (textWidth + getWidth());
        // Right to left, x starts at the view width, with the text just off the right edge, and
        // falls toward -textWidth, just off the left edge. Left to right mirrors this, starting at
        // -textWidth.
        float x = leftToRight ? offset - textWidth : getWidth() - offset;
        canvas.drawColor(background);
        // Ascent is negative, so this baseline places the glyphs' vertical midpoint at the view's
        // centre.
        canvas.drawText(text, x, (getHeight() - paint.ascent() - paint.descent()) / 2, paint);
    }
}
