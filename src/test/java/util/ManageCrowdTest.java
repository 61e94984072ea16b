/*
 * Runs ManageCrowd's checker on a freshly started player, where the crowd app's last-seen time
 * cannot be read. It expects the checker to launch that app's main activity flagged as started
 * from boot, and to set pauseMain.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import valbetro.easysignage.Cms;
import valbetro.easysignage.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ManageCrowdTest {

    @Test
    public void theCheckerRestartsTheCrowdAppWhenItsLastSeenTimeCannotBeRead() {
        MainActivity main = Cms.start();
        ManageCrowd crowd = new ManageCrowd(main);
        crowd.scheduleCrowdAppChecker();
        Intent[] started = new Intent[1];
        // The intent is kept in a one-slot array because the lambda cannot assign a local
        // variable.
        Cms.await(() -> (started[0] = shadowOf(main.getApplication()).getNextStartedActivity()) != null);
        // The timer is stopped so it cannot fire again after the checks.
        crowd.stopCountdownTimer();
        assertEquals("valbetro.crowd.MainActivity", started[0].getComponent().getClassName());
        assertTrue(started[0].getBooleanExtra("started_from_boot", false));
        assertTrue(crowd.pauseMain);
    }
}
