/*
 * Wraps one TempDB instance and the eight DAOs it hands out, so callers have a single object for
 * all signage data access. Read methods pass straight through to one DAO and return its result
 * unchanged. Write methods run inside db.runInTransaction, so each group of deletes and inserts
 * commits as a unit. updateDB swaps the schedule, playlist, layout, layer and media tables
 * together, updatePMDB and updateBMDB each replace one settings table, and deleteDB clears every
 * table. Stat rows are added and removed one at a time, and addStat copies the generated row id
 * back onto the object it was given.
 */
package roomdb;

import android.app.Application;

import java.util.List;
import java.util.concurrent.Callable;

public class TempRepository {
    /**
     * Kept after the DAOs are fetched because every write method needs it to open a transaction.
     * It is package-private, so other classes in roomdb can reach it.
     */
    TempDB db;
    private PowerManagementDao mPowerManagementDao;
    private BrightnessManagementDao mBrightnessManagementDao;
    private LayerDao mLayerDao;
    private LayoutDao mLayoutDao;
    private MediaDao mMediaDao;
    private PlaylistDao mPlaylistDao;
    private ScheduleDao mScheduleDao;
    private MediaStatDao mMediaStatDao;

    // Constructor
    // This repository uses an instance of TempDB to get a reference to the DAOs
    public TempRepository(Application application) {
        // Each DAO is fetched once here and cached in a field, so later calls read the fields
        // instead of going back to the database object. All eight are set before any other method
        // can run.
        db = TempDB.getDatabase(application);
        mPowerManagementDao = db.powerManagementDao();
        mBrightnessManagementDao = db.brightnessManagementDao();
        mLayerDao = db.layerDao();
        mLayoutDao = db.layoutDao();
        mMediaDao = db.mediaDao();
        mPlaylistDao = db.playlistDao();
        mScheduleDao = db.scheduleDao();
        mMediaStatDao = db.mediaStatDao();
    }

    // Get PowerManagement Objects
    public List<PowerManagement> getPowerManagement() {
        return mPowerManagementDao.getPowerManagement();
    }

    // Get BrightnessManagement Objects
    public List<BrightnessManagement> getBrightnessManagement() {
        return mBrightnessManagementDao.getBrightnessManagement();
    }

    // ------------------------------------------------------------------------------------------------
    // Media
    // ------------------------------------------------------------------------------------------------
    // Get List Media Stat Objects
    public List<MediaStat> getMediaStat() {
        return mMediaStatDao.getStat();
    }

    // ------------------------------------------------------------------------------------------------
    // Schedule
    // ------------------------------------------------------------------------------------------------
    // Get Current Schedule Object
    public Schedule getCurrentSchedule() {
        return mScheduleDao.getSchedule();
    }

    // Get Next Schedule Object
    public Schedule getNextSchedule() {
        return mScheduleDao.getNextSchedule();
    }

    // Get Next Schedule Object for tomorrow
    public Schedule getNextScheduleTomorrow() {
        return mScheduleDao.getNextScheduleTomorrow();
    }

    // Get All Schedule Objects
    public List<Schedule> getAllSchedules() { return mScheduleDao.getAllSchedules();}


    // ------------------------------------------------------------------------------------------------
    // Playlist
    // ------------------------------------------------------------------------------------------------
    // Get Playlist Object
    public Playlist getPlaylistById(String playlist_id) {
        return mPlaylistDao.getPlaylistById(playlist_id);
    }

    // Get Current Playlist Object
    public Playlist getCurrentPlaylist() {
        return mPlaylistDao.getCurrentPlaylist();
    }

    // Get Screen Saver Playlist Object
    public Playlist getScreenSaverPlaylistById(String playlist_id) {return mPlaylistDao.getScreenSaverPlaylistById(playlist_id);}


    // ------------------------------------------------------------------------------------------------
    // Layer
    // ------------------------------------------------------------------------------------------------
    // Get layers list by Layout and Playlist id
    public List<Layer> getLayersbyLayout(String layout, String playlist) {
        return mLayerDao.loadLayer(layout,playlist);
    }

    // Get Layer by Layer ID
    public Layer getLayerById(String Id) {
        return mLayerDao.getLayerById(Id);
    }

    // Get Playlist has_manual_control by Id
    public boolean getPlaylistHasManualControl(String Id) {
        // These playlist flag and timeout lookups go through the layer DAO, not the playlist DAO.
        // Each takes an id string and returns the DAO's primitive result as is.
        return mLayerDao.getPlaylistHasManualControl(Id);
    }

    // Get Playlist shuffle_play by Id
    public boolean getPlaylistShufflePlay(String Id) {
        return mLayerDao.getPlaylistShufflePlay(Id);
    }

    // Get Playlist is_screen_saver by Id
    public boolean getPlaylistIs_screen_saver(String Id) {
        return mLayerDao.getPlaylistIs_screen_saver(Id);
    }

