/*
 * Runs the player screen. A WebView page calls `handlePlayer` and `handleSoftware` through the
 * "Android" bridge. `applyPlayer` then applies settings, power and brightness schedules and
 * commands on the UI thread, and hands new data to `loadData` when `data.ver` changes. `loadData`
 * runs on a single-thread executor: it fills the temp repository, downloads and md5-checks the
 * needed files, stores what is playable in the main repository, then calls `playContent`.
 * `playContent` chooses the scheduled playlist's layout at `layoutIndex`, builds one `LayerView`
 * per layer, and posts `nextLayout` after the layout's duration. `dataVersion`, `playingPlaylist`,
 * `layoutIndex` and `layerViews` carry the state between these steps.
 */
package valbetro.easysignage;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import multicast.Multicast;

import objects.Data;
import objects.Player;
import objects.Settings;
import objects.Software;

import roomdb.Layer;
import roomdb.Layout;
import roomdb.Media;
import roomdb.Playlist;
import roomdb.Repository;
import roomdb.Schedule;
import roomdb.TempRepository;

import screenshot.UploadImage;

import util.Amino;
import util.Brightness;
import util.DbToJson;
import util.Dialogs;
import util.MD5;
import util.ManageCrowd;
import util.Notification;
import util.PowerManagement;
import util.Sony;
import util.Vestel;
import util.updater;

// The player: takes its state from the CMS page in the WebView, stores and downloads the content, plays its layouts
public class CommonMainActivity extends Activity {

    /**
     * Uses the codes 0, 1, 8 and 9 that `getRealOrientation` returns, and is saved in preferences
     * under "orientation".
     */
    public int orientation = 0;
    public int width, height;
    /**
     * Replaced from the settings' `width_scale` and `height_scale`, and both fall back to
     * 1920x1080 when either one does not parse.
     */
    public int widthScale = 1920, heightScale = 1080;

    public Settings loadedSettings = new Settings();
    public Repository mRepository;
    TempRepository tempRepository;
    public Player player = new Player();
    /**
     * Holds the last `data.ver` taken in. Null means nothing complete is loaded, so the next
     * player with any version loads again.
     */
    public String dataVersion;
    public String account;
    public String localStorage;
    public String screenshotName = "screenshot.jpg";
    public String videoPath;

    public SurfaceView surfaceView;
    public RelativeLayout mainBase;
    RelativeLayout mainLayer;
    public TextView txtPowerOff;
    WebView webView;

    public Notification notification;
    public Dialogs dialog;
    public Amino amino;
    public Vestel vestel;
    PowerModule powerModule;
    BrightnessModule brightnessModule;
    Brightness brightness;

    public Software software;
    public int updateTrial = 0;
    /**
     * `hasCrowd` is saved in preferences. `crowdChecking` records whether the crowd checker is
     * running, and `syncing` whether the multicast group has been joined.
     */
    public boolean hasCrowd = false;
    public ManageCrowd manageCrowd;
    boolean crowdChecking = false;
    boolean syncing = false;
    /**
     * True while either Alt key is held down, per `onKeyDown` and `onKeyUp`.
     */
    public boolean AltKey = false;
    public int overScanStep = 0;

