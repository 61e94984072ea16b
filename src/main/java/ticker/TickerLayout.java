/*
 * Builds the on-screen view for one ticker media item. The constructor parses the item's attribute
 * fields into a Twitter or a Feed object, plus speed, direction, colours and a clock flag.
 * addViews then stacks a TickerSurfaceView with a header strip on top, and it must run after the
 * constructor because it reads those parsed fields. The header layout is chosen from two
 * orientation readings, getRealOrientation and the configured shared.main.orientation, and its
 * length scales with a screen dimension and shared.main.widthScale. clean, or detaching from the
 * window, removes every child again. The colour getters turn the stored hex strings into ints with
 * fixed fallbacks.
 */
package ticker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import valbetro.easysignage.R;
import valbetro.easysignage.VerticalClockView;
import valbetro.easysignage.shared;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import objects.Feed;
import objects.Twitter;

import roomdb.Media;

public class TickerLayout extends RelativeLayout {

    public int width;
    /**
     * This is a default only: the constructor overwrites it with the layer height, which then sets
     * the header's thickness and the logo size.
     */
    public int height = 120;
    public TickerSurfaceView tickerSurface;
    /**
     * True between addViews and clean, so callers can tell whether the children are currently
     * attached.
     */
    public boolean viewAdded = false;
    public String mediaType = "";
    public Twitter twitter;
    public Feed feed;
    /**
     * Holds "1" when the media's attr_3 flag is true and "0" otherwise, and is set this way for
     * both Twitter and Feed tickers.
     */
    public String direction = "0";
    Media media;

    /**
     * These hex defaults stay in use until attr_4 or attr_5 supply a colour for the matching data
     * type. The colour getters fall back to the same literals when a stored string cannot be
     * parsed.
     */
    private String TickerFontColor = "#FFFFFF";
    private String TickerBGColor = "#04416e";
    private String TwitterTickerBGColor = "#2196f3";
    private String TwitterTickerFontColor = "#FFFFFF";
    private String RssTickerBGColor = "#04416e";
    private String RssTickerFontColor = "#FFFFFF";
    /**
     * Set only for a custom_ticker whose attr_6 is "1", and only then does initLogo build a clock
     * header for that type.
     */
    private boolean showTime = false;

    public TickerLayout(Context context, long LayerWidth, long LayerHeight, Media media)
    {
        super(context);
        // media and mediaType must be set before parsing, because getTickerDataFromString branches
        // on mediaType and reads attr_2 to attr_6 from media.
        this.media = media;
        mediaType = media.getDataType();
        getTickerDataFromString(media.getAttr_1());
        width = (int)LayerWidth;
        height = (int)LayerHeight;
        // The layer fills its parent. The width and height fields only size the header and logo,
        // not this layout.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        this.setLayoutParams(params);
    }

    public void addViews()
    {
        setBackgroundColor(Color.BLUE);

        // The surface is added first so the header added in initLogo draws above it. The surface
        // is also published through shared.main.surfaceView for code outside this class.
        addView(tickerSurface = new TickerSurfaceView(this));
        shared.main.surfaceView = tickerSurface;
        initLogo(media);
        viewAdded = true;
    }

