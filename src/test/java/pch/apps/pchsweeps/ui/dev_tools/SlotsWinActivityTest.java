package pch.apps.pchsweeps.ui.dev_tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

import backend.TestBackend;

/**
 * The dev tools' "slots win" entry: SlotsWinActivity, opened with the Intent
 * DevToolsFragment.openSlotsWinActivity builds, shows the chosen win animation a second after it
 * starts, and closing that animation closes the activity with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class SlotsWinActivityTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        TestBackend.start();
    }

    @Test
    public void showsTheChosenWinAnimationAndClosesWithOk() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlotsWinActivity.class);
        intent.putExtra("type", 2);
        SlotsWinActivity activity = Robolectric.buildActivity(SlotsWinActivity.class, intent).setup().get();
        assertEquals(2, activity.getType());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNotNull(activity.getWinAnimationDialog());
        assertTrue(activity.getWinAnimationDialog().dialog.isShowing());

        activity.getWinAnimationDialog().dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
