package pch.apps.pchsweeps.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.TestApp;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionInfo;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.dashboard.dialog.DashboardChestDialog;

/**
 * The dashboard's chest trackers as the start loads them: each takes its mission's state (the centred card's mission
 * open, its white label readable on the trackers' row, the other's chest locked), and a tap on the locked chest shows
 * that mission's chest, its cards and colours, on its panel, with an OK button that closes it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardChestTrackerTest {

    @Test
    public void theOtherMissionsTrackerChestShowsItsChestWhenTapped() throws Exception {
        MainActivity main = TestApp.startToDashboard();
        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_DASHBOARD);
        TestApp.runFor(Duration.ofSeconds(2));

        // The centred card is the first mission's: its tracker's chest is open, the second mission's locked.
        assertFalse(dashboard.getBinding().leftChestTracker.getDashboardChest().getLocked());
        assertTrue(dashboard.getBinding().rightChestTracker.getDashboardChest().getLocked());
        // The open tracker's white label reads against the trackers' row: the screen's colour at the label's free end.
        TextView label = dashboard.getBinding().leftChestTracker.getLockedLabelTV();
        Rect bounds = new Rect();
        assertTrue(label.isShown() && label.getGlobalVisibleRect(bounds) && label.getText().length() > 0);
        Bitmap drawn = TestApp.screenshot("target/dashboard-chest-trackers.png");
        int behind = drawn.getPixel(bounds.right - 2, bounds.centerY());
        double contrast = (Color.luminance(label.getCurrentTextColor()) + 0.05) / (Color.luminance(behind) + 0.05);
        assertTrue(Integer.toHexString(label.getCurrentTextColor()) + " on " + Integer.toHexString(behind), contrast >= 4.5);
        // The locked tracker's label, drawn at its alpha (0.5) over its ground (the colour most of its place has),
        // reads there too and is apart from the open one's.
        TextView locked = dashboard.getBinding().rightChestTracker.getLockedLabelTV();
        int seen = TestApp.assertReadable(locked, drawn);
        assertTrue(Integer.toHexString(seen) + " apart from " + Integer.toHexString(label.getCurrentTextColor()),
                ColorUtils.calculateContrast(label.getCurrentTextColor(), seen) >= 2);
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
        // The chest shows on its panel with what it fills (its cards) and its OK button, which closes it.
        android.app.Dialog dialog = ((DashboardChestDialog) shown).requireDialog();
        TestApp.screenshot(dialog.getWindow(), "target/locked-chest.png");
        TextView title = dialog.findViewById(R.id.title_text);
        TextView ok = dialog.findViewById(R.id.action_button);
        assertEquals(main.getString(R.string.chest_unlockable_in_d_cards, String.valueOf(mission2.getTotalCards())), title.getText().toString());
        assertEquals(main.getString(R.string.ok), ok.getText().toString());
        Map<String, View> views = new LinkedHashMap<>();
        views.put("panel", dialog.findViewById(R.id.content));
        TestApp.assertShownApart(views);
        views.clear();
        views.put("title", title);
        views.put("ok", ok);
        views.put("chest", dialog.findViewById(R.id.chest_image));
        TestApp.assertShownApart(views);
        ok.performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        TestApp.assertNoErrorShown(main);
    }
}