    private void getTickerDataFromString(String tickerObj)
    {
        Gson g = new Gson();
        // Only twitter_ticker parses into Twitter. Every other data type, including rss_ticker and
        // custom_ticker, parses into Feed.
        if(mediaType.equals("twitter_ticker"))
        {
            twitter = g.fromJson(tickerObj, Twitter.class);
            if(twitter != null) {
                // attr_2 holds the speed. A value parseInt rejects, including null, falls back to
                // 5: "8" gives 8, while "fast" gives 5. If Gson yields null, no speed is stored at
                // all.
                try {
                    twitter.speed = Integer.parseInt(media.getAttr_2());
                } catch (Exception er) {
                    twitter.speed = 5;
                }
            }
            if(media.getAttr_3())
                direction = "1";
            else
                direction = "0";
        }
        else
        {
            feed = g.fromJson(tickerObj, Feed.class);
            if(feed != null) {
                try {
                    feed.speed = Integer.parseInt(media.getAttr_2());
                } catch (Exception er) {
                    feed.speed = 5;
                }
            }
            if(media.getAttr_3())
                direction = "1";
            else
                direction = "0";
        }

        // A null or empty attr_4 keeps the default font colour. A non-empty value goes only to the
        // field for the current data type, and any type other than the three listed is ignored.
        if(media.getAttr_4() != null && !media.getAttr_4().equals(""))
        {
            if(media.getDataType().equals("twitter_ticker")) {
                TwitterTickerFontColor = media.getAttr_4();
            }
            else if(media.getDataType().equals("rss_ticker")) {
                RssTickerFontColor = media.getAttr_4();
            }
            else if(media.getDataType().equals("custom_ticker")) {
                TickerFontColor = media.getAttr_4();
            }
        }
        // attr_5 overrides the background colour under the same rules as attr_4 above.
        if(media.getAttr_5() != null && !media.getAttr_5().equals(""))
        {
            if(media.getDataType().equals("twitter_ticker")) {
                TwitterTickerBGColor = media.getAttr_5();
            }
            else if(media.getDataType().equals("rss_ticker")) {
                RssTickerBGColor = media.getAttr_5();
            }
            else if(media.getDataType().equals("custom_ticker")) {
                TickerBGColor = media.getAttr_5();
            }
        }

        showTime = false;
        if(media.getDataType().equals("custom_ticker") && media.getAttr_6().equals("1"))
        {
            showTime = true;
        }
    }

    private void initLogo(Media media)
    {
        // The logo side is 30 percent of the layer height using integer division, so a height of
        // 120 gives 36.
        int logoWidth = (height * 30)/100;

        LayoutInflater mInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View header = null;

        // The real orientation picks which screen dimension the header length is scaled from. The
        // configured shared.main.orientation picks the header layout and which side of the params
        // gets that length. Values 0 and 8 are handled as one pair, and 1 and 9 as the other.
        int orientation = shared.main.getRealOrientation();
        if(orientation == 0 || orientation == 8)
        {
            // This local width shadows the field and holds the screen width from shared.main. A
            // width of 1920 with widthScale 1920 gives a header 250 long, while 1080 with 1920
            // gives 140 after integer division.
            int width = shared.main.width;
            if(shared.main.orientation == 0 || shared.main.orientation == 8)
            {
                header = mInflater.inflate(R.layout.ticker_header, null, false);
                int headerWidth = (width * 250) / shared.main.widthScale;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(headerWidth, height);
                header.setLayoutParams(params);
                RelativeLayout headerLayout = header.findViewById(R.id.headerLayout);
                headerLayout.setBackgroundColor(getResources().getColor(R.color.colorTextLight));
            }
            else if (shared.main.orientation == 1 || shared.main.orientation == 9)
            {
                header = mInflater.inflate(R.layout.ticker_header_portrait, null, false);
                int headerHeight = (width * 250) / shared.main.widthScale;
                // Compared with the branch above, the sides are swapped: the layer height becomes
                // the header's width and the scaled length becomes its height.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(height, headerHeight);
                header.setLayoutParams(params);
                RelativeLayout headerLayout = header.findViewById(R.id.headerLayout);
                headerLayout.setBackgroundColor(getResources().getColor(R.color.colorTextLight));
            }
        }
        else if(orientation == 1 || orientation == 9)
        {
            // This local height shadows the field, so the layer thickness is read as this.height
            // below. Here height is the screen height used for the header length.
            int height = shared.main.height;
            if(shared.main.orientation == 0 || shared.main.orientation == 8)
            {
                header = mInflater.inflate(R.layout.ticker_header_reverse, null, false);
                int headerWidth = (height * 250) / shared.main.widthScale;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.height, headerWidth);
                header.setLayoutParams(params);
                RelativeLayout headerLayout = header.findViewById(R.id.headerLayout);
                headerLayout.setBackgroundColor(getResources().getColor(R.color.colorTextLight));
            }
            else if (shared.main.orientation == 1 || shared.main.orientation == 9)
            {
                header = mInflater.inflate(R.layout.ticker_header_portrait_reverse, null, false);
                int headerHeight = (height * 250) / shared.main.widthScale;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(headerHeight, this.height);
                header.setLayoutParams(params);
                RelativeLayout headerLayout = header.findViewById(R.id.headerLayout);
                headerLayout.setBackgroundColor(getResources().getColor(R.color.colorTextLight));
            }
        }

