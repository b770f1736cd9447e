package pch.apps.pchsweeps.ui.sweeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;
import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.ProcessingAnimationActivity;
import pch.apps.pchsweeps.utils.cons.ERRORS;

/**
 * A member taps the dashboard's Daily Sweepstakes tile: the path's controllers run on the action path's io thread
 * and call the main screen from there (SweepsController ends the screen before its entry), the entry is recorded at
 * the stand-in, AnimationController's processing animation plays it through and the path ends on the dashboard, whose
 * grand prize bar counts the entry and the time to the drawing. A
 * second entry the same day meets the stand-in's "already entered" answer (code 1307), which the app shows as its error.
 */
@RunWith(RobolectricTestRunner.class)
public class DailySweepstakesTest {

    private static final String EMAIL = "sweeps.player@example.com";
    private static final String AGAIN = "sweeps.again@example.com";
    /** The stand-in's daily sweepstakes (BackendStandIn.GAME_SWEEPS). */
    private static final int GAME_SWEEPS = 107;

    @Test
    public void aMemberEntersTheDailySweepstakesFromItsTile() throws Exception {
        BackendStandIn backend = TestBackend.start();
        TestBackend.registerMember(EMAIL, "sweeps-pass");
        MainActivity main = TestApp.startToDashboard();
        TestApp.signIn(main, EMAIL, "sweeps-pass");
        View bottomBar = main.navView.getLlBottomSliderViewContainer();
        TestApp.forgetStartedScreens(main);

        TestApp.dashboardTile(main, "Daily Sweepstakes").performClick();
        TestApp.waitFor(20, () -> backend.grandPrizeEntries(EMAIL) == 1);
        // The entry's processing animation runs to its end and closes, handing the path on.
        TestApp.waitFor(20, () -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        ProcessingAnimationActivity processing = TestApp.runStartedForResult(main, ProcessingAnimationActivity.class, 30);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(processing).getResultCode());
        TestApp.runFor(Duration.ofSeconds(3));

        assertEquals(1, backend.grandPrizeEntries(EMAIL));
        // The grand prize bar counts the entry, and counts down to the drawing the stand-in names (its times in the form
        // TimeUtils.parseIsoDate reads: unparsed, the drawing was "now" and the clock 00:00:00).
        // (The dashboard's reload after the path refetches the bar: on a busy machine after the 3 s above.)
        TestApp.waitFor(15, () -> TestApp.texts(main.findViewById(R.id.calva_ra_bar_top), new ArrayList<>()).contains("1"));
        List<String> bar = TestApp.texts(main.findViewById(R.id.calva_ra_bar_top), new ArrayList<>());
        int clock = bar.indexOf("HRS") - 1;
        assertNotEquals(bar.toString(), Arrays.asList("00", "HRS", "00", "MIN", "00", "SEC"), bar.subList(clock, clock + 6));
        assertEquals(View.VISIBLE, bottomBar.getVisibility());
        TestApp.waitFor(10, () -> TestApp.dashboardTiles(main).getChildCount() > 0);
        TestApp.assertNoErrorShown(main);
    }

    @Test
    public void aSecondEntryTheSameDayShowsTheStandInsAlreadyEnteredAnswer() throws Exception {
        BackendStandIn backend = TestBackend.start();
        String gmt = TestBackend.registerMember(AGAIN, "sweeps-pass");
        // The member entered today already, elsewhere: the app-load the sign-in loads says so (the tile's path stands
        // in progress), and the stand-in answers another entry with code 1307.
        TestBackend.startGame(gmt, AGAIN, GAME_SWEEPS);
        MainActivity main = TestApp.startToDashboard();
        TestApp.signIn(main, AGAIN, "sweeps-pass");
        TestApp.forgetStartedScreens(main);
        TestApp.tapTile(main, "Daily Sweepstakes");
        // SweepsController's entry meets the stand-in's code 1307: the app shows it as its general error, and the path
        // stops there (no processing animation, no entry counted), the dashboard back as it was.
        String shown = main.getResourceHandler().getErrorMessage(ERRORS.UNKNOWN_GENERAL_ERROR.getValue());
        TestApp.waitFor(20, () -> TestApp.dialogTexts().contains(shown));
        TestApp.runFor(Duration.ofSeconds(3));
        assertEquals(1, backend.grandPrizeEntries(AGAIN));
        assertNull(org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity());
        assertEquals(View.VISIBLE, main.navView.getLlBottomSliderViewContainer().getVisibility());
        assertTrue(TestApp.dashboardTiles(main).getChildCount() > 0);
    }
}
