package pch.apps.pchsweeps.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.TestBackend;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService;
import pch.apps.pchsweeps.mvp.model.vip.VipBadgeStatus;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.drop_down.vip.VipStatusFragment;
import pch.apps.pchsweeps.ui.toolbar.content.RewardsToolbarContent;

/**
 * A signed-in member's toolbar: attached, the nav bar checks the session and loads the member's
 * level (rewards/user/details) and VIP badge (v2/vip/status) into its icons, which show; a tap on the VIP
 * badge opens the VIP status drop-down with the member's VIP level.
 */
@RunWith(RobolectricTestRunner.class)
public class NavBarTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void membersToolbarShowsLevelAndVipIconOpensVipStatus() throws Exception {
        ShadowChoreographer.setPaused(true);  // the splash's animations run endlessly
        TestBackend.registerMember("toolbar.player@example.com", "toolbar-pass");
        ((PCHApp) RuntimeEnvironment.getApplication()).getAppComponent().getSessionService()
                .getCredentialToken("toolbar.player@example.com", "toolbar-pass",
                        BaseLogService.CentralBusinessLocationType.PCH_APP).toBlocking().value();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).visible().resume().get();
        NavBar navBar = activity.navView.getNavBar();
        waitFor(() -> navBar.getToolbarContent() instanceof RewardsToolbarContent
                && "bronze".contentEquals(navBar.getToolbarContent().getUserLevelIcon().getLevelText().getText()));
        assertTrue("a member's toolbar", navBar.getToolbarContent() instanceof RewardsToolbarContent);
        assertEquals("bronze", navBar.getToolbarContent().getUserLevelIcon().getLevelText().getText().toString());
        assertEquals(VipBadgeStatus.AVERAGE, navBar.getToolbarContent().getStatusIcon().getBadgeStatus());
        // The screen showed the nav bar's icons; the member's content, swapped in later, shows them too.
        assertEquals(View.VISIBLE, navBar.getToolbarContent().getUserLevelIcon().getVisibility());
        assertEquals(View.VISIBLE, navBar.getToolbarContent().getStatusIcon().getVisibility());

        navBar.getToolbarContent().getStatusIcon().performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DROP_DOWN_VIP") != null);
        VipStatusFragment vip = (VipStatusFragment) activity.getSupportFragmentManager().findFragmentByTag("DROP_DOWN_VIP");
        assertNotNull("the VIP badge opened the VIP status drop-down", vip);
        waitFor(() -> vip.getContentBinding() != null && "Bronze".contentEquals(vip.getContentBinding().statusText.getText()));
        assertEquals("Bronze", vip.getContentBinding().statusText.getText().toString());
    }
}
