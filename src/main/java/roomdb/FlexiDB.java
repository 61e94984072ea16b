package roomdb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Each entity here becomes a table in the one flexidb file. Raising version without a migration
 * triggers the destructive fallback used below.
 */
@Database(
        entities = { Media.class, MediaStat.class, Playlist.class, Schedule.class, Layout.class, Layer.class, BrightnessManagement.class, PowerManagement.class},
        version = 1,
        exportSchema = false)
public abstract class FlexiDB extends RoomDatabase{
    public abstract MediaDao mediaDao();
    public abstract MediaStatDao mediaStatDao();
    public abstract PlaylistDao playlistDao();
    public abstract ScheduleDao scheduleDao();
    public abstract LayoutDao layoutDao();
    public abstract LayerDao layerDao();
    public abstract BrightnessManagementDao brightnessManagementDao();
    public abstract PowerManagementDao powerManagementDao();

    // volatile so the instance written by one thread is visible to all others
    private static volatile FlexiDB INSTANCE;

    // Singleton - Ensure that there is only one instance of database
    // getDatabase returns the singleton. It'll create the database the first time it's
    // accessed, using Room's database builder to create a RoomDatabase object.
    static FlexiDB getDatabase(final Context context) {
        if (INSTANCE == null) { // first check without locking
            synchronized (FlexiDB.class) { // a global java lock
                if (INSTANCE == null) { // second check while holding the lock
                    // The application context keeps the singleton from holding on to an Activity.
                    // fallbackToDestructiveMigration drops and recreates all tables when no
                    // migration path exists, so stored data is lost.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            FlexiDB.class, "flexidb")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
