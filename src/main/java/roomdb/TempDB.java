/*
 * Declares the Room database holding eight entity tables, exposes one DAO accessor per table, and
 * shares one instance per process through getDatabase. With version 2 and destructive fallback, a
 * stored schema at a different version with no migration is dropped and recreated, losing its
 * rows.
 */
package roomdb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {Media.class, MediaStat.class, Layout.class, Playlist.class, Layer.class, Schedule.class, PowerManagement.class, BrightnessManagement.class}, version = 2)
public abstract class TempDB extends RoomDatabase {
    // volatile ensures other threads see a fully built instance once it is published.
    private static volatile TempDB INSTANCE;

    public abstract MediaDao mediaDao();
    public abstract MediaStatDao mediaStatDao();
    public abstract LayoutDao layoutDao();
    public abstract LayerDao layerDao();
    public abstract PlaylistDao playlistDao();
    public abstract ScheduleDao scheduleDao();
    public abstract PowerManagementDao powerManagementDao();
    public abstract BrightnessManagementDao brightnessManagementDao();

    // The outer check skips locking after creation; the inner check stops two racing threads from
    // each building a database. The application context is used so the instance does not hold the
    // caller's context.
    static TempDB getDatabase(final Context context){
        if(INSTANCE == null){
            synchronized (TempDB.class){
                if(INSTANCE == null){
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            TempDB.class, "tempdb")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