    // Get Playlist reset timeout by Id
    public int getPlaylistReset_Timeout(String Id) {
        return mLayerDao.getPlaylistReset_Timeout(Id);
    }

    // ------------------------------------------------------------------------------------------------
    // Media
    // ------------------------------------------------------------------------------------------------
    // Get Media by Layer
    public List<Media> getMediabyLayer(String layer, String layout, String playlist) { return mMediaDao.loadMedia(layer, layout, playlist); }

    // Get Current and Next Schedule Media
    public List<Media> getCurrentandNextScheduleMedia(String current, String next) { return mMediaDao.getCurrentandNextScheduleMedia(current, next);}

    // Get Media for default playlist
    public List<Media> getMediaForDefaultPlaylist() {return mMediaDao.getMediaForDefaultPlaylist();}

    // Get Layouts by Playlist
    public List<Layout> getLayoutsbyPlaylist(String playlist) { return mLayoutDao.loadLayoutsbyPlaylist(playlist); }

    // ------------------------------------------------------------------------------------------------
    // Layout Duration
    // ------------------------------------------------------------------------------------------------
    // Update Layout Duration
    public int updateLayoutDuration(String layoutID) {
        // Both layout duration calls take a layout id and return the DAO's result directly,
        // without a transaction around them.
        return mLayoutDao.updateLayoutDuration(layoutID);
    }

    // Compute Layout Duration Now
    public long computeLayoutDurationNow(String layoutID) {
        return mLayoutDao.computeLayoutDurationNow(layoutID);
    }

    // ------------------------------------------------------------------------------------------------
    // Database
    // ------------------------------------------------------------------------------------------------
    // Replace playlist data in Database
    public void updateDB(List<Schedule> schedules, List<Playlist> playlists, List<Layout> layouts, List<Layer> layers,
                         List<Media> media) {
        // All ten steps run in one transaction, so if any delete or insert throws, none of the
        // earlier deletes are committed. The stored data stays either the old set or the complete
        // new one. Tables are cleared from media up to schedule, and the power, brightness and
        // media stat tables are left untouched.
        db.runInTransaction(new Runnable() {
            @Override
            public void run() {
//                Clean tables
                mMediaDao.delete();
                mLayerDao.delete();
                mLayoutDao.delete();
                mPlaylistDao.delete();
                mScheduleDao.delete();
//                Insert into tables
                mScheduleDao.insert(schedules);
                // Refilling starts with schedules, the reverse of the deletion order. Each list
                // becomes the whole new content of its table, because the matching delete above
                // already ran.
                mPlaylistDao.insert(playlists);
                mLayoutDao.insert(layouts);
                mLayerDao.insert(layers);
                mMediaDao.insert(media);
            }
        });
    }
    // Update Power Management
    public void updatePMDB(List<PowerManagement> powerManagement) {
        // Follows the same delete-then-insert pattern as updateDB, for the power management table
        // alone, in its own transaction.
        db.runInTransaction(new Runnable() {
            @Override
            public void run() {
//                Clean tables
                mPowerManagementDao.delete();
//                Insert into tables
                mPowerManagementDao.insert(powerManagement);
            }
        });
    }

    // Update Brightness Management
    public void updateBMDB(List<BrightnessManagement> brightnessManagement) {
        // Replaces the brightness management table the same way, independent of the power
        // management transaction.
        db.runInTransaction(new Runnable() {
            @Override
            public void run() {
//                Clean tables
                mBrightnessManagementDao.delete();
//                Insert into tables
                mBrightnessManagementDao.insert(brightnessManagement);
            }
        });
    }

    // Delete Database
    public void deleteDB() {
        // Clears all eight tables in one transaction, including the media stat table that updateDB
        // leaves alone. A failure part way keeps every table as it was.
        db.runInTransaction(new Runnable() {
            @Override
            public void run() {
//                Clean tables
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

    public MediaStat addStat(final MediaStat mediaStat) {
        // The Callable returns the DAO's insert result as an Object, which is unboxed to long and
        // then narrowed to int for setId. For example, an insert result of 42 sets the stat's id
        // to 42. The same MediaStat instance is returned carrying that id, and that id can later
        // be passed to deleteStat.
        long stat_id = (long) db.runInTransaction(new Callable<Object>() {
            @Override
            public Object call() {
                return mMediaStatDao.insert(mediaStat);
            }
        });
        mediaStat.setId((int)stat_id);
        return mediaStat;
    }

    /**
     * Removes one stat row by the id that addStat assigned. deleteStats below clears the whole
     * stat table instead.
     */
    public void deleteStat(final int stat_id) {
        db.runInTransaction(new Runnable() {
            @Override
            public void run() {
                mMediaStatDao.delete(stat_id);
            }
        });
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
