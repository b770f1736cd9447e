package pch.apps.pchsweeps.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.TestApp;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.drop_down.GuestTokensDropDownFragment;
import pch.apps.pchsweeps.ui.drop_down.GuestUserLevelDropDownFragment;
import pch.apps.pchsweeps.ui.toolbar.content.GuestToolbarContent;
import pch.apps.pchsweeps.ui.toolbar.content.ToolbarContent;

/**
 * A new visitor's toolbar, from the start: the guest's locked token opens the guest tokens drop-down with the
 * tokens the welcome chest banked at the stand-in (200), the level icon opens the guest level drop-down; each stays
 * open while the guest's dashboard reloads beneath it (it reloads whenever its queue is found empty) until its own
 * button closes it, and the icons open the next one after.
 */
@RunWith(RobolectricTestRunner.class)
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
        tokens.requireView().findViewById(R.id.secondary_button).performClick();
        TestApp.runFor(Duration.ofSeconds(2));
        assertNull("closed by its button", main.currentFragment());

        toolbar.getUserLevelIcon().performClick();
        TestApp.runFor(Duration.ofSeconds(8));
        Fragment level = main.currentFragment();
        assertTrue("the guest level drop-down stays open: " + level, level instanceof GuestUserLevelDropDownFragment);
        level.requireView().findViewById(R.id.primary_button).performClick();
        TestApp.runFor(Duration.ofSeconds(2));
        assertNull(main.currentFragment());
        assertTrue("the icons work again", toolbar.getIconsEnabled());

        TestApp.assertNoErrorShown(main);
    }
}
