package pch.apps.pchsweeps.ui;

import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;

import backend.TestBackend;
import pch.apps.pchsweeps.utils.AppPrefImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the launcher activity hands the launch on to MainActivity, whose splash runs
 * the app's initialisation against the backend stand-in: the app-load is fetched and kept, and the
 * visitor, a guest, gets its guest id from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void backend() throws IOException {
        TestBackend.start();
    }

    @Test
    public void launcherStartsTheAppWhichLoadsAndSignsInAGuest() throws InterruptedException {
        ActivityController<BlankLaunchingActivity> launch = Robolectric.buildActivity(BlankLaunchingActivity.class).setup();
        Intent next = shadowOf(launch.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(MainActivity.class, next).setup();
        AppPrefImpl pref = new AppPrefImpl(RuntimeEnvironment.getApplication());
        // The attribution wait before the guest sign-in runs on real time (ten one-second retries).
        for (int i = 0; i < 600 && pref.getMidTierGuestId() <= 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(pref.getMidTierGuestId() > 0);
        String appId = pref.getAvatarUrl();
        assertFalse(appId == null || appId.isEmpty());
    }
}
