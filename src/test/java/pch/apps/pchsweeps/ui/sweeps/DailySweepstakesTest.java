package pch.apps.pchsweeps.ui.sweeps;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendStandIn;
import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.ProcessingAnimationActivity;

/**
 * A member taps the dashboard's Daily Sweepstakes tile: the path's controllers run on the action path's io thread
 * and call the main screen from there (SweepsController ends the screen before its entry), the entry is recorded at
 * the stand-in, AnimationController's processing animation plays it through and the path ends on the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class DailySweepstakesTest {

    private static final String EMAIL = "sweeps.player@example.com";

    @Test
    public void aMemberEntersTheDailySweepstakesFromItsTile() throws Exception {
        BackendStandIn backend = TestBackend.start();
        TestBackend.registerMember(EMAIL, "sweeps-pass");
        MainActivity main = TestApp.startToDashboard();
        TestApp.signIn(main, EMAIL, "sweeps-pass");
        View bottomBar = main.navView.getLlBottomSliderViewContainer();

        TestApp.dashboardTile(main, "Daily Sweepstakes").performClick();
        TestApp.waitFor(20, () -> backend.grandPrizeEntries(EMAIL) == 1);
        // The entry's processing animation runs to its end and closes, handing the path on.
        TestApp.waitFor(20, () -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivityForResult() != null);
        ProcessingAnimationActivity processing = TestApp.runStartedForResult(main, ProcessingAnimationActivity.class, 30, null);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(processing).getResultCode());
        TestApp.runFor(Duration.ofSeconds(3));

        assertEquals(1, backend.grandPrizeEntries(EMAIL));
        assertEquals(View.VISIBLE, bottomBar.getVisibility());
        TestApp.waitFor(10, () -> TestApp.dashboardTiles(main).getChildCount() > 0);
        TestApp.assertNoErrorShown(main);
    }
}
