package pch.apps.pchsweeps.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.TestApp;
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionInfo;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.dashboard.dialog.DashboardChestDialog;

/**
 * The dashboard's chest trackers as the start loads them: each takes its mission's state (the centred card's mission
 * open, the other's chest locked), and a tap on the locked chest shows that mission's chest, its cards and colours.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardChestTrackerTest {

    @Test
    public void theOtherMissionsTrackerChestShowsItsChestWhenTapped() throws Exception {
        MainActivity main = TestApp.startToDashboard();
        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_DASHBOARD);
        TestApp.runFor(Duration.ofSeconds(2));

        // The centred card is the first mission's: its tracker's chest is open, the second mission's locked.
        assertFalse(dashboard.getBinding().leftChestTracker.getDashboardChest().getLocked());
        assertTrue(dashboard.getBinding().rightChestTracker.getDashboardChest().getLocked());
        View lockedChest = dashboard.getBinding().rightChestTracker.getDashboardChest().getChestView();
        assertTrue(lockedChest.isShown());
        lockedChest.performClick();
        TestApp.runFor(Duration.ofSeconds(2));

        Fragment shown = dashboard.getChildFragmentManager().findFragmentByTag("DASHBOARD_CHEST_DIALOG_TAG");
        assertTrue(shown instanceof DashboardChestDialog);
        assertTrue(shown.isVisible());
        MissionInfo mission2 = dashboard.getCarouselMissions().getMission2Info();
        Bundle chest = shown.getArguments();
        assertNotNull(chest);
        assertEquals(mission2.getTotalCards(), chest.getInt("total_cards"));
        assertEquals(mission2.getGlobalMissionId(), chest.getString("global_mission_id"));
        assertEquals("#6A1B9A", chest.getString("background_start_color"));
        TestApp.assertNoErrorShown(main);
    }
}
