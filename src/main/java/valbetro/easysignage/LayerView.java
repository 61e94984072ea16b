/*
 * Places one layer of a signage layout on screen as a horizontal pager and plays that layer's
 * media list through it. The constructor scales the layer's design coordinates to pixels, then
 * reads the playlist settings and the media list on background threads. It builds the adapter on
 * the UI thread once both reads are done. If the playlist has manual control and is not a screen
 * saver, user swipes and arrow taps drive playLayerContent, and an idle timer returns to page 0.
 * Otherwise runSlideshow reposts itself through the handler after each item's duration, skipping
 * expired items. Content that has left the screen is stopped by garbageCollector once a transition
 * timer fires, and clean() tears everything down, after which the handler is null.
 */
package valbetro.easysignage;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ToxicBakery.viewpager.transforms.AccordionTransformer;
import com.ToxicBakery.viewpager.transforms.BackgroundToForegroundTransformer;
import com.ToxicBakery.viewpager.transforms.CubeInTransformer;
import com.ToxicBakery.viewpager.transforms.CubeOutTransformer;
import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.ToxicBakery.viewpager.transforms.DepthPageTransformer;
import com.ToxicBakery.viewpager.transforms.FlipHorizontalTransformer;
import com.ToxicBakery.viewpager.transforms.FlipVerticalTransformer;
import com.ToxicBakery.viewpager.transforms.ForegroundToBackgroundTransformer;
import com.ToxicBakery.viewpager.transforms.RotateDownTransformer;
import com.ToxicBakery.viewpager.transforms.RotateUpTransformer;
import com.ToxicBakery.viewpager.transforms.ScaleInOutTransformer;
import com.ToxicBakery.viewpager.transforms.StackTransformer;
import com.ToxicBakery.viewpager.transforms.TabletTransformer;
import com.ToxicBakery.viewpager.transforms.ZoomInTransformer;
import com.ToxicBakery.viewpager.transforms.ZoomOutSlideTransformer;
import com.bumptech.glide.Glide;
import com.warnyul.android.widget.FastVideoView;

import datetime.DateTimeView;

import hdmi.HdmiInCamera;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import roomdb.Layer;
import roomdb.Media;
import roomdb.MediaStat;
import roomdb.Playlist;
import roomdb.Repository;

import ticker.TickerLayout;

import transformations.FadeOutTransformation;

import weather.ForecastWeatherView;
import weather.SimpleWeatherView;
import weather.WeatherView;

/**
 * A pager that owns its media list, its page index and several timers, all used from the UI
 * thread. Child page views are found by the tag "pager" plus the item's index in media, so the
 * list order and the adapter order must stay the same.
 */
public class LayerView extends SmoothViewPager {
    /**
     * Layer sizes written as width "x" height strings. SIZE_324_226 uses an underscore in its
     * name, but its value has an x like the others.
     */
    public static final String SIZE_1920x1080 = "1920x1080";
    public static final String SIZE_1080x1920 = "1080x1920";
    public static final String SIZE_1920x960 = "1920x960";
    public static final String SIZE_1920x120 = "1920x120";
    public static final String SIZE_300x120 = "300x120";
    public static final String SIZE_535x540 = "535x540";
    public static final String SIZE_535x960 = "535x960";
    public static final String SIZE_1385x960 = "1385x960";
    public static final String SIZE_1385x1080 = "1385x1080";
    public static final String SIZE_1080x120 = "1080x120";
    public static final String SIZE_640x1080 = "640x1080";
    public static final String SIZE_1080x640 = "1080x640";
    public static final String SIZE_535x320 = "535x320";
    public static final String SIZE_535x480 = "535x480";
    public static final String SIZE_324_226 = "324x226";
    public static final String SIZE_1080x1680 = "1080x1680";
    public static final String SIZE_1080x1800 = "1080x1800";
    public static final String SIZE_535x1080 = "535x1080";
    public static final String SIZE_1385x840 = "1385x840";
    /**
     * Bound to the thread that runs the constructor and used for every slideshow post. clean()
     * sets it to null, so nothing that posts through it may run after clean().
     */
    public Handler handler;
    /**
     * runSlideshow holds this lock for a whole slideshow step, and clean() takes it too, so
     * tear-down waits for a step that is in progress.
     */
    public final Object monitor = new Object();
    /**
     * Index into media of the item on screen or, in slideshow mode, of the next item to show once
     * prepareNext has advanced it; incrementPage wraps it to 0.
     */
    public int page = 0;
    /**
     * True only while slideShowRun executes; runSlideshow returns at once when it finds it set, so
     * a second post that lands during a step does nothing.
     */
    public boolean slideShowRunning = false;
    public Runnable runSlideshow;

    /**
     * When true and this is layer index 0, each slideshow step calls shared.main.syncNext(page).
     * Each step sets it back to true, so setting it false from outside skips exactly one sync.
     */
    public boolean doSync = true;
    /**
     * Set by clean(); after that slideShowRun returns without touching views or rescheduling.
     */
    public boolean isDestroyed = false;
    /**
     * Scroll animation length in ms, and also the delay before garbageCollector runs, so the
     * outgoing page is not reset while it is still sliding out.
     */
    final int TRANSITION_DURATION;
    ImageView leftNav;
    ImageView rightNav;
    RelativeLayout mainLayout;
    Context context;
    Layer layer;
    /**
     * updateAdapter stores a copy here when resetCandidate is false; the deferred rebuild in
     * slideShowRun uses the layer field.
     */
    Layer tempLayer;
    /**
     * Stays -1 until the first page change; resetLayers schedules cleanup only when this lies
     * inside the media list.
     */
    int previousPage = -1;
    TextView txtNoContent;
    /**
     * The pixel box of this layer after scaling by getLayerWidth, getLayerHeight, getLeftPosition
     * and getTopPosition; ticker rotation and addNavButtons reuse these values.
     */
    int realWidth;
    int realHeight;
    int realLeft;
    int realTop;
    MediaPlayer currentMediaPlayer;
    /**
     * Idle timer for manual mode. prepareAdapter creates it but does not start it;
     * resetToStartTimer() starts it on each touch or arrow tap.
     */
    CountDownTimer resetToStartTimer;
    /**
     * Periodic reload timer for the current web page. It is one shared field, so a new web page
     * cancels the previous page's timer.
     */
    CountDownTimer webViewReloadTimer;
    /**
     * Runs garbageCollector after the transition duration, or after 20 ms for the short variant;
     * cleanNext picks one based on hasTransition.
     */
    CountDownTimer resetPreviousCountDown;
    CountDownTimer resetPreviousCountDownShort;
    HdmiInCamera hdmiInCamera;
    /**
     * Set to true whenever the adapter is rebuilt with items present.
     */
    boolean send_delete_message = false;
    /**
     * Deferred rebuild flag: slideShowRun rebuilds the adapter only when the cycle comes back to
     * page 0, then clears it.
     */
    boolean needsResetAdapter = false;
    MediaPagerAdapter pagerAdapter;
    /**
     * Filled by the loader thread in the constructor; shuffle reorders it in place, and every
     * index-based lookup reads it.
     */
    List<Media> media = new ArrayList<>();
    /**
     * Seconds of inactivity before manual mode returns to page 0; prepareAdapter turns 0 into 30.
     */
    private int resetTimeout;
    /**
     * Written by the settings thread before the adapter is built; manual mode means manual_control
     * && !is_screen_saver throughout the class.
     */
    private boolean manual_control = false, shuffle_play = false, is_screen_saver = false;
    /**
     * Holds the start time of a slideshow step, then is turned into the elapsed ms so that the
     * next delay is the item's duration minus the time already spent.
     */
    private long time;
    /**
     * Lets a one-item list be scrolled to and started once. After that, a one-item list is only
     * rescheduled and its content keeps running.
     */
    boolean isFirstLoop = true;
    /**
     * Also used as the view id, and only layer 0 calls syncNext.
     */
    int layer_index = 0;
    final int videowallStartDelayTime = 1000;
    /**
     * When true, the next prepared video is not started; onPrepared clears it whatever its value.
     */
    boolean stopPlayOnPrepare = false;
    /**
     * Read once at construction; the value "tpv" selects the path in playLayerContent that stops
     * the video and sets its source on the next frame.
     */
    private final String manufacturer = shared.main.getManufacturer();

