/*
 * Unit tests for MediaTTL's expiry rules. ttl() builds media with a date window whose start time
 * is always 08:00 and end time 18:00, and at() builds the clock time checked against it.
 */
package valbetro.easysignage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;

import roomdb.Media;

public class MediaTTLTest {

    static Media ttl(boolean ttl, String startDate, String endDate) {
        return new Media("m", "src", null, "m.jpg", "m", null, null, null, "image", null, 5, 1, false, false, false, 0, 0,
                "A", "L1", "p1", "pl", null, null, false, null, null, null, null, null, ttl, startDate, "08:00", endDate, "18:00", false, 0, 0);
    }

    static Calendar at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0, hence month - 1. Minutes and seconds are zeroed, and
        // milliseconds stay as getInstance left them.
        c.set(year, month - 1, day, hour, 0, 0);
        return c;
    }

    @Test
    public void mediaIsExpiredOutsideItsWindowOnly() {
        Media m = ttl(true, "2026-03-01", "2026-03-10");
        assertTrue(MediaTTL.isMediaExpired(m, at(2026, 3, 11, 12)));
        // 1 March at 07:00 is on the first day but before the 08:00 start, so it counts as
        // expired.
        assertTrue(MediaTTL.isMediaExpired(m, at(2026, 3, 1, 7)));
        assertFalse(MediaTTL.isMediaExpired(m, at(2026, 3, 5, 12)));
        // With ttl false the window is ignored even a year later, and an unparsable start date
        // also reads as not expired.
        assertFalse(MediaTTL.isMediaExpired(ttl(false, "2026-03-01", "2026-03-10"), at(2027, 1, 1, 0)));
        assertFalse(MediaTTL.isMediaExpired(ttl(true, "not a date", "2026-03-10"), at(2027, 1, 1, 0)));
    }

    @Test
    public void countsLeaveExpiredMediaOut() {
        Media gone = ttl(true, "2000-01-01", "2000-01-02");
        Media live = ttl(false, null, null);
        // The same expired object twice still counts out twice: 3 items, 1 left.
        assertEquals(1, MediaTTL.getNotExpiredCount(Arrays.asList(gone, live, gone)));
        assertTrue(MediaTTL.checkAllMediaExpired(Arrays.asList(gone, gone)));
        assertFalse(MediaTTL.checkAllMediaExpired(Arrays.asList(gone, live)));
    }
}
