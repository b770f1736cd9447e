package pch.apps.pchsweeps.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.dashboard.DashboardFragment;
import pch.apps.pchsweeps.ui.drop_down.GuestTokensDropDownFragment;
import pch.apps.pchsweeps.ui.drop_down.GuestUserLevelDropDownFragment;
import pch.apps.pchsweeps.ui.toolbar.content.GuestToolbarContent;
import pch.apps.pchsweeps.ui.toolbar.content.ToolbarContent;

/**
 * A new visitor's toolbar, from the start: the guest's locked token opens the guest tokens drop-down with the
 * tokens the welcome chest banked at the stand-in (200), the level icon opens the guest level drop-down; each stays
 * open while the guest's dashboard reloads beneath it (it reloads whenever its queue is found empty) until its own
 * button closes it, and the icons open the next one after. Each shows on its own panel over a backdrop, which shows
 * below it (drawn to target/guest-*-drop-down.png); the back key closes an open one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NavBarTest {

    @Test
    public void guestsTokenAndLevelIconsOpenTheirDropDownsWhichStayUntilClosed() throws Exception {
        MainActivity main = TestApp.startToDashboard();
        ToolbarContent toolbar = main.navView.getNavBar().getToolbarContent();
        assertTrue("a guest's toolbar", toolbar instanceof GuestToolbarContent);
        assertTrue(toolbar.getTokenIcon().isShown());
        assertTrue(toolbar.getUserLevelIcon().isShown());
        // A guest has no level name: no empty text under the level's image.
        assertEquals(View.GONE, toolbar.getUserLevelIcon().getLevelText().getVisibility());

        toolbar.getTokenIcon().performClick();
        // Longer than the guest dashboard's reload round (its queue's 2.5 s wait, then a reload).
        TestApp.runFor(Duration.ofSeconds(8));
        Fragment tokens = main.currentFragment();
        assertTrue("the guest tokens drop-down stays open: " + tokens, tokens instanceof GuestTokensDropDownFragment);
        assertEquals("200", ((TextView) tokens.requireView().findViewById(R.id.title_text)).getText().toString());
        Bitmap drawn = TestApp.screenshot(main.getWindow(), "target/guest-tokens-drop-down.png");
        assertOnItsPanel(drawn, tokens, R.id.title_text, R.id.primary_button, R.id.secondary_button);
        tokens.requireView().findViewById(R.id.secondary_button).performClick();
        TestApp.runFor(Duration.ofSeconds(2));
        assertNull("closed by its button", main.currentFragment());

        toolbar.getUserLevelIcon().performClick();
        TestApp.runFor(Duration.ofSeconds(8));
        Fragment level = main.currentFragment();
        assertTrue("the guest level drop-down stays open: " + level, level instanceof GuestUserLevelDropDownFragment);
        drawn = TestApp.screenshot(main.getWindow(), "target/guest-level-drop-down.png");
        assertOnItsPanel(drawn, level, R.id.primary_button, R.id.secondary_button);
        level.requireView().findViewById(R.id.primary_button).performClick();
        TestApp.runFor(Duration.ofSeconds(2));
        assertNull(main.currentFragment());
        assertTrue("the icons work again", toolbar.getIconsEnabled());

        // The back key closes an open drop-down, before the dashboard beneath takes it (its mission bonus offer).
        toolbar.getTokenIcon().performClick();
        TestApp.waitFor(10, () -> main.currentFragment() instanceof GuestTokensDropDownFragment);
        TestApp.runFor(Duration.ofSeconds(1));
        TestApp.pressBack(main);
        TestApp.runFor(Duration.ofSeconds(2));
        assertNull("back closes the drop-down", main.currentFragment());
        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_DASHBOARD);
        assertNull("no bonus offer", dashboard.getChildFragmentManager().findFragmentByTag("DASHBOARD_CHEST_DIALOG_TAG"));
        assertTrue("the icons work again", toolbar.getIconsEnabled());

        TestApp.assertNoErrorShown(main);
    }

    /** The drop-down's views show on its own opaque panel, over a backdrop that dims the screen beneath it. */
    private static void assertOnItsPanel(Bitmap drawn, Fragment dropDown, int... ids) {
        View backdrop = dropDown.requireView();
        View panel = ((ViewGroup) ((ViewGroup) backdrop).getChildAt(0)).getChildAt(0);
        assertTrue("a backdrop", backdrop.getBackground() instanceof ColorDrawable && ((ColorDrawable) backdrop.getBackground()).getAlpha() > 0);
        assertTrue("an opaque panel", panel.getBackground() instanceof ColorDrawable && ((ColorDrawable) panel.getBackground()).getAlpha() == 255);
        Map<String, View> shown = new LinkedHashMap<>();
        Rect onPanel = new Rect();
        panel.getGlobalVisibleRect(onPanel);
        for (int id : ids) {
            View view = backdrop.findViewById(id);
            shown.put(backdrop.getResources().getResourceEntryName(id), view);
            Rect bounds = new Rect();
            assertTrue(backdrop.getResources().getResourceEntryName(id) + " on the panel",
                    view.getGlobalVisibleRect(bounds) && onPanel.contains(bounds));
        }
        TestApp.assertShownApart(shown);
        TestApp.assertBackdropBelow(drawn, backdrop);
    }
}
