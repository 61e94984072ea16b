/*
 * Builds one ViewPager page for each media item of a layer. instantiateItem picks a view from the
 * item's type or data type: video, camera/input source, image through Glide, WebView, date-time,
 * weather or ticker, plus an empty image page for anything unrecognised. Each page is sized from
 * the layer dimensions, attached to the container and tagged with its position. Expired items,
 * checked with MediaTTL at instantiation time, produce no page. destroyItem detaches pages whose
 * root is a RelativeLayout.
 */
package valbetro.easysignage;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.warnyul.android.widget.FastVideoView;

import datetime.DateTimeView;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;
import java.util.List;

import roomdb.Layer;
import roomdb.Media;

import ticker.TickerLayout;

import weather.ForecastWeatherView;
import weather.SimpleWeatherView;
import weather.WeatherView;

public class MediaPagerAdapter extends PagerAdapter {

    Context mContext;
    Layer layer;
    LayoutInflater mLayoutInflater;
    /**
     * The adapter's own copy of the list, so later changes to the caller's list do not change
     * getCount or the item positions.
     */
    ArrayList<Media> media = new ArrayList<>();

    public MediaPagerAdapter(Context context, Layer layer, List<Media> orignallist) {
        mContext = context;
        this.layer = layer;
        mLayoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        media.clear();
        media.addAll(orignallist);
    }

