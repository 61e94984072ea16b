/*
 * Tests TCL, util's PowerManagement and the MK midware managers on a panel whose manufacturer
 * reads "fpd". fpdPanel clears each manager's singleton and registers a PanelService binder under
 * "ifpdmidware", optionally unavailable. Each test calls manager methods, then reads what the
 * panel recorded in its per-service state maps. Without the service, every call must return a
 * default without throwing. After a binder death, a manager must bind again.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.mk.service.ifpd.app.midware.IServiceContainer;
import com.mk.service.ifpd.app.midware.PanelService;
import com.mk.service.ifpd.app.midware.PowerMode;
import com.mk.service.ifpd.app.midware.SafetyType;
import com.mk.service.ifpd.app.midware.TimerControlType;
import com.mk.service.ifpd.midware.manager.app.imp.AppCommand;
import com.mk.service.ifpd.midware.manager.app.imp.AppImagePlayer;
import com.mk.service.ifpd.midware.manager.app.imp.AppMediaPlayer;
import com.mk.service.ifpd.midware.manager.app.imp.AppPlayer;
import com.mk.service.ifpd.midware.manager.app.imp.AppSafety;
import com.mk.service.ifpd.midware.manager.app.imp.AppSettings;
import com.mk.service.ifpd.midware.manager.app.imp.AppSystem;
import com.mk.service.ifpd.midware.manager.app.imp.AppTimer;
import com.mk.service.ifpd.midware.manager.connection.ServiceConnection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Field;

import valbetro.easysignage.Cms;

/** util.TCL and the MK midware managers on an fpd panel, against the panel's service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MkMidwareTest {
    /**
     * Set by register; the tests read the recorded calls from it.
     */
    PanelService panel;

    /** An fpd panel whose managers have not connected yet; its service registered when register is set. */
    public static PanelService fpdPanel(boolean register) throws Exception {
        // Sets the manufacturer that Build reports for the rest of the test.
        ShadowBuild.setManufacturer("fpd");
        for (Class<?> manager : new Class<?>[]{AppSystem.class, AppSettings.class, AppTimer.class, AppSafety.class,
                AppCommand.class, AppPlayer.class, AppMediaPlayer.class, AppImagePlayer.class}) {
            // Each manager's static instance field is cleared by reflection, so the getInstance
            // calls in this test build new, unconnected managers instead of reusing one from an
            // earlier test.
            Field instance = manager.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        PanelService panel = new PanelService();
        ShadowServiceManager.addBinderService("ifpdmidware", IServiceContainer.class, panel);
        // With register false the name looks absent, which the no-service test relies on.
        ShadowServiceManager.setServiceAvailability("ifpdmidware", register);
        return panel;
    }

    @Before
    public void setUp() throws Exception {
        // A running player is started before every test.
        Cms.start();
    }

    void register() throws Exception {
        panel = fpdPanel(true);
    }

    /**
     * Connects the manager, fails at once if that did not take, and returns the same manager so
     * calls can be chained on it.
     */
    static <T extends ServiceConnection> T connected(T manager) {
        manager.connectService();
        assertTrue(manager.isConnected());
        return manager;
    }

    @Test
    public void tclTurnsThePanelOffAndOnAndInstallsTheApk() throws Exception {
        register();
        // This is util's PowerManagement, not the Room entity of the same name.
        PowerManagement power = new PowerManagement();
        power.powerOff();
        assertFalse(power.getPowerStatus());
        // Powering off must reach the panel's system service as STANDBY, and the status read back
        // must agree.
        assertEquals(PowerMode.STANDBY, panel.system.getPowerMode());
        power.powerOn();
        assertTrue(power.getPowerStatus());
        assertTrue(new TCL().updateApk("/data/new.apk"));
        // The apk path arrives unchanged in the system service's state under "installapk".
        assertEquals("/data/new.apk", panel.system.state.get("installapk"));
    }

    @Test
    public void eachManagerReachesItsService() throws Exception {
        register();
        AppSettings settings = connected(AppSettings.getInstance(RuntimeEnvironment.getApplication()));
        // Backlight and brightness are separate values; each is written, then read back through
        // the same manager.
        settings.setBackLight(70);
        assertEquals(70, settings.getBacklight());
        settings.setBrightness(40);
        assertEquals(40, settings.getBrightness());

        // The first constant of TimerControlType is used, whichever it is, and must arrive
        // unchanged in the timer service.
        connected(AppTimer.getInstance(RuntimeEnvironment.getApplication())).setPowerControlType(TimerControlType.values()[0]);
        assertEquals(TimerControlType.values()[0], panel.timer.state.get("powercontroltype"));

        AppSafety safety = connected(AppSafety.getInstance(RuntimeEnvironment.getApplication()));
        safety.setSafetyPinCode("4321");
        assertEquals("4321", safety.getSafetyPinCode());

        connected(AppCommand.getInstance(RuntimeEnvironment.getApplication())).startTcpServer(5005);
        assertEquals(5005, panel.command.state.get("starttcpserver"));

        AppPlayer player = connected(AppPlayer.getInstance(RuntimeEnvironment.getApplication()));
        player.enableHomeKeyIsDsMode(true);
        assertEquals(true, panel.player.state.get("enablehomekeyisdsmode"));

        connected(AppMediaPlayer.getInstance(RuntimeEnvironment.getApplication())).setLooping(true);
        assertEquals(true, panel.mediaPlayer.state.get("looping"));

        // setDataSource answers 0 here while recording the path in the image player service.
        assertEquals(0, connected(AppImagePlayer.getInstance(RuntimeEnvironment.getApplication())).setDataSource("/sdcard/a.jpg"));
        assertEquals("/sdcard/a.jpg", panel.imagePlayer.state.get("datasource"));

        AppSystem system = connected(AppSystem.getInstance(RuntimeEnvironment.getApplication()));
        system.openHDMI(2);
        assertEquals(2, panel.system.state.get("openhdmi"));
    }

    @Test
    public void withoutTheServiceTclAndTheManagersAnswerWithoutThrowing() throws Exception {
        // The binder is registered but marked unavailable, so no manager can connect.
        fpdPanel(false);
        TCL tcl = new TCL();
        tcl.powerOff();
        assertFalse(tcl.getPowerStatus());
        assertNull(tcl.getPowerMode());
        // With no service, the power status reads false, the power mode null, and an apk update
        // reports false.
        assertFalse(tcl.updateApk("/data/new.apk"));
        assertFalse(tcl.isConnected());

        // each manager, called before it has connected, gives its default
        android.content.Context app = RuntimeEnvironment.getApplication();
        AppSystem.getInstance(app).openHDMI(2);
        AppSettings.getInstance(app).setBackLight(70);
        // Before connecting, the timer data is null, the PIN is the empty string and the TCP port
        // is 7001. The calls without a return value only have to finish without throwing.
        assertNull(AppTimer.getInstance(app).getTimerData(null));
        assertEquals("", AppSafety.getInstance(app).getSafetyPinCode());
        assertEquals(7001, AppCommand.getInstance(app).getTcpPort());
        AppPlayer.getInstance(app).enableHomeKeyIsDsMode(true);
        AppMediaPlayer.getInstance(app).setLooping(true);
        AppImagePlayer.getInstance(app).initImagePlayer();
    }

    @Test
    public void afterTheBinderDiesTheManagerBindsAgain() throws Exception {
        register();
        AppSystem system = connected(AppSystem.getInstance(RuntimeEnvironment.getApplication()));
        // The binder of the live connection is kept so the rebind below can be answered with the
        // same binder.
        IBinder binder = system.getBinder();
        Intent bind = new Intent("com.mk.service.ifpd.midwareservice").setPackage("com.mk.service.ifpd.midware");
        // Binding the midware intent, matched by action and package, is made to answer with that
        // binder, so a new bind succeeds.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName("com.mk.service.ifpd.midware", "MidwareService"), binder);
        // The private death recipient is fetched by reflection and fired by hand, as if the
        // service process had died.
        Field death = ServiceConnection.class.getDeclaredField("deathRecipient");
        death.setAccessible(true);
        ((IBinder.DeathRecipient) death.get(system)).binderDied();
        // Idling the main looper runs the bind callback, so the manager is connected again before
        // the check.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(system.isConnected());
        // A call made after the rebind must still reach the panel and put it into STANDBY.
        system.turnOff();
        assertEquals(PowerMode.STANDBY, panel.system.getPowerMode());
    }
}