    final Handler handler = new Handler();
    final ExecutorService dataLoader = Executors.newSingleThreadExecutor(); // one data version at a time
    /**
     * The LayerViews now in `mainLayer`, in layer order, and index 0 is the one local sync
     * follows.
     */
    final List<LayerView> layerViews = new ArrayList<>();
    String playingPlaylist;
    /**
     * Position in the playing playlist's layout list. It is reset to 0 when the playlist changes
     * and wrapped by modulo in `playContent`.
     */
    int layoutIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        init();
    }

    public void init() {
        mainBase = findViewById(R.id.mainBase);
        mainLayer = findViewById(R.id.mainLayer);
        txtPowerOff = findViewById(R.id.txtPowerOff);
        webView = findViewById(R.id.webView);

        DisplayMetrics metrics = new DisplayMetrics();
        // Uses real metrics, so the size includes system bars, and `width`/`height` are set before
        // `getRealOrientation` reads them.
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        // A saved orientation wins, otherwise the screen's own orientation is used.
        orientation = PreferenceManager.getDefaultSharedPreferences(this).getInt("orientation", getRealOrientation());
        rotateContent();
        hasCrowd = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("hasCrowd", false);

        // The trailing slash lets file names be appended directly, as with the screenshot path.
        localStorage = getFilesDir().getAbsolutePath() + "/";
        mRepository = new Repository(getApplication());
        tempRepository = new TempRepository(getApplication());
        dialog = new Dialogs();
        notification = new Notification(this, mainBase, loadedSettings.screen_notification);
        powerModule = new PowerModule();
        brightness = new Brightness();
        brightnessModule = new BrightnessModule();
        // Vendor helpers exist only on a matching manufacturer and stay null otherwise, which
        // `executeCmd` checks before rebooting.
        if (getManufacturer().equals("vestel")) vestel = new Vestel();
        if (getManufacturer().equals("amino")) amino = new Amino();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Makes this activity's `@JavascriptInterface` methods callable from the page as
        // `Android`.
        webView.addJavascriptInterface(this, "Android");
        webView.loadUrl(getString(R.string.app_url));

        // The first proof-of-play goes out after one interval, not at start.
        handler.postDelayed(sendProofOfPlay, PROOF_OF_PLAY_INTERVAL);

        // The loading dialog stays up until the first player arrives and replaces it.
        dialog.showLoadingDialog(this, "");
        if (isNetworkConnected()) {
            dialog.updateLoadingDialog("white", getString(R.string.lang_cloud_connecting), "", "");
        } else {
            dialog.updateLoadingDialog("red", getString(R.string.lang_network_not_connected), "", "");
            notification.addIconNotification("wifi_off");
        }
    }

    // The stored proof-of-play stats go to the page on a steady interval
    static final long PROOF_OF_PLAY_INTERVAL = 5 * 60 * 1000L;
    final Runnable sendProofOfPlay = new Runnable() {
        @Override
        public void run() {
            // Reposts itself after each run, and only `onDestroy` removes it.
            DbToJson.generateData(CommonMainActivity.this);
            handler.postDelayed(this, PROOF_OF_PLAY_INTERVAL);
        }
    };

    private boolean isNetworkConnected() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ------------------------------------------------------------------------------------------------
    // The page's entry points
    // ------------------------------------------------------------------------------------------------
    @JavascriptInterface
    public void handlePlayer(String player_json) {
        // Parsing happens on the bridge's thread, and only applying the result moves to the UI
        // thread.
        final Player received = new Gson().fromJson(player_json, Player.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyPlayer(received);
            }
        });
    }

    @JavascriptInterface
    public void handleSoftware(String software_json) {
        // The update check runs on the bridge's thread, and only the dialog is shown on the UI
        // thread.
        software = new Gson().fromJson(software_json, Software.class);
        final updater appUpdater = new updater();
        appUpdater.checkForUpdates(this, software, false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.showUpdateDialog(CommonMainActivity.this, appUpdater);
            }
        });
    }

    void applyPlayer(Player received) {
        player = received;
        notification.removeIconNotification("wifi_off");
        // An unregistered player clears `dataVersion`, so content reloads once it is registered,
        // and shows the message with `player.hash`.
        if (!player.registered) {
            dataVersion = null;
            SpannableString message = new SpannableString(getString(R.string.lang_player_go_to) + " "
                    + getString(R.string.lang_player_url) + " " + getString(R.string.lang_player_add));
            dialog.showMessageDialog(this, message, player.hash, true);
            return;
        }
        // The connected status is shown only while nothing has been loaded yet.
        if (dataVersion == null) {
            dialog.updateLoadingDialog("green", getString(R.string.lang_cloud_connected), player.account != null ? player.account : "", "");
        }
        account = player.account;
        // Null settings become defaults, so `applyPlayerSettings` always has an object to read.
        loadedSettings = player.settings != null ? player.settings : new Settings();
        applyPlayerSettings();

        powerModule.hasPowerManagement = player.powerManagment;
        powerModule.savePowerManagementStatus(player.powerManagment);
        brightnessModule.hasBrightnessManagement = player.brightnessManagement;
        brightnessModule.defaultBrightness = player.defaultBrightness;
        // Keeps a fixed copy of the player for the thread, because a later `applyPlayer` may
        // replace the field meanwhile.
        final Player current = player;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Schedules are written off the UI thread, and the modules read them back on the
                // UI thread only after both writes finish.
                mRepository.updatePMDB(current.powerManagmentSched);
                mRepository.updateBMDB(current.brightnessManagementSched);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        powerModule.readPowerManagementDB();
                        brightnessModule.readBrightnessManagementDB();
                    }
                });
            }
        }).start();

        // The preference is written only when the flag actually changes.
        if (hasCrowd != player.hasCrowd) {
            hasCrowd = player.hasCrowd;
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("hasCrowd", hasCrowd).apply();
        }
        // `crowdChecking` keeps the checker from being scheduled or stopped again on every player
        // update.
        if (manageCrowd != null && hasCrowd != crowdChecking) {
            if (hasCrowd) manageCrowd.scheduleCrowdAppChecker();
            else manageCrowd.stopCountdownTimer();
            crowdChecking = hasCrowd;
        }

        // The command runs on each call whose player carries it, so a command the page keeps
        // sending runs again each time.
        executeCmd();

        // Loads only on a new version: with "5" loaded, "5" again is skipped and "6" loads.
        if (player.data != null && player.data.ver != null && !player.data.ver.equals(dataVersion)) {
            dataVersion = player.data.ver;
            loadData(player.data);
        } else if (player.data == null && dataVersion == null) {
            showEmpty(R.string.lang_wait_content);
        }
    }

    public void applyPlayerSettings() {
        try {
            // Both sizes parse or both reset, so a good width with a bad height still gives
            // 1920x1080.
            widthScale = Integer.parseInt(loadedSettings.width_scale);
            heightScale = Integer.parseInt(loadedSettings.height_scale);
        } catch (NumberFormatException e) {
            widthScale = 1920;
            heightScale = 1080;
        }
        notification.setEnabled(loadedSettings.screen_notification);
        // The group is joined once and left once, following the `local_sync` setting.
        if (loadedSettings.local_sync && !syncing) {
            Multicast.joinMulticast(this, loadedSettings.local_sync_ip);
            Multicast.listen();
            syncing = true;
        } else if (!loadedSettings.local_sync && syncing) {
            Multicast.closeConnection();
            syncing = false;
        }
    }

    public void executeCmd() {
        final String cmd = player.cmd;
        // A null or empty command does nothing, and an unknown one falls through every branch.
        if (cmd == null || cmd.equals("")) return;
        if (cmd.equals("screenshot")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The upload runs off the UI thread and reads `player.uploadURL` when it runs.
                    new UploadImage().upload(CommonMainActivity.this, localStorage + screenshotName, player.uploadURL);
                }
            }).start();
        } else if (cmd.startsWith("brightness_")) {
            brightness.setBrightnessFromString(player.isInternal, cmd);
        } else if (cmd.startsWith("rotate_")) {
            rotateDisplay(cmd);
        } else if (cmd.equals("power_on")) {
            powerCommand(true);
        } else if (cmd.equals("power_off")) {
            powerCommand(false);
        } else if (cmd.equals("reboot")) {
            // Rebooting tries the vendor helper, then the manufacturer check, then a root shell
            // `reboot`.
            if (amino != null) amino.reboot();
            else if (getManufacturer().equals("sony")) new Sony().reboot();
            else util.Shell.execRoot("reboot");
        }
    }

    // ------------------------------------------------------------------------------------------------
    // New data: stored, its files downloaded and checked, then played
    // ------------------------------------------------------------------------------------------------
    void loadData(final Data data) {
        // The single-thread executor runs one data set at a time, off the UI thread.
        dataLoader.execute(new Runnable() {
            @Override
            public void run() {
                // The temp repository is filled first so its schedule queries can pick which media
                // to fetch.
                tempRepository.updateDB(data.schedules, data.playlists, data.layouts, data.layers, data.media);
                List<Media> needed = data.media;
                // With `limited_download`, only the current and next schedules' media are fetched,
                // taking the next one from tomorrow if none is left today. Without a current
                // schedule, the default playlist's media are fetched.
                if (loadedSettings.limited_download) {
                    Schedule current = tempRepository.getCurrentSchedule();
                    if (current != null) {
                        Schedule next = tempRepository.getNextSchedule();
                        if (next == null) next = tempRepository.getNextScheduleTomorrow();
                        needed = tempRepository.getCurrentandNextScheduleMedia(current.getPlaylist(), next != null ? next.getPlaylist() : null);
                    } else {
                        needed = tempRepository.getMediaForDefaultPlaylist();
                    }
                }
                // Starts with all media, so media outside `needed` are not fetched but stay in the
                // stored list.
                List<Media> playable = new ArrayList<>(data.media);
                for (Media m : needed) {
                    // Media without an md5 are never fetched, and a failed fetch removes every
                    // media with that id.
                    if (m.getMd5() != null && !m.getMd5().equals("") && !download(m)) {
                        playable.removeIf(p -> p.getId().equals(m.getId()));
                    }
                }
                if (playable.size() < data.media.size()) dataVersion = null; // a failed download is tried again
                // The main repository only ever gets media whose files passed the check.
                mRepository.updateDB(data.schedules, data.playlists, data.layouts, data.layers, playable);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notification.removeIconNotification("download");
                        notification.removeIconNotification("error");
                        // Clearing `playingPlaylist` makes `playContent` rebuild the views even
                        // for the same single layout.
                        playingPlaylist = null;
                        playContent();
                    }
                });
            }
        });
    }

    // The media's file in local storage, fetched unless it is there with the right md5; false when it does not match
    boolean download(final Media media) {
        File file = new File(media.getFullPath());
        // An existing file with the right md5 is kept without fetching.
        if (file.exists() && media.getMd5().equals(MD5.calculateMD5(file.getPath()).trim())) return true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notification.addIconNotification("download");
                notification.addText(media.getMedia_name());
            }
        });
        // Bytes go to a ".part" file first, so the real path only receives a file whose md5
        // matched.
        File part = new File(file.getPath() + ".part");
        try (InputStream in = new URL(media.getSrc()).openStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            // `read` returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            part.delete();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notification.addIconNotification("error");
                }
            });
            return false;
        }
        // Success needs both an md5 match and the rename, and on failure the ".part" file is
        // removed.
        boolean ok = media.getMd5().equals(MD5.calculateMD5(part.getPath()).trim()) && part.renameTo(file);
        if (!ok) part.delete();
        return ok;
    }

    // ------------------------------------------------------------------------------------------------
    // Playing: the current schedule's playlist, its layouts in turn, one LayerView per layer
    // ------------------------------------------------------------------------------------------------
    final Runnable nextLayout = new Runnable() {
        @Override
        public void run() {
            // Only increments, and `playContent` wraps the index by the list size.
            layoutIndex++;
            playContent();
        }
    };

    void playContent() {
        // Drops any pending advance so only one timer is ever waiting.
        handler.removeCallbacks(nextLayout);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Schedule schedule = mRepository.getCurrentSchedule();
                Playlist playlist = schedule != null ? mRepository.getPlaylistById(schedule.getPlaylist()) : null;
                // Falls back to the current playlist when there is no schedule or its playlist is
                // missing.
                if (playlist == null) playlist = mRepository.getCurrentPlaylist();
                if (playlist == null) {
                    showEmpty(R.string.lang_no_playlists);
                    return;
                }
                // Switching playlists starts again at the first layout.
                if (!playlist.getId().equals(playingPlaylist)) layoutIndex = 0;
                final String playlistId = playlist.getId();
                List<Layout> layouts = mRepository.getLayoutsbyPlaylist(playlistId);
                if (layouts == null || layouts.isEmpty()) {
                    showEmpty(R.string.lang_no_layouts);
                    return;
                }
                // For example, index 5 over 3 layouts becomes 2.
                layoutIndex = layoutIndex % layouts.size();
                final Layout layout = layouts.get(layoutIndex);
                // The duration is in seconds (the post multiplies it by 1000), and 0 means the
                // layout never advances by itself.
                final long duration = mRepository.computeLayoutDurationNow(layout.getId());
                final List<Layer> layers = mRepository.getLayersbyLayout(layout.getId(), playlistId);
                // A single-layout playlist already on screen keeps its views, so a 60 s layout
                // re-arms every 60 s without being rebuilt.
                final boolean sameLayout = playlistId.equals(playingPlaylist) && layouts.size() == 1 && !layerViews.isEmpty();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (layers == null || layers.isEmpty()) {
                            showEmpty(R.string.lang_no_layers);
                        } else if (!sameLayout) {
                            showLayout(layers);
                        }
                        // Set on the UI thread after showing, so the next round compares against
                        // what is actually displayed.
                        playingPlaylist = playlistId;
                        if (duration > 0) handler.postDelayed(nextLayout, duration * 1000L);
                    }
                });
            }
        }).start();
    }

    void showLayout(List<Layer> layers) {
        // Old views are cleaned and dialogs dismissed before the new layers are added.
        clearLayers();
        dialog.dismissAllDialogs(true);
        for (int i = 0; i < layers.size(); i++) {
            // The index `i` ties each view to its layer's position.
            LayerView layerView = new LayerView(mainLayer, mRepository, layers.get(i), this, i);
            mainLayer.addView(layerView);
            layerViews.add(layerView);
        }
    }

    void showEmpty(final int message) {
        // Posts to the UI thread, so background threads in `playContent` can call it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clearLayers();
                dialog.showMessageDialog(CommonMainActivity.this, new SpannableString(getString(message)), "", false);
            }
        });
    }

    void clearLayers() {
        // Each view is cleaned before removal, so its own timers and players stop.
        for (LayerView layerView : layerViews) layerView.clean();
        layerViews.clear();
        mainLayer.removeAllViews();
    }

    public void clearUI() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Also stops the pending layout advance, so nothing rebuilds the views right after
                // clearing.
                handler.removeCallbacks(nextLayout);
                clearLayers();
            }
        });
    }

    // ------------------------------------------------------------------------------------------------
    // Orientation
    // ------------------------------------------------------------------------------------------------
    // The screen's orientation as ActivityInfo names it: 0 landscape, 1 portrait, 8 reverse landscape, 9 reverse portrait
    public int getRealOrientation() {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        boolean turned = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
        // Tells a portrait-native screen from a landscape one. At 1920x1080 with rotation 0,
        // `turned` is false and `width > height` is true, so `naturalPortrait` is false and the
        // result is 0.
        boolean naturalPortrait = turned == (width > height);
        switch (rotation) {
            case Surface.ROTATION_90:
                return naturalPortrait ? 0 : 1;
            case Surface.ROTATION_180:
                return naturalPortrait ? 9 : 8;
            case Surface.ROTATION_270:
                return naturalPortrait ? 8 : 9;
            default:
                return naturalPortrait ? 1 : 0;
        }
    }

    public void rotateView(View view, int degrees, int x, int y, int w, int h) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = w;
        params.height = h;
        view.setLayoutParams(params);
        view.setRotation(degrees);
        view.setTranslationX(x);
        view.setTranslationY(y);
    }

    // The content frame turned as Dialogs.rotateDialog turns a dialog: by the orientation against the screen's
    void rotateContent() {
        // Example: the screen reports 0 and the saved orientation is 1, so (0-1+4)%4 = 3 and the
        // content turns 270°. With 8 saved instead, it turns 180°.
        int degrees = (quarterTurns(getRealOrientation()) - quarterTurns(orientation) + 4) % 4 * 90;
        if (degrees % 180 == 0) rotateView(mainBase, degrees, 0, 0, width, height);
        else rotateView(mainBase, degrees, (width - height) / 2, (height - width) / 2, height, width);
    }

    private static int quarterTurns(int orientation) {
        // Any code other than 1, 8 or 9 counts as no turn.
        return orientation == 1 ? 1 : orientation == 8 ? 2 : orientation == 9 ? 3 : 0;
    }

    public void rotateDisplay(String cmd) {
        try {
            // "rotate_9" gives 9, and a non-number suffix leaves the orientation and screen
            // unchanged.
            orientation = Integer.parseInt(cmd.substring("rotate_".length()));
        } catch (NumberFormatException e) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("orientation", orientation);
        editor.apply();
        rotateContent();
        // Views are rebuilt after rotation so they lay out in the new frame size.
        clearLayers();
        playingPlaylist = null;
        playContent();
    }

    public void overscan(boolean enable) {
    }

    // ------------------------------------------------------------------------------------------------
    // Device
    // ------------------------------------------------------------------------------------------------
    public String getManufacturer() {
        // `Locale.US` keeps lower-casing independent of the device language, for comparison with
        // lowercase literals.
        return Build.MANUFACTURER.toLowerCase(Locale.US);
    }

    public int getResourceId(String name, String type, String packageName) {
        try {
            int id = getResources().getIdentifier(name, type, packageName);
            // `getIdentifier` returns 0 for an unknown name, and both that and an exception become
            // -1.
            return id == 0 ? -1 : id;
        } catch (Exception e) {
            return -1;
        }
    }

    // Rooted: Android's su is installed where root tools put it
    public boolean isRooted() {
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su"}) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    public String getISRooted() {
        return isRooted() ? "YES" : "NO";
    }

    public boolean isEZRPI() {
        return Build.PRODUCT.startsWith("rpi");
    }

    public boolean isRTL() {
        return getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public void launchComponent(Context context, String component) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // The component string is in "package/class" form, and any failure to start it is only
            // logged.
            intent.setComponent(ComponentName.unflattenFromString(component));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public boolean requestPermission() {
        return true;
    }

    public boolean hasUnauthorizedPermission(Activity activity) {
        return false;
    }

    public void evaluateJS(final String script) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // `evaluateJavascript` must be called on the UI thread, and the script's result is
                // ignored.
                webView.evaluateJavascript(script, null);
            }
        });
    }

    // Local sync: layer 0 tells the other screens the page it shows, and shows the page they tell
    public void syncNext(int page) {
        // Sends nothing unless the multicast group is joined.
        if (syncing) Multicast.send(String.valueOf(page));
    }

    public void recieveFromNetwork(String msg) {
        if (layerViews.isEmpty()) return;
        LayerView layerView = layerViews.get(0);
        int page;
        try {
            page = Integer.parseInt(msg.trim());
        } catch (NumberFormatException e) {
            return;
        }
        // Ignores a missing handler, the page already shown, or a page beyond the layer's media.
        if (layerView.handler == null || page == layerView.getCurrentItem() || page >= layerView.media.size()) return;
        layerView.doSync = false;
        // Jumps the slideshow: the pending step is removed, then run at once from the given page.
        layerView.page = page;
        layerView.handler.removeCallbacks(layerView.runSlideshow);
        layerView.handler.post(layerView.runSlideshow);
    }

    // The player's own screen: kept on, and let go to sleep (the vendor classes call these beside their own command)
    public void turnOn() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            }
        });
    }

    public void turnOff() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            }
        });
    }

    void powerCommand(final boolean on) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Power commands run off the UI thread.
                if (on) new PowerManagement().powerOn();
                else new PowerManagement().powerOff();
            }
        }).start();
    }

    public void setFirebaseCrashliticsInstance(String cause) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // `String.valueOf` turns a null account into "null", so the key is always set.
        crashlytics.setCustomKey("account", String.valueOf(account));
        crashlytics.setCustomKey("manufacturer", getManufacturer());
        crashlytics.log(cause);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ALT_LEFT || keyCode == KeyEvent.KEYCODE_ALT_RIGHT) AltKey = true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ALT_LEFT || keyCode == KeyEvent.KEYCODE_ALT_RIGHT) AltKey = false;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Both timers are removed first, so neither can run against views cleared below.
        handler.removeCallbacks(nextLayout);
        handler.removeCallbacks(sendProofOfPlay);
        clearLayers();
        powerModule.clean();
        brightnessModule.clean();
        if (manageCrowd != null) manageCrowd.stopCountdownTimer();
        if (syncing) Multicast.closeConnection();
        dialog.clean();
        // `shutdown` accepts no new loads but lets one already running finish.
        dataLoader.shutdown();
        super.onDestroy();
    }
}