        // txtName and logo are looked up in whichever header was inflated, so each of the four
        // layouts chosen above is expected to provide txtName, logo and headerLayout views.
        TextView txtName = header.findViewById(R.id.txtName);

        ImageView logo = header.findViewById(R.id.logo);
        // The logo starts hidden. The branches below load an image into it and size it to a
        // logoWidth square.
        logo.setVisibility(View.GONE);

        // Each data type sets the whole layer's background, not just the header's. The header is
        // added only when the parsed object is non-null, so a null Twitter or Feed leaves the
        // layer with just the surface.
        if(media.getDataType().equals("twitter_ticker"))
        {
            if(twitter != null) {
                setBackgroundColor(getTwitterTickerBGColor());

                if(twitter.account != null) {
                    // Prefixes the account with @, so an account of news becomes @news. A null
                    // account leaves whatever text the layout defines.
                    txtName.setText("@" + twitter.account);
                }

                Glide.with(this).load(R.drawable.x_logo_black).into(logo);
                RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(logoWidth, logoWidth);
                logo.setLayoutParams(lparams);

                this.addView(header);
            }
        }
        else if(media.getDataType().equals("rss_ticker"))
        {
            if(feed != null) {
                setBackgroundColor(getRssTickerBGColor());

                if(feed.name != null) {
                    txtName.setText(feed.name);
                }

                Glide.with(this).load(R.drawable.rss_logo).into(logo);
                RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(logoWidth, logoWidth);
                logo.setLayoutParams(lparams);

                this.addView(header);
            }
        }
        else if(media.getDataType().equals("custom_ticker"))
        {
            // For custom_ticker, the header inflated above is discarded unless showTime is set.
            // Without a clock, no header is added at all.
            if(feed != null) {
                setBackgroundColor(getTickerBGColor());
                logo.setVisibility(View.GONE);
                // Clock headers follow the same orientation pairing as the plain headers. When the
                // two readings disagree, the portrait clock layout with a VerticalClockView is
                // used. When they agree, ticker_header_clock with a TextClock is used.
                if(showTime) {
                    // Replace the header with a clock header
                    if (orientation == 0 || orientation == 8) {
                        int width = shared.main.width;
                        if (shared.main.orientation == 0 || shared.main.orientation == 8) {
                            header = mInflater.inflate(R.layout.ticker_header_clock, null, false);
                            TextClock txtClock = header.findViewById(R.id.txtClock);
                            int headWidth = (width * 250) / shared.main.widthScale;
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(headWidth, height);
                            header.setLayoutParams(params);
                            // The clock's time zone is set only when settings supply one;
                            // otherwise the clock keeps its own default.
                            if(shared.main.loadedSettings.timezone != null)
                                txtClock.setTimeZone(shared.main.loadedSettings.timezone);
                            LinearLayout headerLayout = header.findViewById(R.id.headerLayout);
                            headerLayout.setBackgroundColor(getResources().getColor(R.color.colorTextLight));
                        } else if (shared.main.orientation == 1 || shared.main.orientation == 9) {
                            header = mInflater.inflate(R.layout.ticker_header__clock_portrait, null, false);
                            VerticalClockView txtClock = header.findViewById(R.id.txtClock);
                            int headWidth = (width * 250) / shared.main.widthScale;
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(height, headWidth);
                            header.setLayoutParams(params);
                            if(shared.main.loadedSettings.timezone != null)
                                txtClock.setTimeZone(shared.main.loadedSettings.timezone);
                            LinearLayout headerLayout = header.findViewById(R.id.headerLayout);
                            headerLayout.setBackgroundColor(getResources().getColor(R.color.colorTextLight));
                        }
                    } else if (orientation == 1 || orientation == 9) {
                        int height = shared.main.height;
                        if (shared.main.orientation == 0 || shared.main.orientation == 8) {
                            header = mInflater.inflate(R.layout.ticker_header__clock_portrait, null, false);
                            VerticalClockView txtClock = header.findViewById(R.id.txtClock);
                            int headWidth = (height * 250) / shared.main.widthScale;
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.height, headWidth);
                            header.setLayoutParams(params);
                            if(shared.main.loadedSettings.timezone != null)
                                txtClock.setTimeZone(shared.main.loadedSettings.timezone);
                            LinearLayout headerLayout = header.findViewById(R.id.headerLayout);
                            headerLayout.setBackgroundColor(getResources().getColor(R.color.colorTextLight));
                        } else if (shared.main.orientation == 1 || shared.main.orientation == 9) {
                            header = mInflater.inflate(R.layout.ticker_header_clock, null, false);
                            TextClock txtClock = header.findViewById(R.id.txtClock);
                            int headWidth = (height * 250) / shared.main.widthScale;
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(headWidth, this.height);
                            header.setLayoutParams(params);
                            if(shared.main.loadedSettings.timezone != null)
                                txtClock.setTimeZone(shared.main.loadedSettings.timezone);
                            LinearLayout headerLayout = header.findViewById(R.id.headerLayout);
                            headerLayout.setBackgroundColor(getResources().getColor(R.color.colorTextLight));
                        }
                    }

                    this.addView(header);
                }
            }
        }
    }

    public void clean()
    {
        // Removes both the surface and the header. A later addViews rebuilds them from the fields
        // already parsed in the constructor.
        this.removeAllViews();
        viewAdded = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching clears the children, so a reattached layer needs addViews again before it
        // shows anything.
        clean();
    }

    public int getTickerBGColor(){
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as
        // "#12". The catch then returns the same default as the field initializer.
        int color = 0;
        try{
            color = Color.parseColor(TickerBGColor);
        }
        catch (Exception error){
            color = Color.parseColor("#04416e");
        }
        return color;
    }

    public int getTickerFontColor(){
        // Falls back to the field's initial literal "#FFFFFF" when the stored font colour cannot
        // be parsed.
        int color = 0;
        try{
            color = Color.parseColor(TickerFontColor);
        }
        catch (Exception error){
            color = Color.parseColor("#FFFFFF");
        }
        return color;
    }

    public int getTwitterTickerBGColor(){
        // Falls back to "#2196f3", the field's initial value, on a parse error.
        int color = 0;
        try{
            color = Color.parseColor(TwitterTickerBGColor);
        }
        catch (Exception error){
            color = Color.parseColor("#2196f3");
        }
        return color;
    }

    public int getTwitterTickerFontColor(){
        // Falls back to "#FFFFFF" on a parse error, matching the field's initial value.
        int color = 0;
        try{
            color = Color.parseColor(TwitterTickerFontColor);
        }
        catch (Exception error){
            color = Color.parseColor("#FFFFFF");
        }
        return color;
    }

    public int getRssTickerBGColor(){
        // Falls back to "#04416e" on a parse error, matching the field's initial value.
        int color = 0;
        try{
            color = Color.parseColor(RssTickerBGColor);
        }
        catch (Exception error){
            color = Color.parseColor("#04416e");
        }
        return color;
    }

    public int getRssTickerFontColor(){
        // Falls back to "#FFFFFF" on a parse error, matching the field's initial value.
        int color = 0;
        try{
            color = Color.parseColor(RssTickerFontColor);
        }
        catch (Exception error){
            color = Color.parseColor("#FFFFFF");
        }
        return color;
    }
}
