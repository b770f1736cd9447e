package pch.apps.pchsweeps.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPackageManager;

/** Once the app's process has had its second, the service opens the launch screen in a new task and stops. */
@RunWith(RobolectricTestRunner.class)
public class AppRestartServiceTest {

    @Test
    public void opensTheLaunchScreenAfterTheDelayThenStops() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName launcher = new ComponentName(app, "pch.apps.pchsweeps.LauncherForTest");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);

        ServiceController<AppRestartService> controller =
                Robolectric.buildService(AppRestartService.class).create().startCommand(0, 1);

        // Nothing opens before the delay.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(launcher, started.getComponent());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
