/*
 * Tests Repository and TempRepository against a Room database under Robolectric. Each test first
 * stores one schedule, its playlists, layouts, layers and media through updateDB, then reads them
 * back through the query methods. All database work goes through off, which runs it on a worker
 * thread and waits for it. The tests cover sort order, layout duration with expired media, media
 * of the current and next playlist, proof-of-play stats and what deleteDB removes.
 */
package roomdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    // Room refuses queries on the main thread, as the player runs them
    static <T> T off(Callable<T> job) throws Exception {
        // get blocks until the job ends, so each call is sequential; a failure inside the job
        // surfaces as an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(job).get();
    }

    /**
     * The source path and the file name are built from the id, so media("m1", ...) has the file
     * name "m1.jpg", which the first test reads back.
     */
    static Media media(String id, String layer, String layout, String playlist, long sort, long duration) {
        return new Media(id, "http://cms/" + id, null, id + ".jpg", id, null, null, null, "image", null, duration, sort,
                false, true, false, 0, 0, layer, layout, playlist, "pl", null, null, false, null, null, null, null, null,
                false, null, null, null, null, false, 0, 0);
    }

    /**
     * Copies the media's id, placement, sort and duration, but sets the flag before the dates and
     * gives a run window from startDate at 00:00 to endDate at 23:59.
     */
    static Media ttl(Media m, String startDate, String endDate) {
        return new Media(m.getId(), m.getSrc(), null, m.getFilename(), m.getMedia_name(), null, null, null, "image", null,
                m.getDuration(), m.getSort(), false, true, false, 0, 0, m.getLayer_id(), m.getLayout_id(), m.getPlaylist_id(),
                "pl", null, null, false, null, null, null, null, null, true, startDate, "00:00", endDate, "23:59", false, 0, 0);
    }

    /**
     * Gives today shifted by offset days as yyyy-MM-dd; day(-1) is yesterday. Locale.US keeps the
     * digits ASCII whatever the device locale is.
     */
    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    static Playlist playlist(String id, boolean current) {
        return new Playlist(id, "Playlist " + id, current, false, 0, null, false, false, null, false);
    }

    static Layer layer(String id, String layout, String playlist) {
        // Each layer is 960 by 540 at the origin, tied to its layout and playlist.
        return new Layer(id, id, 0, 0, 960, 540, "none", false, layout, playlist);
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** Two layers of one layout: media come back per layer in sort order, and the layout's duration is the longest layer's. */
    private Repository stored(List<Media> media) throws Exception {
        Repository repo = new Repository(app);
        off(() -> {
            // The database is emptied first, so rows left by an earlier test do not change the
            // counts.
            repo.deleteDB();
            // The schedule window reaches from the far past to the far future, so s1 is in force
            // whenever the tests run. Layout L1 starts with duration 0.
            repo.updateDB(Collections.singletonList(new Schedule("s1", "p1", false, null, "2000-01-01 00:00:00", "2999-01-01 00:00:00", null, null, null, null, 1)),
                    Collections.singletonList(playlist("p1", true)),
                    Collections.singletonList(new Layout(0, "L1", "p1", 0L, null)),
                    Arrays.asList(layer("A", "L1", "p1"), layer("B", "L1", "p1")), media);
            return null;
        });
        return repo;
    }

    @Test
    public void storedDataIsReadBackByLayoutAndLayerInSortOrder() throws Exception {
        Repository repo = stored(Arrays.asList(media("m3", "A", "L1", "p1", 3, 5), media("m1", "A", "L1", "p1", 1, 5),
                media("m2", "B", "L1", "p1", 2, 5)));
        List<Layer> layers = off(() -> repo.getLayersbyLayout("L1", "p1"));
        assertEquals(2, layers.size());
        List<Media> a = off(() -> repo.getMediabyLayer("A", "L1", "p1"));
        // Media are inserted as m3, m1, m2 but come back as m1 then m3: ordered by sort 1 and 3,
        // with m2 left out because it belongs to layer B.
        assertEquals(Arrays.asList("m1", "m3"), Arrays.asList(a.get(0).getId(), a.get(1).getId()));
        assertEquals("m1.jpg", a.get(0).getFilename());
        assertTrue(a.get(0).isEnable_proof_of_play());
        assertEquals("s1", off(() -> repo.getAllSchedules()).get(0).getId());
        assertEquals("L1", off(() -> repo.getLayoutsbyPlaylist("p1")).get(0).getId());
    }

    @Test
    public void layoutDurationIsTheLongestLayerLeavingExpiredMediaOut() throws Exception {
        Repository repo = stored(Arrays.asList(media("m1", "A", "L1", "p1", 1, 10), media("m2", "A", "L1", "p1", 2, 15),
                media("m3", "B", "L1", "p1", 1, 20), ttl(media("m4", "B", "L1", "p1", 2, 100), day(-5), day(-1))));
        // Layer A plays 10 + 15 = 25 seconds. Layer B plays 20, because m4's window ended
        // yesterday and its 100 is not counted; counted, it would make B 120. The layout takes the
        // longest layer, 25. An unknown layout gives 0.
        assertEquals(25L, (long) off(() -> repo.computeLayoutDurationNow("L1")));
        assertEquals(0L, (long) off(() -> repo.computeLayoutDurationNow("nothing")));
        // The computed value is written into the layout row, so reading the layout back gives 25
        // instead of the 0 it was stored with.
        off(() -> repo.updateLayoutDuration("L1"));
        assertEquals(25L, (long) off(() -> repo.getLayoutsbyPlaylist("p1")).get(0).getDuration());
    }

    @Test
    public void tempRepositoryGivesTheMediaOfCurrentAndNextSchedules() throws Exception {
        TempRepository temp = new TempRepository(app);
        off(() -> {
            // No schedules are stored; each of the three playlists gets one layout, one layer and
            // one media.
            temp.updateDB(new ArrayList<>(), Arrays.asList(playlist("p1", true), playlist("p2", false), playlist("p3", false)),
                    Arrays.asList(new Layout(0, "L1", "p1", 0L, null), new Layout(0, "L2", "p2", 0L, null), new Layout(0, "L3", "p3", 0L, null)),
                    Arrays.asList(layer("A", "L1", "p1"), layer("B", "L2", "p2"), layer("C", "L3", "p3")),
                    Arrays.asList(media("m1", "A", "L1", "p1", 1, 5), media("m2", "B", "L2", "p2", 1, 5), media("m3", "C", "L3", "p3", 1, 5)));
            return null;
        });
        // Only p1's m1 and p2's m2 come back; p3's m3 is not asked for.
        List<Media> both = off(() -> temp.getCurrentandNextScheduleMedia("p1", "p2"));
        assertEquals(2, both.size());
        // The fallback returns only m1, the media of p1, which is the one playlist built with the
        // current flag set.
        List<Media> fallback = off(temp::getMediaForDefaultPlaylist);
        assertEquals(1, fallback.size());
        assertEquals("m1", fallback.get(0).getId());
    }

    @Test
    public void statsComeBackWithTheirTimeAndDeleteDbClearsWhatItClears() throws Exception {
        Repository repo = stored(Collections.singletonList(media("m1", "A", "L1", "p1", 1, 5)));
        // The stat is built with the current time in milliseconds and comes back with a positive
        // id assigned on insert.
        MediaStat stat = off(() -> repo.addStat(new MediaStat("m1", "m1", "", "image", System.currentTimeMillis(), 5, "p1", "pl", 1, 0, 0, false)));
        assertTrue(stat.getId() > 0);
        List<MediaStat> stats = off(repo::getMediaStat);
        assertEquals(1, stats.size());
        assertNotNull(stats.get(0).getView_datetime());
        // The time is read back as text shaped like yyyy-MM-dd HH:mm:ss, not as the milliseconds
        // it was given.
        assertTrue(stats.get(0).getView_datetime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        off(() -> {
            // Power and brightness rows are stored just before deleteDB, so the checks below show
            // that it also clears those tables along with stats, schedules and media.
            repo.updatePMDB(Collections.singletonList(new PowerManagement(1, "on", null, null, false, null, null, false, null, null)));
            repo.updateBMDB(Collections.singletonList(new BrightnessManagement(1, "always", null, null, 50, false, null, null, 0, false, null, null, 0)));
            repo.deleteDB();
            return null;
        });
        assertEquals(0, off(repo::getMediaStat).size());
        assertEquals(0, off(repo::getPowerManagement).size());
        assertEquals(0, off(repo::getAllSchedules).size());
        assertEquals(0, off(() -> repo.getMediabyLayer("A", "L1", "p1")).size());
        assertEquals(0, off(repo::getBrightnessManagement).size());
    }
}
