/*
 * Wraps one Room database and its eight DAOs behind plain methods. Read methods forward to a
 * single DAO query on the caller's thread. Write methods go through db.runInTransaction, so each
 * batch of deletes and inserts either all lands or all rolls back. updateDB rebuilds the schedule,
 * playlist, layout, layer and media tables together. Power management, brightness and media stats
 * each have their own replace or delete paths, and deleteDB clears all eight tables at once.
 */
package roomdb;

import android.app.Application;

import java.util.List;
import java.util.concurrent.Callable;

/* Repository serving as the access point to the Room database.
   Queries must be run on a non-UI thread.
 */

public class Repository {
    private PowerManagementDao mPowerManagementDao;
    private BrightnessManagementDao mBrightnessManagementDao;
    private LayerDao mLayerDao;
    private LayoutDao mLayoutDao;
    private MediaDao mMediaDao;
    private PlaylistDao mPlaylistDao;
    private ScheduleDao mScheduleDao;
    private MediaStatDao mMediaStatDao;
    /**
     * Kept so the write methods can open transactions on the same database the DAOs were taken
     * from.
     */
    FlexiDB db;

    /**
     * Each DAO is fetched once here and reused, and all come from the handle stored in db, so one
     * runInTransaction call can cover work across several of them.
     */
    public Repository(Application application) {
        db = FlexiDB.getDatabase(application);
        mPowerManagementDao = db.powerManagementDao();
        mBrightnessManagementDao = db.brightnessManagementDao();
        mLayerDao = db.layerDao();
        mLayoutDao = db.layoutDao();
        mMediaDao = db.mediaDao();
        mPlaylistDao = db.playlistDao();
        mScheduleDao = db.scheduleDao();
        mMediaStatDao = db.mediaStatDao();
    }

    public List<PowerManagement> getPowerManagement() {return mPowerManagementDao.getPowerManagement();}

    public List<BrightnessManagement> getBrightnessManagement() {return mBrightnessManagementDao.getBrightnessManagement();}

    public List<MediaStat> getMediaStat() {return mMediaStatDao.getStat();}

    /**
     * Returns the row whose start and end, taken as local times of day, bracket the current local
     * time. Dates are ignored, and only the first match is returned, or null if none match.
     */
    public Schedule getCurrentSchedule() {
        return mScheduleDao.getSchedule();
    }

    public List<Schedule> getAllSchedules() {
        return mScheduleDao.getAllSchedules();
    }

    public Playlist getPlaylistById(String playlist_id) {
        return mPlaylistDao.getPlaylistById(playlist_id);
    }

    public Playlist getCurrentPlaylist() {
        return mPlaylistDao.getCurrentPlaylist();
    }

    public Playlist getScreenSaverPlaylistById(String playlist_id) {
        return mPlaylistDao.getScreenSaverPlaylistById(playlist_id);
    }

    public List<Layer> getLayersbyLayout(String layout, String playlist) {
        return mLayerDao.loadLayer(layout, playlist);
    }

    public Layer getLayerById(String Id) { return mLayerDao.getLayerById(Id); }

    public boolean getPlaylistHasManualControl(String Id) { return mLayerDao.getPlaylistHasManualControl(Id); }

    public boolean getPlaylistShufflePlay(String Id) { return mLayerDao.getPlaylistShufflePlay(Id); }

    public boolean getPlaylistIs_screen_saver(String Id) { return mLayerDao.getPlaylistIs_screen_saver(Id); }

    public int getPlaylistReset_Timeout(String Id) { return mLayerDao.getPlaylistReset_Timeout(Id); }

    public List<Media> getMediabyLayer(String layer, String layout, String playlist) {
        return mMediaDao.loadMedia(layer, layout, playlist);
    }

    public List<Layout> getLayoutsbyPlaylist(String playlist) {
        return mLayoutDao.loadLayoutsbyPlaylist(playlist);
    }

    public int updateLayoutDuration (String layoutID) { return mLayoutDao.updateLayoutDuration(layoutID); }

    public long computeLayoutDurationNow (String layoutID) { return mLayoutDao.computeLayoutDurationNow(layoutID); }

    /**
     * Replaces the whole content of the five playlist-related tables with the given lists; every
     * table is emptied first, so rows absent from the lists are gone afterwards rather than
     * merged.
     */
    public void updateDB(final List<Schedule> schedules, final List<Playlist> playlists, final List<Layout> layouts, final List<Layer> layers, final List<Media> media) {
        // This is run as a transaction - if any operation fails, all the previous
        // operations are rolled back
        db.runInTransaction(new Runnable() {
            @Override
            public void run() {
                mMediaDao.delete();
                mLayerDao.delete();
                mLayoutDao.delete();
                mPlaylistDao.delete();
                mScheduleDao.delete();
                mScheduleDao.insert(schedules);
                mPlaylistDao.insert(playlists);
                mLayoutDao.insert(layouts);
                mLayerDao.insert(layers);
                mMediaDao.insert(media);
            }
        });
    }

    /**
     * Swaps the stored power management rows for the given list; if the insert throws, the delete
     * is rolled back and the old rows stay.
     */
    public void updatePMDB(final List<PowerManagement> powerManagement) {
        db.runInTransaction(new Runnable() {
            @Override
            public void run() {
                mPowerManagementDao.delete();
                mPowerManagementDao.insert(powerManagement);
            }
        });
    }

    /**
     * Same replace-in-one-transaction pattern as updatePMDB, applied to brightness rows.
     */
    public void updateBMDB(final List<BrightnessManagement> brightnessManagement) {
        db.runInTransaction(new Runnable() {
            @Override
            public void run() {
                mBrightnessManagementDao.delete();
                mBrightnessManagementDao.insert(brightnessManagement);
            }
        });
    }

    /**
     * Unlike updateDB, this also clears power management, brightness and media stat rows, leaving
     * every table reached here empty.
     */
    public void deleteDB() {
        db.runInTransaction(new Runnable() {
            @Override
            public void run() {
                mPowerManagementDao.delete();
                mBrightnessManagementDao.delete();
                mMediaStatDao.delete();
                mMediaDao.delete();
                mLayerDao.delete();
                mLayoutDao.delete();
                mPlaylistDao.delete();
                mScheduleDao.delete();
            }
        });
    }

    /**
     * Stores the stat and returns the same object it was given, now carrying its new id, which
     * callers can later pass to deleteStat.
     */
    public MediaStat addStat(final MediaStat mediaStat) {
        // The insert returns the new row id, which becomes the id of the stat
        Long stat_id = (Long) db.runInTransaction(new Callable<Object>() {
            @Override
            public Object call() {
                return mMediaStatDao.insert(mediaStat);
            }
        });
        // The row id is narrowed with intValue to fit the int id field.
        mediaStat.setId(stat_id.intValue());
        return mediaStat;
    }

    /**
     * Removes only the stat whose id matches, such as one set by addStat.
     */
    public void deleteStat(final int stat_id) {
        db.runInTransaction(new Runnable() {
            @Override
            public void run() {
                mMediaStatDao.delete(stat_id);
            }});
    }

    public void deleteStats() {
        db.runInTransaction(new Runnable() {
            @Override
            public void run() {
                mMediaStatDao.delete();
            }
        });
    }
}