    @Override
    public int getCount() {
        return media.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are returned directly as the key objects, so identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        System.gc();

        // TTL is checked each time a page is built, so an item can expire between builds of the
        // same position.
        if (MediaTTL.isMediaExpired(media.get(position))) {
            return null;
        }

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        View itemView = null;
        // The branch order matters because some tests read getType and others read getDataType.
        // The first match wins: an item whose type is "video" takes this branch whatever its data
        // type.
        if (media.get(position).getType().equals("video") || media.get(position).getType().equals("video_url")) {
            itemView = inflater.inflate(R.layout.video_pager_item, container, false);
            FastVideoView v = itemView.findViewById(R.id.videoView);
            if (media.get(position).getStretchToFit()) {
                // Stretching fixes the video to the layer's pixel size, with all four parent
                // alignments, and ignores the source aspect ratio.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) layer.getWidth(), (int) layer.getHeight());
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                v.setLayoutParams(lp);
            } else {
                // not stretch
                // for scaling video while aspect ratio maintained its scale need to set width and height to
                // to "wrap_content"
                v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            }

            // Returning true marks the playback error as handled, so the page stays up instead of
            // being reported as failed.
            v.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // swallow playback errors
                    return true;
                }
            });

            container.addView(itemView);

        } else if (media.get(position).getDataType().equals("videoApp")) {
            itemView = inflater.inflate(R.layout.video_pager_item, container, false);
            FastVideoView v = itemView.findViewById(R.id.videoView);
            if (media.get(position).getStretchToFit()) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) layer.getWidth(), (int) layer.getHeight());
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                v.setLayoutParams(lp);
            } else {
                // not stretch
                // for scaling video while aspect ratio maintained its scale need to set width and height to
                // to "wrap_content"
                v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            }

            v.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // swallow playback errors
                    return true;
                }
            });

            container.addView(itemView);

        }
        else if (media.get(position).getDataType().equals("input_source")) {

            // Camera and microphone are needed on API 23+ before the camera view is shown;
            // requestPermission returns true, so the page is still inflated while the request is
            // pending.
            if (shared.main.hasUnauthorizedPermission(shared.main) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!shared.main.requestPermission()) {
                    return null;
                }
            }
            itemView = inflater.inflate(R.layout.iptv_pager_item, container, false);
            // Only the TextureView's size is set here; nothing in this method feeds it frames.
            TextureView videoSurface = itemView.findViewById(R.id.camera_view);
            if (media.get(position).getStretchToFit()) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) layer.getWidth(), (int) layer.getHeight());
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                videoSurface.setLayoutParams(lp);
            } else {
                // not stretch
                // for scaling video while aspect ratio maintained its scale need to set width and height to
                // to "wrap_content"
                videoSurface.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            }
            container.addView(itemView);
        }
        else if (media.get(position).getType().equals("image")) {
            itemView = inflater.inflate(R.layout.image_pager_item, container, false);
            TextImageView iv = itemView.findViewById(R.id.imageView);


            // A 324 x 226 layer is treated as the placeholder size: the image is centred without
            // stretching and the overlay text is cleared, whatever the stretch flag says.
            if (layer.getWidth() == 324 && layer.getHeight() == 226) {
                //default placeholder size, do not stretch image
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setText("");
            }
            else if (media.get(position).getStretchToFit()) {
                // FIT_XY fills the view exactly and may distort; FIT_CENTER keeps the aspect ratio
                // and can leave borders.
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            else {
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            // Glide loads the file asynchronously, so the page is added before the image appears.
            Glide.with(mContext).load(media.get(position).getFullPath()).into(iv);
            container.addView(itemView);

        } else if (media.get(position).getType().equals("web_url")) {

            SentryLogcatAdapter.e("xxxx adding web view","xxxx adding webview" );

            itemView = inflater.inflate(R.layout.web_pager_item, container, false);
            final WebView v = itemView.findViewById(R.id.webView);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            v.setLayoutParams(lp);

            v.getSettings().setJavaScriptEnabled(true);
            v.getSettings().setDomStorageEnabled(true);
            v.setBackgroundColor(Color.TRANSPARENT);
            // Lets page media autoplay without a touch, which an unattended screen cannot supply.
            v.getSettings().setMediaPlaybackRequiresUserGesture(false);
            v.getSettings().setAllowFileAccess(true);
            // Uses cached content even when stale and goes to the network only on a cache miss, so
            // pages can still show offline.
            v.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // Keeps key focus away from the page's inner elements, so remote or keyboard input
            // reaches the activity's handlers.
            v.setDescendantFocusability(v.FOCUS_BLOCK_DESCENDANTS);

            v.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
            // An initial scale of 100 means 100 percent, one CSS pixel per screen pixel.
            v.setInitialScale(100);

            v.setWebChromeClient(new WebChromeClient());

            final String code = media.get(position).getJavascript();

            v.setWebViewClient(new WebViewClient()
            {
                @Override
                public void onPageFinished(WebView view, String url) {

                    // run the media's custom script once the page is loaded
                    if (code != null && !code.equals("")) {
                        // Runs after every page finish, including pages reached through links,
                        // because those load in this same WebView. The script's result is ignored.
                        v.evaluateJavascript(code, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    }
                }

                // Every navigation is kept inside this WebView instead of being handed to another
                // app.
                public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            container.addView(itemView);

        } else if (media.get(position).getType().equals("datetime_apps")) {
            // Date-time and weather views get the raw layer size; tickers below get the size
            // converted by LayerView.
            itemView = new DateTimeView(mContext, layer.getWidth(), layer.getHeight(), media.get(position));
            container.addView(itemView);
        }
        else if (media.get(position).getDataType().equals(WeatherView.WEATHER_SIMPLE)) {
            itemView = new SimpleWeatherView(mContext, layer.getWidth(), layer.getHeight(), media.get(position).getAttr_1(), media.get(position).getUnit());
            container.addView(itemView);

        }
        else if (media.get(position).getDataType().equals(WeatherView.WEATHER_FORECAST)) {
            itemView = new ForecastWeatherView(mContext, layer.getWidth(), layer.getHeight(), media.get(position).getAttr_1(), media.get(position).getUnit());
            container.addView(itemView);
        }
        else if (media.get(position).getDataType().equals("twitter_ticker") || media.get(position).getDataType().equals("rss_ticker") || media.get(position).getDataType().equals("custom_ticker")) {
            itemView = new TickerLayout(mContext, LayerView.getLayerWidth(layer.getWidth()), LayerView.getLayerHeight(layer.getHeight()), media.get(position));
            container.addView(itemView);
        }
        else {
            // AVOIDS TO RETURN NULL VIEW
            itemView = inflater.inflate(R.layout.image_pager_item, container, false);
            container.addView(itemView);
        }

        // Tags such as "pager3" let a page be found by its position.
        itemView.setTag("pager" + position);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Only pages whose root is a RelativeLayout are cleared and detached; removeAllViews drops
        // their children first.
        if (object instanceof RelativeLayout) {
            RelativeLayout l = (RelativeLayout) object; //remove any view kept on the relative layout
            l.removeAllViews();
            container.removeView(l);
        }
    }
}
