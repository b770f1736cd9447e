package pch.apps.pchsweeps.ui.sweeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.tiles_subscreen.TilesSubscreenFragment;

/**
 * A member taps the dashboard's sweepstakes tile: SubscreenController opens the SWEEPS screen's tiles in the tiles sub
 * screen, which stays with its tiles (the daily sweepstakes and the spotlight); the spotlight's Play opens the
 * full-screen sweepstakes (SubscreenController-FSSweeps), a plain page with the member's first name and the spotlight's
 * two lines, its loader gone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SweepstakesScreensTest {

    @Test
    public void theSweepstakesTileOpensItsTilesWhoseSpotlightOpensTheFullScreenSweepstakes() throws Exception {
        TestBackend.registerMember("screens.player@example.com", "screens-pass", "Sasha", "Park");
        MainActivity main = TestApp.startToDashboard();
        TestApp.signIn(main, "screens.player@example.com", "screens-pass");

        TestApp.tapTile(main, "PATH_SUBSCREEN_SWEEPS");
        TestApp.waitFor(20, () -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_TILES_SUBSCREEN) != null);
        TilesSubscreenFragment screen = (TilesSubscreenFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_TILES_SUBSCREEN);
        RecyclerView tiles = screen.getViewBinding().tilesRecyclerView;
        TestApp.waitFor(20, () -> tiles.getChildCount() == 2);
        TestApp.runFor(Duration.ofSeconds(2));
        // The sub screen stays once its tiles are in (it reports them loaded as the dashboard does).
        assertTrue(screen.isVisible());
        // The member's names fill the sub screen's banner and timers.
        assertEquals("Park", ((PCHApp) main.getApplication()).getAppComponent().getUserDetailsService().getPersonalInfo().get("lastname"));

        tiles.getChildAt(1).findViewById(R.id.pch_app_button).performClick();
        TestApp.waitFor(20, () -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_FULL_SCREEN_SWEEP) != null);
        TestApp.runFor(Duration.ofSeconds(2));
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_FULL_SCREEN_SWEEP);
        assertTrue(shown instanceof FullScreenSweepFragment);
        assertTrue(shown.isVisible());
        TestApp.screenshot(main.getWindow(), "target/full-screen-sweeps.png");
        List<String> seen = new ArrayList<>();
        TestApp.seen(shown.requireView(), seen);
        assertEquals(Arrays.asList("Sasha", "Today's sweepstakes", "Enter once a day"), seen);
        assertNotEquals(Color.BLACK, ((ColorDrawable) shown.requireView().getBackground()).getColor());
        // No loader left over the page.
        assertNull(TestApp.shownViewOfKind(pch.apps.libraries.ui.widgets.BalloonLoaderLayout.class));
        TestApp.assertNoErrorShown(main);
    }
}