    /**
     * Size must be known before addNoContent, which copies realWidth and realHeight. The loader
     * thread joins the settings thread before it posts prepareAdapter, so the mode flags are set
     * when the adapter and timers are chosen.
     */
    public LayerView(final RelativeLayout mainLayout, final Repository mRepository,
                     final Layer layer, final Context context, final int layer_index) {
        super(context);
        TRANSITION_DURATION = 800;
        // The step runs under monitor and passes itself to slideShowRun, which reschedules this
        // same runnable through the handler.
        runSlideshow = new Runnable() {
            @Override
            public void run() {
                if (slideShowRunning) {
                    return;
                }
                synchronized (monitor) {
                    slideShowRunning = true;
                    slideShowRun(this);
                    // Cleared before notifyAll so that a waiter in clean(), or the next post, sees
                    // the step as finished.
                    slideShowRunning = false;
                    monitor.notifyAll();
                }
            }
        };
        this.layer_index = layer_index;
        // The layer index doubles as this view's id.
        setId(layer_index);

        this.layer = layer;
        this.context = context;
        this.mainLayout = mainLayout;
        handler = new Handler();
        // The pager's scroll animation lasts TRANSITION_DURATION, matching resetPreviousCountDown.
        setScrollDuration(TRANSITION_DURATION);

        // The layer's design width and height are scaled to pixels for the current orientation
        // settings.
        realWidth = getLayerWidth(layer.getWidth());
        realHeight = getLayerHeight(layer.getHeight());

        setLayoutParams(new ViewGroup.LayoutParams(realWidth, realHeight));
        // The "content expired" overlay is created here at the layer's pixel size and stays hidden
        // until every item has expired.
        addNoContent();

        // x and y use the same scale factors as width and height, so the layer keeps its
        // proportions and place.
        realLeft = getLeftPosition(layer.getLeft_pos());
        realTop = getTopPosition(layer.getTop_pos());
        setX(realLeft);
        setY(realTop);

        // No edge glow when swiping past the first or last page.
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Reads the four playlist settings by layer id on a background thread, since repository
        // calls are made off the UI thread here.
        final Thread settingsThread = new Thread(new Runnable() {
            @Override
            public void run() {
                manual_control = mRepository.getPlaylistHasManualControl(layer.getId());
                shuffle_play = mRepository.getPlaylistShufflePlay(layer.getId());
                is_screen_saver = mRepository.getPlaylistIs_screen_saver(layer.getId());
                resetTimeout = mRepository.getPlaylistReset_Timeout(layer.getId());
            }
        });
        settingsThread.start();

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Media for this layer is selected by the layer, layout and playlist ids together.
                media = mRepository.getMediabyLayer(layer.getId(), layer.getLayout_id(), layer.getPlaylist_id());
                while (media == null) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    settingsThread.join(); // the playlist's mode is read before the adapter is made
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Adapter and buttons are views, so they are built on the UI thread.
                shared.main.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // prepareAdapter must run first: addNavButtons reads media, and
                        // toggleArrowVisibility reads the adapter's count.
                        prepareAdapter();
                        addNavButtons();
                    }
                });
            }
        });
        thread.start();
        // The cleanup timers are created at construction, so cleanNext and clean() find them in
        // place.
        createResetPreviousTimer();
    }

    /**
     * Returns false if the current item's attr_7 or the layer's transition is "no_transition". Any
     * exception, such as page beyond the list, falls through to true.
     */
    private boolean hasTransition() {
        try {
            if ("no_transition".equals(media.get(page).getAttr_7())) {
                return false;
            }

            if (layer != null && "no_transition".equals(layer.getTransition())) {
                return false;
            }
        } catch (Exception e) {
        }

        return true;
    }

    /**
     * One-shot timers whose onTick does nothing; only onFinish matters. With interval equal to
     * duration there is a single finish after 800 ms or 20 ms.
     */
    private void createResetPreviousTimer() {
        resetPreviousCountDown = new CountDownTimer(TRANSITION_DURATION, TRANSITION_DURATION) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                garbageCollector();
            }
        };
        resetPreviousCountDownShort = new CountDownTimer(20, 20) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                garbageCollector();
            }
        };
    }

    /**
     * Resets every item except the one cleanPage spares, so only the page on screen keeps its
     * video, web page, camera or timers running. Views that are not attached are skipped inside
     * doReset by its tag checks.
     */
    private void garbageCollector() {

        if (media != null) {
            for (int i = 0; i < media.size(); i++) {
                if (cleanPage(i)) {
                    doReset(i);
                    SentryLogcatAdapter.e("yyyy clean", "yyy clean: " + i);
                }
            }
        }
    }

    /**
     * Returns true for every index except the page to keep. In slideshow mode, page has already
     * been advanced by prepareNext when the timer fires, so page - 1 is the item on screen; in
     * manual mode, page is the selected item.
     */
    private boolean cleanPage(int i) {
        int pageToClean = 0;
        if (manual_control && !is_screen_saver) {
            pageToClean = page;
        } else {
            pageToClean = page - 1;
        }
        // Wraps to the last item: if the slideshow is showing the last of 4 items, page is already
        // 0, so -1 becomes 3 and item 3 is spared.
        if (pageToClean < 0) {
            pageToClean = pagerAdapter.getCount() - 1;
        }
        return !(pageToClean == i);
    }

    /**
     * Builds a black, centred "content expired" label. It is added to mainLayout, not to the
     * pager, so removeAllViews in clean() does not remove it.
     */
    private void addNoContent() {
        txtNoContent = new TextView(context);
        txtNoContent.setBackgroundColor(Color.BLACK);
        txtNoContent.setLayoutParams(new ViewGroup.LayoutParams(realWidth, realHeight));
        txtNoContent.setText(context.getString(R.string.lang_content_expired));
        txtNoContent.setTextColor(Color.WHITE);
        txtNoContent.setBackgroundColor(Color.BLACK);
        txtNoContent.setGravity(Gravity.CENTER);
        txtNoContent.setVisibility(View.INVISIBLE);
        mainLayout.addView(txtNoContent);
    }

    /**
     * Creates the previous and next arrows as siblings in mainLayout, sized from the layer. They
     * are always added, but they get listeners only when the layer's showNav is set.
     */
    private void addNavButtons() {

        ViewGroup.LayoutParams lp = getLayoutParams();
        // The default is 6% of the width, e.g. 1920 wide gives 115 px. Narrow layers (width ≤ 535,
        // height ≥ 320) get 10%, e.g. 535 gives 53 px. Short layers (height < 320) get 30% of the
        // height, e.g. 120 gives 36 px.
        int btnSize = (int) (lp.width * 0.06);

        if (lp.width <= 535 && lp.height >= 320) {
            btnSize = (int) (lp.width * 0.1);
        }

        if (lp.height < 320) {
            btnSize = (int) (lp.height * 0.3);
        }

        // Arrows sit 30 px inside the left and right edges and are centred vertically. Example:
        // layer at y 0, height 1080, button 115 gives a top of 540 - 57 = 483.
        int leftPos = (int) (getX() + 30);
        int topPos = (int) (getY() + lp.height / 2 - btnSize / 2);

        int rightPos = (int) (getX() + lp.width - btnSize - 30);
        int rightposTop = (int) (getY() + lp.height / 2 - btnSize / 2);

        // Matches the first of the orientation combinations in which playLayerContent turns ticker
        // layers by -90 degrees, so the arrows are placed in the rotated box instead.
        if (media.size() > 0 && media.get(0).getDataType() != null && (media.get(0).getDataType().equals("twitter_ticker") ||
                media.get(0).getDataType().equals("rss_ticker") || media.get(0).getDataType().equals("custom_ticker"))
                && (shared.main.getRealOrientation() == 0 || shared.main.getRealOrientation() == 8) &&
                (shared.main.orientation == 1 || shared.main.orientation == 9)) {
            // The button is 40% of the layer height. Left and right positions use the height,
            // because the rotated layer is as wide as the unrotated one is tall.
            btnSize = (int) (realHeight * 0.4);

            topPos = (realHeight - realWidth) / 2 + getTopPosition(layer.getTop_pos());
            leftPos = 30;

            rightPos = lp.height - btnSize - 30;
            rightposTop = topPos + lp.height / 2 - btnSize / 2;

            // Computed last, because rightposTop above needs the unadjusted topPos.
            topPos = lp.height / 2 + topPos - btnSize / 2;
        }

        // Both arrows get a dark translucent background and a content description for
        // accessibility services.
        leftNav = new ImageView(context);
        leftNav.setLayoutParams(new RelativeLayout.LayoutParams(btnSize, btnSize));
        leftNav.setX(leftPos);
        leftNav.setY(topPos);
        leftNav.setBackgroundColor(context.getResources().getColor(R.color.colorDarkTransparent));
        leftNav.setImageResource(R.drawable.chevron_left);
        leftNav.setContentDescription(context.getString(R.string.lang_previous));

        rightNav = new ImageView(context);
        rightNav.setLayoutParams(new RelativeLayout.LayoutParams(btnSize, btnSize));
        rightNav.setX(rightPos);
        rightNav.setY(rightposTop);
        rightNav.setBackgroundColor(context.getResources().getColor(R.color.colorDarkTransparent));
        rightNav.setImageResource(R.drawable.chevron_right);
        rightNav.setContentDescription(context.getString(R.string.lang_next));

        mainLayout.addView(leftNav);
        mainLayout.addView(rightNav);

        // Without showNav the arrows stay in the layout but are invisible and have no click
        // handlers.
        if (layer.getShowNav()) {
            leftNav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any arrow tap counts as activity and restarts the idle timer in manual mode.
                    resetToStartTimer();
                    int currentPage = getCurrentItem();

                    // On the first page the left arrow leaves the item at 0.
                    if (currentPage > 0) {
                        currentPage--;
                        setCurrentItem(currentPage);

                    } else if (currentPage == 0) {
                        setCurrentItem(currentPage);
                    }

                    page = currentPage;

                }
            });
            rightNav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetToStartTimer();
                    int currentPage = getCurrentItem();

                    // Advances one item; when showNav is set, onPageSelected hides this arrow on
                    // the last item.
                    currentPage++;
                    setCurrentItem(currentPage);
                    page = currentPage;
                }
            });
            // The pager starts on item 0, so only the right arrow is shown, and only if there are
            // at least two items.
            toggleArrowVisibility(true, false);
        } else {
            leftNav.setVisibility(View.INVISIBLE);
            rightNav.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * started hides the left arrow and ended hides the right one. The right arrow also stays
     * hidden when the adapter is missing or has fewer than 2 items.
     */
    public void toggleArrowVisibility(boolean started, boolean ended) {
        if (started) {
            leftNav.setVisibility(View.INVISIBLE);
        } else {
            leftNav.setVisibility(View.VISIBLE);
        }
        if (ended) {
            rightNav.setVisibility(View.INVISIBLE);
        } else {
            if (pagerAdapter != null && pagerAdapter.getCount() > 1) {
                rightNav.setVisibility(View.VISIBLE);
            } else {
                rightNav.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Scales a design width to pixels as screen dimension × layerWidth / scale, in int arithmetic
     * that truncates. The 0/8 and 1/9 value pairs of orientation and real orientation pick which
     * screen side and scale to use; any other orientation value acts like 0/8. Example: width
     * 1280, widthScale 1920, layerWidth 960 gives 1280 × 960 / 1920 = 640.
     */
    public static int getLayerWidth(long layerWidth) {

        int realOrientation = shared.main.getRealOrientation();
        if (shared.main.orientation == 0 || shared.main.orientation == 8) {
            if (realOrientation == 0 || realOrientation == 8) {
                return (shared.main.width * (int) layerWidth) / shared.main.widthScale;
            } else {
                return (shared.main.height * (int) layerWidth) / shared.main.widthScale;
            }
        } else if (shared.main.orientation == 1 || shared.main.orientation == 9) {
            if (realOrientation == 0 || realOrientation == 8) {
                return (shared.main.height * (int) layerWidth) / shared.main.heightScale;
            } else {
                return (shared.main.height * (int) layerWidth) / shared.main.widthScale;
            }

        } else {
            if (realOrientation == 0 || realOrientation == 8) {
                return (shared.main.width * (int) layerWidth) / shared.main.widthScale;
            } else {
                return (shared.main.height * (int) layerWidth) / shared.main.widthScale;
            }
        }
    }

    /**
     * Height counterpart of getLayerWidth, with the same branch layout. Example: height 1080,
     * heightScale 1080, layerHeight 120 gives 120 px; with height 720 it gives 80.
     */
    public static int getLayerHeight(long layerHeight) {
        int realOrientation = shared.main.getRealOrientation();
        if (shared.main.orientation == 0 || shared.main.orientation == 8) {
            if (realOrientation == 0 || realOrientation == 8) {
                return (shared.main.height * (int) layerHeight) / shared.main.heightScale;
            } else {
                return (shared.main.width * (int) layerHeight) / shared.main.heightScale;
            }
        } else if (shared.main.orientation == 1 || shared.main.orientation == 9) {
            if (realOrientation == 0 || realOrientation == 8) {
                return (shared.main.width * (int) layerHeight) / shared.main.widthScale;
            } else {
                return (shared.main.width * (int) layerHeight) / shared.main.heightScale;
            }
        } else {
            if (realOrientation == 0 || realOrientation == 8) {
                return (shared.main.height * (int) layerHeight) / shared.main.heightScale;
            } else {
                return (shared.main.width * (int) layerHeight) / shared.main.heightScale;
            }

        }
    }

    /**
     * Same formulas as getLayerWidth, so a layer's x offset and width scale by the same factor in
     * every orientation case.
     */
    private int getLeftPosition(long layerX) {

        int realOrientation = shared.main.getRealOrientation();
        if (shared.main.orientation == 0 || shared.main.orientation == 8) {
            if (realOrientation == 0 || realOrientation == 8) {
                return (shared.main.width * (int) layerX) / shared.main.widthScale;
            } else {
                return (shared.main.height * (int) layerX) / shared.main.widthScale;
            }
        } else if (shared.main.orientation == 1 || shared.main.orientation == 9) {
            if (realOrientation == 0 || realOrientation == 8) {
                return (shared.main.height * (int) layerX) / shared.main.heightScale;
            } else {
                return (shared.main.height * (int) layerX) / shared.main.widthScale;
            }

        } else {
            if (realOrientation == 0 || realOrientation == 8) {
                return (shared.main.width * (int) layerX) / shared.main.widthScale;
            } else {
                return (shared.main.height * (int) layerX) / shared.main.widthScale;
            }

        }
    }

    /**
     * Same formulas as getLayerHeight, keeping y and height in step.
     */
    private int getTopPosition(long layerY) {
        int realOrientation = shared.main.getRealOrientation();
        if (shared.main.orientation == 0 || shared.main.orientation == 8) {
            if (realOrientation == 0 || realOrientation == 8) {
                return (shared.main.height * (int) layerY) / shared.main.heightScale;
            } else {
                return (shared.main.width * (int) layerY) / shared.main.heightScale;
            }
        } else if (shared.main.orientation == 1 || shared.main.orientation == 9) {
            if (realOrientation == 0 || realOrientation == 8) {
                return (shared.main.width * (int) layerY) / shared.main.widthScale;
            } else {
                return (shared.main.width * (int) layerY) / shared.main.heightScale;
            }

        } else {
            if (realOrientation == 0 || realOrientation == 8) {
                return (shared.main.height * (int) layerY) / shared.main.heightScale;
            } else {
                return (shared.main.width * (int) layerY) / shared.main.heightScale;
            }

        }
    }

    /**
     * Builds the adapter, installs the page listener, then starts either manual mode on page 0 or
     * the slideshow. It runs once from the constructor's UI post.
     */
    private void prepareAdapter() {
        resetAdapter();
        setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // In manual mode each selection stops the old page and starts the new one. In
                // slideshow mode, slideShowRun has already started the content, so only page is
                // recorded.
                if (manual_control && !is_screen_saver) {
                    previousPage = page;
                    page = position;
                    resetLayers();
                    playLayerContent();
                } else {
                    page = position;
                }
                if (layer.getShowNav()) {
                    // Keeps the arrows in step with swipes: position 0 hides the left arrow, and
                    // the last index hides the right one.
                    toggleArrowVisibility(position == 0, position == (pagerAdapter.getCount() - 1));
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Cancels a previous idle timer so a rebuild does not leave two running.
        if (resetToStartTimer != null) {
            resetToStartTimer.cancel();
        }

        if (manual_control && !is_screen_saver) {
            // Converted to ms with a 1 s tick. Example: 45 gives 45000 ms before onFinish jumps
            // back to item 0; 0 means 30 s.
            if (resetTimeout == 0) {
                resetTimeout = 30;
            }
            resetToStartTimer = new CountDownTimer(resetTimeout * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    setCurrentItem(0);
                }
            };
            // Starts item 0 directly instead of relying on onPageSelected, and drops any queued
            // slideshow steps, since manual mode has none.
            setCurrentItem(0);
            previousPage = page;
            page = 0;
            resetLayers();
            playLayerContent();
            if (handler != null) {
                handler.removeCallbacks(runSlideshow);
            }
        } else {
            // The slideshow starts only when there is at least one item; an empty layer stays
            // idle.
            if (pagerAdapter.getCount() > 0) {
                setCurrentItem(0);
                if (handler != null) {
                    handler.removeCallbacks(runSlideshow);
                    handler.post(runSlideshow);
                }
            }
        }
    }

    /**
     * Restarts the idle countdown from its full length; it has no effect in slideshow mode or
     * before prepareAdapter has created the timer.
     */
    private void resetToStartTimer() {
        if (manual_control && !is_screen_saver) {
            if (resetToStartTimer != null) {
                resetToStartTimer.cancel();
                resetToStartTimer.start();
            }
        }
    }

    /**
     * Every touch on the pager counts as activity before normal swipe handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        resetToStartTimer();
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Maps a transition name to a page transformer; an empty name means the default. Any other
     * unknown name leaves the current transformer in place. The true argument asks the pager to
     * draw pages in reverse order.
     */
    private void setTransitionType(String transitionType) {
        if (transitionType.equals("DefaultTransformer") || transitionType.equals("")) {
            setPageTransformer(true, new DefaultTransformer());
        } else if (transitionType.equals("AccordionTransformer"))
            setPageTransformer(true, new AccordionTransformer());
        else if (transitionType.equals("BackgroundToForegroundTransformer"))
            setPageTransformer(true, new BackgroundToForegroundTransformer());
        else if (transitionType.equals("CubeInTransformer"))
            setPageTransformer(true, new CubeInTransformer());
        else if (transitionType.equals("CubeOutTransformer"))
            setPageTransformer(true, new CubeOutTransformer());
        else if (transitionType.equals("DepthPageTransformer"))
            setPageTransformer(true, new DepthPageTransformer());
        else if (transitionType.equals("FlipHorizontalTransformer"))
            setPageTransformer(true, new FlipHorizontalTransformer());
        else if (transitionType.equals("FlipVerticalTransformer"))
            setPageTransformer(true, new FlipVerticalTransformer());
        else if (transitionType.equals("ForegroundToBackgroundTransformer"))
            setPageTransformer(true, new ForegroundToBackgroundTransformer());
        else if (transitionType.equals("RotateDownTransformer"))
            setPageTransformer(true, new RotateDownTransformer());
        else if (transitionType.equals("RotateUpTransformer"))
            setPageTransformer(true, new RotateUpTransformer());
        else if (transitionType.equals("ScaleInOutTransformer"))
            setPageTransformer(true, new ScaleInOutTransformer());
        else if (transitionType.equals("StackTransformer"))
            setPageTransformer(true, new StackTransformer());
        else if (transitionType.equals("TabletTransformer"))
            setPageTransformer(true, new TabletTransformer());
        else if (transitionType.equals("ZoomInTransformer"))
            setPageTransformer(true, new ZoomInTransformer());
        else if (transitionType.equals("ZoomOutSlideTransformer"))
            setPageTransformer(true, new ZoomOutSlideTransformer());
        else if (transitionType.equals("Fade"))
            setPageTransformer(true, new FadeOutTransformation());
    }

    /**
     * resetCandidate true replaces the layer and rebuilds at once, then restarts the slideshow
     * from item 0. false only keeps a copy and defers the rebuild until the cycle reaches item 0.
     * It also reposts the slideshow when a one-item list left needsRestart set. Both paths use
     * handler, so this must not be called after clean().
     */
    public void updateAdapter(Layer newLayer, boolean resetCandidate) {
        if (resetCandidate) {
            layer = newLayer.copy();
            resetAdapter();
            if (pagerAdapter.getCount() > 0) {
                setCurrentItem(0);
                send_delete_message = true;

                handler.removeCallbacks(runSlideshow);
                handler.post(runSlideshow);
            }
        } else {
            tempLayer = newLayer.copy();
            needsResetAdapter = true;
            if (needsRestart) {
                needsRestart = false;
                handler.removeCallbacks(runSlideshow);
                handler.post(runSlideshow);
            }
        }

    }

    /**
     * A new adapter over the current media list; page views are recreated, so index tags again
     * match the list order.
     */
    private void resetAdapter() {
        pagerAdapter = new MediaPagerAdapter(context, layer, media);
        setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Returns false only on item 0, so the wrap back to the start jumps without animation, or when
     * the item's attr_7 is "no_transition". Every other case returns true.
     */
    private boolean isSmoothScroll() {
        if (page == 0) {
            return false;
        }
        final Media current = media.get(page);
        if (current.getAttr_7().equals("no_transition")) {
            return false;
        }

        if (current.getType().equals("video") || current.getType().equals("video_url")) {
            return true;
        } else if (layer != null && layer.getTransition().equals("Fade")) {
            return true;
        }
        return true;
    }

    /**
     * A null or empty layer transition becomes "", which setTransitionType treats as the default.
     */
    private String getTransformation() {
        if (layer.getTransition() != null && !layer.getTransition().equals("")) {
            return layer.getTransition();
        } else {
            return "";
        }
    }

    /**
     * Set by prepareNext when the list has at most one item; updateAdapter clears it and reposts
     * the slideshow.
     */
    private boolean needsRestart = false;
    /**
     * One slideshow step, checked in this order: destroyed, all items expired, current item
     * expired, index range, deferred rebuild at item 0, sync, shuffle, statistics, then show and
     * schedule. Each return path either posts the next step or leaves the loop idle.
     */
    private void slideShowRun(final Runnable runnable) {
        time = System.currentTimeMillis();
        if (!isDestroyed) {
            txtNoContent.setVisibility(View.INVISIBLE);
            // When everything has expired, the overlay is shown, page still advances, and a
            // rebuild is marked. The handler queue is cleared and the check repeats every 10000
            // ms.
            if (MediaTTL.checkAllMediaExpired(media)) {
                txtNoContent.setVisibility(View.VISIBLE);
                incrementPage();
                resetLayers();
                needsResetAdapter = true;
                handler.removeCallbacks(runnable);
                // Passing null removes every pending callback and message on this handler, not
                // only runSlideshow.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(runnable, 10000);
                return;
            }

            // prepareNext with doRestart advances page and retries after 100 ms, so expired items
            // are passed over in quick steps. If at most one item is still valid, the adapter is
            // marked for a rebuild instead of scrolling.
            if (MediaTTL.isMediaExpired(media.get(page))) {
                if(MediaTTL.getNotExpiredCount(media) > 1){
                    scrollToCurrent();
                }
                else{
                    needsResetAdapter = true;
                }
                prepareNext(runnable, true);
                return;
            }

            // The list can shrink between steps, so an index past the end wraps to 0; an empty
            // list returns without scheduling another step.
            if (page >= media.size()) {
                if (media.size() > 0) {
                    page = 0;
                } else {
                    return;
                }
            }

            // Deferred rebuilds from updateAdapter or from expiry happen only at the start of a
            // cycle.
            if (page == 0 && needsResetAdapter) {
                resetAdapter();
                needsResetAdapter = false;
                send_delete_message = true;
            }

            if (media.size() > 0) {
                // Only the first layer announces each page to shared.main.syncNext.
                if (doSync && layer_index == 0) {
                    shared.main.syncNext(page);
                }
            } else {
                return;
            }

            // The order is reshuffled at the start of each cycle; shuffle also rebuilds the
            // adapter so tags follow the new order.
            if (media.size() > 1 && page == 0 && shuffle_play) {
                shuffle();
            }
            doSync = true;

            collectStatistics(media.get(page));
            // Lists with several items, or the very first step, scroll, start the content and
            // schedule the next step. Later steps of a one-item list only wait out its duration
            // again while its video loops.
            if (isFirstLoop || media.size() > 1) {
                isFirstLoop = false;
                scrollToCurrent();
                playLayerContent();
                prepareNext(runnable, false);
            } else {
                time = System.currentTimeMillis() - time;
                try {
                    // Duration is in seconds. Example: 10 s with 35 ms already spent gives 9965
                    // ms; any exception skips the reschedule.
                    int delayTime = (int) (media.get(page).getDuration() * 1000L - time);
                    handler.removeCallbacks(runnable);
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(runnable, delayTime);
                } catch (Exception e) {

                }
                previousPage = page;
            }

        }
    }

    /**
     * Maps each item's sort value to its duration; items that share a sort value keep only the
     * last duration.
     */
    private HashMap<Long, Long> getDurationArray() {
        HashMap<Long, Long> durations = new HashMap();
        for (Media m : media) {
            durations.put(m.getSort(), m.getDuration());
        }
        return durations;
    }

    /**
     * The transformer is set only for animated moves. Cleanup is scheduled before the move so the
     * timer starts with the transition.
     */
    private void scrollToCurrent() {
        Boolean smoothScroll = isSmoothScroll();
        if (smoothScroll) {
            setTransitionType(getTransformation());
        }
        resetLayers();
        setCurrentItem(page, smoothScroll);
    }

    /**
     * Turns time into the elapsed ms, then computes the wait as the current item's duration minus
     * that. Example: 15 s and 40 ms spent gives 14960 ms, after which page moves on by one.
     * doRestart ignores that delay, clears the queue and retries in 100 ms. One-item lists keep
     * page and set needsRestart.
     */
    private void prepareNext(final Runnable runnable, boolean doRestart) {
        time = System.currentTimeMillis() - time;
        int delayTime = 0;

        if (media.size() > 1) {
            delayTime = (int) (media.get(page).getDuration() * 1000L - time);
            incrementPage();
        } else {
            needsRestart = true;
            delayTime = (int) (media.get(page).getDuration() * 1000L - time);
        }
        if (!doRestart) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, delayTime);
        } else {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(runnable, 100);
        }

    }

    /**
     * Wraps at the adapter count, not the list size. Example: with 3 items, 2 goes to 3, which
     * wraps to 0; previousPage keeps 2.
     */
    private void incrementPage() {
        previousPage = page;
        page++;
        if (page >= pagerAdapter.getCount()) {
            page = 0;
        }
    }

    /**
     * Shuffles media in place, so the adapter is rebuilt to match the new index order.
     */
    private void shuffle() {
        Collections.shuffle(media);
        resetAdapter();
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(Object value) {
        // Backslashes are doubled first so the escapes added after them are not doubled again.
        // Example: a'b becomes a\'b, and a line break becomes \n.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Proof-of-play records go to the repository only when both the global setting and the item
     * allow it. The analytics event uses type, or dataType when type is null, and is not sent when
     * both are null.
     */
    private void collectStatistics(final Media currentMedia) {
        if (shared.main.loadedSettings.proof_of_play && currentMedia.isEnable_proof_of_play()) {
            writeMediaStat(currentMedia);
        }

        if (shared.main.loadedSettings.ga_enabled) {
            // This local shadows the field time, so the slideshow's elapsed-time reckoning is not
            // affected.
            final long time = System.currentTimeMillis();

            if (currentMedia.getType() != null) {
                shared.main.evaluateJS("addMediaPlayEvent('" + currentMedia.getId() + "','" + escapeJs(currentMedia.getMedia_name()) + "','" + escapeJs(currentMedia.getTags()) + "'," +
                        "'" + currentMedia.getType() + "'," + currentMedia.getDuration() + "," + currentMedia.isPlayback_quota() + "," +
                        currentMedia.getPlayback_quote_limit() + "," + time + "," + currentMedia.getPlayback_daily_limit() + ");");
            } else if (currentMedia.getDataType() != null) {
                shared.main.evaluateJS("addMediaPlayEvent('" + currentMedia.getId() + "','" + escapeJs(currentMedia.getMedia_name()) + "','" + escapeJs(currentMedia.getTags()) + "'," +
                        "'" + currentMedia.getDataType() + "'," + currentMedia.getDuration() + "," + currentMedia.isPlayback_quota() + "," +
                        currentMedia.getPlayback_quote_limit() + "," + time + "," + currentMedia.getPlayback_daily_limit() + ");");
            }
        }
    }

    /**
     * Starts the content of the item at page, choosing the first matching branch by type or
     * dataType. Each branch acts only if the page view is found by its "pager" tag with the
     * expected class. doReset has the matching stop logic.
     */
    private void playLayerContent() {
        if (page < media.size()) {
            // Undoes any ticker rotation for 1080x120 and 1920x120 layers before new content is
            // shown.
            resetOrientation();

            setPagingEnabled(true);
            if (media.get(page).getType().equals("video") ||
                    media.get(page).getType().equals("video_url")) {
                if (findViewWithTag("pager" + page) instanceof RelativeLayout) {

                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    final Media currentMedia = media.get(page);
                    final FastVideoView videoView = findViewWithTag("pager" + page).findViewById(R.id.videoView);
                    videoView.setVisibility(View.VISIBLE);

                    final boolean isVideoUrl = "video_url".equals(currentMedia.getType());
                    // For "tpv" the view is hidden and stopped, and the source is set on the next
                    // frame inside post.
                    if (manufacturer.equals("tpv")) {
                        videoView.setVisibility(INVISIBLE);
                        videoView.stopPlayback();
                        videoView.post(() -> {
                            videoView.setVisibility(View.VISIBLE);
                            // For "urlAudio" items the video view is made fully transparent, so
                            // only the sound is noticed.
                            if (media.get(page).getDataType().equals("urlAudio")) {
                                videoView.setAlpha(0.0f);
                            }

                            if (isVideoUrl) {
                                videoView.setVideoURI(Uri.parse(currentMedia.getSrc()));
                                // The source being played is also written to
                                // shared.main.videoPath.
                                shared.main.videoPath = currentMedia.getSrc();
                            } else {
                                videoView.setVideoPath(currentMedia.getFullPath());
                                shared.main.videoPath = currentMedia.getFullPath();
                            }
                        });
                    } else {
                        if (media.get(page).getDataType().equals("urlAudio")) {
                            videoView.setAlpha(0.0f);
                        }

                        if (isVideoUrl) {
                            videoView.setVideoURI(Uri.parse(currentMedia.getSrc()));
                            shared.main.videoPath = currentMedia.getSrc();
                        } else {
                            videoView.setVideoPath(currentMedia.getFullPath());
                            shared.main.videoPath = currentMedia.getFullPath();
                        }
                    }

                    // When the player is ready it is stored in currentMediaPlayer and the volume
                    // is set from the mute flag. It is started unless stopPlayOnPrepare is set,
                    // and that flag is cleared afterwards.
                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            currentMediaPlayer = mp;
                            mp.setVolume(1, 1);
                            if (currentMedia.getMute()) {
                                mp.setVolume(0, 0);
                            }

                            if (!stopPlayOnPrepare) {
                                mp.start();
                            }

                            stopPlayOnPrepare = false;

                            // A single item loops, because the slideshow only reschedules a
                            // one-item list and never restarts its video.
                            if (media == null || media.size() <= 1) {
                                mp.setLooping(true);
                            } else {
                                mp.setLooping(false);
                            }
                        }
                    });

                }
            } else if (media.get(page).getDataType().equals("videoApp")) {
                if (findViewWithTag("pager" + page) instanceof RelativeLayout) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    final FastVideoView videoView = findViewWithTag("pager" + page).findViewById(R.id.videoView);
                    videoView.setVisibility(View.VISIBLE);
                    final Media currentMedia = media.get(page);

                    videoView.setVideoPath(currentMedia.getSrc());
                    shared.main.videoPath = currentMedia.getSrc();

                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.setVolume(1, 1);
                            if (currentMedia.getMute()) {
                                mp.setVolume(0, 0);
                            }
                            mp.start();
                            mp.setLooping(true);
                        }
                    });

                }
            } else if (media.get(page).getType().equals("videoImage")) {
                if (findViewWithTag("pager" + page) instanceof RelativeLayout) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    final FastVideoView videoView = findViewWithTag("pager" + page).findViewById(R.id.videoView);
                    videoView.setVisibility(View.VISIBLE);
                    shared.main.videoPath = media.get(page).getFullPath();
                    videoView.setVideoPath(media.get(page).getFullPath());
                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                            mp.setLooping(true);
                        }
                    });

                    TextImageView imageView = findViewWithTag("pager" + page).findViewById(R.id.imageView);
                    if (media.get(page).getStretchToFit()) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                }
            } else if (media.get(page).getDataType().equals("input_source")) {
                // The HDMI input starts only if requestPermission returns true. A new HdmiInCamera
                // is bound to the page's texture view, and its audio follows the mute flag.
                if (shared.main.requestPermission()) {
                    if (findViewWithTag("pager" + page) instanceof RelativeLayout) {
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        final TextureView textureView = findViewWithTag("pager" + page).findViewById(R.id.camera_view);
                        textureView.setVisibility(View.VISIBLE);
                        // The no-signal text is looked up in the whole pager rather than only in
                        // this page's view.
                        TextView mTextView = findViewById(R.id.no_signal);
                        Handler mHandler = new Handler();
                        hdmiInCamera = new HdmiInCamera(shared.main, textureView, mTextView, mHandler);
                        hdmiInCamera.init();
                        if (media.get(page).getMute()) {
                            hdmiInCamera.EnableHDMIInAudio(false);
                        } else {
                            hdmiInCamera.EnableHDMIInAudio(true);
                        }
                    }
                }
            } else if (media.get(page).getType().equals("image")) {
                if (findViewWithTag("pager" + page) instanceof RelativeLayout) {
                    TextImageView imageView = findViewWithTag("pager" + page).findViewById(R.id.imageView);
                    if (media.get(page).getStretchToFit()) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                    // Glide loads the file into the page's image view; doReset clears it again.
                    Glide.with(context).load(media.get(page).getFullPath()).into(imageView);
                }

            } else if (media.get(page).getType().equals("web_url")) {
                // Web pages get JavaScript, DOM storage, cookies including third-party ones, file
                // access and mixed content. The scale is 100% unless zoom_factor is positive, e.g.
                // 150 gives 150%.
                if (findViewWithTag("pager" + page) instanceof RelativeLayout) {
                    final CustomWebView webview = findViewWithTag("pager" + page).findViewById(R.id.webView);
                    webview.getSettings().setJavaScriptEnabled(true);
                    webview.getSettings().setDomStorageEnabled(true);
                    webview.setBackgroundColor(Color.TRANSPARENT);
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);
                    cookieManager.setAcceptThirdPartyCookies(webview, true);
                    webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
                    webview.getSettings().setAllowFileAccess(true);
                    webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    webview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
                    int zoom_factor = media.get(page).getZoom_factor();
                    webview.setInitialScale(100);
                    if (zoom_factor > 0) {
                        webview.setInitialScale(zoom_factor);
                    }
                    webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    webview.setWebChromeClient(new WebChromeClient());
                    webview.setViewPager(this);
                    final String code = media.get(page).getJavascript();
                    // After each page finishes loading, the item's own JavaScript runs if it is
                    // not empty. Every navigation is loaded in the same view.
                    webview.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            if (code != null && !code.equals("")) {
                                SentryLogcatAdapter.e("nnnnnnn", "nnnnnnnn FINISHED" + code);
                                view.evaluateJavascript(code, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {

                                    }
                                });
                            }
                        }

                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }
                    });
                    webview.loadUrl(media.get(page).getSrc());
                    final String reloadUrl = media.get(page).getSrc();

                    // Refresh is in minutes, e.g. 5 gives 300000 ms. The timer restarts itself on
                    // each finish, so the reload repeats until doReset or clean() cancels it; 0 or
                    // less means no reload.
                    final int reloadTimer = media.get(page).getRefresh();
                    if (reloadTimer * 60 > 0) {
                        if (webViewReloadTimer != null) {
                            webViewReloadTimer.cancel();
                            webViewReloadTimer = null;
                        }
                        webViewReloadTimer = new CountDownTimer(reloadTimer * 60 * 1000, reloadTimer * 60 * 1000) {

                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                if (webview != null) {
                                    webview.loadUrl(reloadUrl);
                                }

                                if (webViewReloadTimer != null) {
                                    webViewReloadTimer.cancel();
                                    webViewReloadTimer.start();
                                }
                            }
                        }.start();
                    }

                }
            } else if (media.get(page).getType().equals("datetime_apps")) {
                // Only "countdown" date-time items need their widget timer started.
                if (findViewWithTag("pager" + page) instanceof RelativeLayout) {
                    if (media.get(page).getDataType().equals("countdown")) {
                        DateTimeView dateTimeView = findViewWithTag("pager" + page);
                        dateTimeView.countDownTimerWidget.start();
                    }
                }
            } else if (media.get(page).getDataType().equals(SimpleWeatherView.WEATHER_SIMPLE)) {
                // Weather views start their own switching timers here, and doReset cancels them.
                if (findViewWithTag("pager" + page) instanceof SimpleWeatherView) {
                    SimpleWeatherView view = findViewWithTag("pager" + page);
                    view.setSwitchTimer();
                }
            } else if (media.get(page).getDataType().equals(WeatherView.WEATHER_FORECAST)) {
                if (findViewWithTag("pager" + page) instanceof ForecastWeatherView) {
                    ForecastWeatherView view = findViewWithTag("pager" + page);
                    view.setSwitchTimer();
                }
            } else if (media.get(page).getDataType().equals("twitter_ticker") ||
                    media.get(page).getDataType().equals("rss_ticker") ||
                    media.get(page).getDataType().equals("custom_ticker")) {
                if (findViewWithTag("pager" + page) instanceof TickerLayout) {
                    if (shared.main.getRealOrientation() == 0 || shared.main.getRealOrientation() == 8) {
                        if (shared.main.orientation == 1) {
                            setLayoutParams(new RelativeLayout.LayoutParams(realHeight, realWidth));
                            setRotation(-90);
                            setX((realWidth - realHeight) / 2 + getLeftPosition(layer.getLeft_pos()));
                            setY((realHeight - realWidth) / 2 + getTopPosition(layer.getTop_pos()));
                        } else if (shared.main.orientation == 9) {
                            setLayoutParams(new RelativeLayout.LayoutParams(realHeight, realWidth));
                            setRotation(-90);
                            setX((realWidth - realHeight) / 2 + getLeftPosition(layer.getLeft_pos()));
                            setY((realHeight - realWidth) / 2 + getTopPosition(layer.getTop_pos()));
                        }
                    } else if (shared.main.getRealOrientation() == 1 || shared.main.getRealOrientation() == 9) {
                        if (shared.main.orientation == 0) {
                            setLayoutParams(new RelativeLayout.LayoutParams(realHeight, realWidth));
                            setRotation(-90);
                            setX((realWidth - realHeight) / 2 + getLeftPosition(layer.getLeft_pos()));
                            setY((realHeight - realWidth) / 2 + getTopPosition(layer.getTop_pos()));
                        } else if (shared.main.orientation == 8) {
                            setLayoutParams(new RelativeLayout.LayoutParams(realHeight, realWidth));
                            setRotation(-90);
                            setX((realWidth - realHeight) / 2 + getLeftPosition(layer.getLeft_pos()));
                            setY((realHeight - realWidth) / 2 + getTopPosition(layer.getTop_pos()));
                        }
                    }
                    if (!((TickerLayout) findViewWithTag("pager" + page)).viewAdded) {
                        ((TickerLayout) findViewWithTag("pager" + page)).addViews();
                    }
                }
            }
        }
    }

    /**
     * Puts 1080x120 or 1920x120 layers back to their unrotated size, position and rotation in the
     * orientation combinations where playLayerContent may have turned them. Other layers are not
     * touched.
     */
    private void resetOrientation() {
        if (shared.main.getRealOrientation() == 0 || shared.main.getRealOrientation() == 8) {
            if (layer != null && layer.getHeight() == 120 && (int) layer.getWidth() == 1080) {
                if (shared.main.orientation == 1 || shared.main.orientation == 9) {
                    setLayoutParams(new RelativeLayout.LayoutParams(realWidth, realHeight));
                    setX(getLeftPosition(layer.getLeft_pos()));
                    setY(getTopPosition(layer.getTop_pos()));
                    setRotation(0);
                }
            }
        } else if (shared.main.getRealOrientation() == 1 || shared.main.getRealOrientation() == 9) {
            if (layer != null && layer.getHeight() == 120 && (int) layer.getWidth() == 1920) {
                if (shared.main.orientation == 0 || shared.main.orientation == 8) {
                    setLayoutParams(new RelativeLayout.LayoutParams(realWidth, realHeight));
                    setX(getLeftPosition(layer.getLeft_pos()));
                    setY(getTopPosition(layer.getTop_pos()));
                    setRotation(0);
                }
            }
        }
    }

    /**
     * Writes one play record on a background thread. The playlist lookup is retried up to 5 more
     * times, 100 ms apart, so it waits about 500 ms at most. The name stored on the item wins over
     * the playlist's name, and the type falls back to dataType as in collectStatistics.
     */
    private void writeMediaStat(final Media currentMedia) {
        Thread statThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Playlist playlist = shared.main.mRepository.getPlaylistById(currentMedia.getPlaylist_id());
                int counter = 0;
                while (playlist == null && counter < 5) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    playlist = shared.main.mRepository.getPlaylistById(currentMedia.getPlaylist_id());
                    counter++;
                }
                String playlistName = "";
                if (currentMedia.getPlaylist_name() != null && !currentMedia.getPlaylist_name().equals("")) {
                    playlistName = currentMedia.getPlaylist_name();
                } else if (playlist != null) {
                    playlistName = playlist.getName();
                }
                MediaStat stat = null;
                long statTime = System.currentTimeMillis();
                if (currentMedia.getType() != null) {
                    stat = new MediaStat(currentMedia.getId(), currentMedia.getMedia_name(), currentMedia.getTags(),
                            currentMedia.getType(), statTime, currentMedia.getDuration(),
                            currentMedia.getPlaylist_id(), playlistName, 1, currentMedia.getPlayback_quote_limit(),
                            currentMedia.getPlayback_daily_limit(), currentMedia.isPlayback_quota());
                } else {
                    stat = new MediaStat(currentMedia.getId(), currentMedia.getMedia_name(), currentMedia.getTags(),
                            currentMedia.getDataType(), statTime, currentMedia.getDuration(),
                            currentMedia.getPlaylist_id(), playlistName, 1, currentMedia.getPlayback_quote_limit(),
                            currentMedia.getPlayback_daily_limit(), currentMedia.isPlayback_quota());
                }

                shared.main.mRepository.addStat(stat);
            }
        });
        statThread.start();
    }

    /**
     * Skips cleanup before the first page change, when previousPage is still -1, or when the list
     * has shrunk below it.
     */
    private void resetLayers() {
        if (previousPage >= 0 && previousPage < media.size()) {
            cleanNext();
        }
    }

    /**
     * Restarts the long timer when the current item animates, so the old page stays intact while
     * it slides away. Otherwise it uses the 20 ms timer. Both end in garbageCollector.
     */
    private void cleanNext() {
        if (resetPreviousCountDown != null) {
            resetPreviousCountDown.cancel();
            if (hasTransition()) {
                resetPreviousCountDown.start();
            } else {
                if (resetPreviousCountDownShort != null) {
                    resetPreviousCountDownShort.cancel();
                    resetPreviousCountDownShort.start();
                }
            }

        }
    }

    /**
     * Stops what playLayerContent started for the item at the given index: videos are hidden and
     * stopped, the camera is released, images are cleared from Glide, web pages are blanked, and
     * countdown, weather and ticker timers are cancelled. Nothing happens when that page's view is
     * not found with the expected class.
     */
    private void doReset(int previousPage) {

        if (media.get(previousPage).getType().equals("video") ||
                media.get(previousPage).getType().equals("video_url") ||
                media.get(previousPage).getType().equals("videoImage") ||
                media.get(previousPage).getDataType().equals("videoApp")) {
            if (findViewWithTag("pager" + previousPage) instanceof RelativeLayout) {
                final FastVideoView videoView = findViewWithTag("pager" + previousPage).findViewById(R.id.videoView);
                videoView.setVisibility(View.INVISIBLE);
                videoView.stopPlayback();
            }
        } else if (media.get(previousPage).getDataType().equals("input_source")) {
            if (findViewWithTag("pager" + previousPage) instanceof RelativeLayout) {
                final TextureView textureView = findViewWithTag("pager" + previousPage).findViewById(R.id.camera_view);
                textureView.setVisibility(View.INVISIBLE);
                if (hdmiInCamera != null) {
                    hdmiInCamera.EnableHDMIInAudio(false);
                    hdmiInCamera.release();
                    hdmiInCamera = null;
                }
            }
        } else if (media.get(previousPage).getType().equals("image")) {
            if (findViewWithTag("pager" + previousPage) instanceof RelativeLayout) {
                TextImageView imageView = findViewWithTag("pager" + previousPage).findViewById(R.id.imageView);
                // Clearing through Glide releases the loaded image from the view.
                Glide.with(context).clear(imageView);
            }

        } else if (media.get(previousPage).getType().equals("web_url")) {
            if (findViewWithTag("pager" + previousPage) instanceof RelativeLayout) {
                final CustomWebView webview = findViewWithTag("pager" + previousPage).findViewById(R.id.webView);
                webview.clearCache(true);
                // Loading about:blank stops the page's scripts and media; the shared reload timer
                // is cancelled with it.
                webview.loadUrl("about:blank");
                if (webViewReloadTimer != null) {
                    webViewReloadTimer.cancel();
                }
            }
        } else if (media.get(previousPage).getType().equals("datetime_apps")) {
            if (media.get(previousPage).getDataType().equals("countdown")) {
                if (findViewWithTag("pager" + previousPage) instanceof DateTimeView &&
                        ((DateTimeView) findViewWithTag("pager" + previousPage)).countDownTimerWidget != null) {
                    ((DateTimeView) findViewWithTag("pager" + previousPage)).countDownTimerWidget.cancel();
                }
            }
        } else if (media.get(previousPage).getDataType().equals(SimpleWeatherView.WEATHER_SIMPLE)) {
            if (findViewWithTag("pager" + previousPage) instanceof SimpleWeatherView) {
                SimpleWeatherView view = findViewWithTag("pager" + previousPage);
                view.cancelTimer();
            }
        } else if (media.get(previousPage).getDataType().equals(WeatherView.WEATHER_FORECAST)) {
            if (findViewWithTag("pager" + previousPage) instanceof ForecastWeatherView) {
                ForecastWeatherView view = findViewWithTag("pager" + previousPage);
                view.cancelTimer();
            }
        } else if ((media.get(previousPage).getDataType().equals("twitter_ticker") ||
                media.get(previousPage).getDataType().equals("rss_ticker") ||
                media.get(previousPage).getDataType().equals("custom_ticker"))) {
            if (findViewWithTag("pager" + previousPage) instanceof TickerLayout) {
                TickerLayout tickerLayout = findViewWithTag("pager" + previousPage);
                tickerLayout.clean();
            }
        }
    }


    /**
     * Stops the current web page and camera while their views still exist, then cancels every
     * timer and marks the view destroyed. It also clears all handler posts and waits on monitor
     * for any running step. The handler is then null, so no later call may post through it.
     */
    public void clean() {
        cleanWebView();
        cleanCameraView();
        isFirstLoop = true;
        if (resetToStartTimer != null) {
            resetToStartTimer.cancel();
        }

        if (webViewReloadTimer != null) {
            webViewReloadTimer.cancel();
        }

        if (resetPreviousCountDown != null) {
            resetPreviousCountDown.cancel();
        }

        if (resetPreviousCountDownShort != null) {
            resetPreviousCountDownShort.cancel();
        }

        isDestroyed = true;
        handler.removeCallbacks(runSlideshow);
        handler.removeCallbacksAndMessages(null);

        // Blocks until a slideshow step that holds the lock has finished, then leaves the flag
        // clear.
        synchronized (monitor) {
            slideShowRunning = false;
            monitor.notifyAll();
        }
        handler = null;
        removeAllViews();
    }

    /**
     * Handles only the current item; pages left earlier were already released by doReset. The
     * texture view is set to GONE rather than INVISIBLE.
     */
    private void cleanCameraView() {
        if (page >= 0 && page < media.size()) {
            if (media.get(page).getDataType().equals("input_source")) {
                if (findViewWithTag("pager" + page) instanceof RelativeLayout) {
                    final TextureView textureView = findViewWithTag("pager" + page).findViewById(R.id.camera_view);
                    textureView.setVisibility(View.GONE);
                    if (hdmiInCamera != null) {
                        hdmiInCamera.EnableHDMIInAudio(false);
                        hdmiInCamera.release();
                        hdmiInCamera = null;
                    }
                }
            }
        }
    }

    /**
     * Blanks the current web page and stops its reload timer, as doReset does for pages that are
     * no longer shown.
     */
    private void cleanWebView() {
        if (page >= 0 && page < media.size()) {
            if (media.get(page).getType().equals("web_url")) {
                if (findViewWithTag("pager" + page) instanceof RelativeLayout) {
                    final CustomWebView webview = findViewWithTag("pager" + page).findViewById(R.id.webView);
                    webview.clearCache(true);
                    webview.loadUrl("about:blank");
                    if (webViewReloadTimer != null) {
                        webViewReloadTimer.cancel();
                    }
                }
            }
        }
    }
}
