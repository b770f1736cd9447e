package pch.apps.pchsweeps.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;

import backend.BackendStandIn;
import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.toolbar.content.GuestToolbarContent;
import pch.apps.pchsweeps.ui.toolbar.content.RewardsToolbarContent;
import pch.apps.pchsweeps.utils.AppPrefImpl;

/**
 * A member's session from the app's start: signing out through the menu, the next launch signing
 * the member in again (and a third the same day, no chest due, showing the dashboard at once), an expired token
 * renewed, and a blocked member refused at sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberSessionTest {

    @After
    public void leaveTheApp() {
        TestApp.leave();
    }

    private static AppPrefImpl pref() {
        return new AppPrefImpl(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aMemberSignsOutThroughTheMenu() throws Exception {
        TestBackend.registerMember("signout.member@example.com", "member-pass");
        MainActivity main = TestApp.startToDashboard();
        TestApp.signIn(main, "signout.member@example.com", "member-pass");

        androidx.recyclerview.widget.RecyclerView menu = TestApp.openMenu(main);
        assertTrue(TestApp.texts(menu, new ArrayList<>()).contains("signout.member@example.com"));
        TestApp.menuRow(menu, main.getString(R.string.action_sign_out)).findViewById(R.id.action_button).performClick();
        TestApp.waitFor(30, () -> !main.isUserLoggedIn());
        TestApp.runFor(Duration.ofSeconds(3));

        // A guest again: no stored session, the guest's toolbar, the menu offers Sign In.
        assertEquals("", pref().getPlainGmt());
        assertEquals("", pref().getUserId());
        assertTrue(main.navView.getNavBar().getToolbarContent() instanceof GuestToolbarContent);
        assertEquals(View.VISIBLE, main.navView.getNavBar().getVisibility());
        TestApp.menuRow(TestApp.openMenu(main), main.getString(R.string.action_sign_in));
        TestApp.assertNoErrorShown(main);
    }

    @Test
    public void theNextLaunchSignsTheMemberInAgain() throws Exception {
        String gmt = TestBackend.registerMember("returning.member@example.com", "member-pass", "Pat", "Lee");
        MainActivity first = TestApp.startToDashboard();
        TestApp.signIn(first, "returning.member@example.com", "member-pass");
        TestApp.leave();

        // The launcher again: the stored session signs the member in at the stand-in.
        MainActivity main = TestApp.launch(null);
        View chest = main.findViewById(R.id.chest_animation);
        TestApp.waitFor(60, () -> (chest.isShown() && chest.hasOnClickListeners()) || TestApp.dashboardTiles(main) != null);
        if (chest.isShown()) TestApp.openChestToDashboard(main);
        else TestApp.waitForDashboard(main);
        TestApp.runFor(Duration.ofSeconds(3));

        assertTrue(main.isUserLoggedIn());
        assertEquals(gmt, pref().getPlainGmt());
        // The member's toolbar: the level, the token counter and the badge with the initials.
        RewardsToolbarContent toolbar = (RewardsToolbarContent) main.navView.getNavBar().getToolbarContent();
        assertTrue(toolbar.getTokenIcon().isShown());
        assertTrue(toolbar.getStatusIcon().getHeight() > 0);
        assertTrue(TestApp.texts(toolbar.getStatusIcon(), new ArrayList<>()).contains("PL"));
        TestApp.assertNoErrorShown(main);

        // Left again and started a third time the same day: the member's chest, opened above, is not due; the splash
        // ends at once and the dashboard shows whole under the member's toolbar.
        assertTrue(TestBackend.start().chestOpen("returning.member@example.com", "WELCOME_CHEST"));
        TestApp.leave();
        MainActivity third = TestApp.launch(null);
        TestApp.waitForDashboard(third);
        TestApp.runFor(Duration.ofSeconds(3));
        assertTrue(third.isUserLoggedIn());
        assertTrue(third.navView.getNavBar().getToolbarContent() instanceof RewardsToolbarContent);
        TestApp.assertDashboardWhole(third, "target/member-third-start.png");
        TestApp.assertNoErrorShown(third);
    }

    @Test
    public void aBlockedMemberGetsTheBlockingDialog() throws Exception {
        TestBackend.registerMember("blocked.member@example.com", "member-pass");
        TestBackend.start().blockMember("blocked.member@example.com");
        MainActivity main = TestApp.startToDashboard();
        TestApp.openSignIn(main);
        TestApp.typeSignIn("blocked.member@example.com", "member-pass");

        TestApp.waitFor(30, () -> TestApp.shownView(R.id.ok_button) != null);
        TestApp.runFor(Duration.ofSeconds(2));
        TestApp.assertDialogShows(TestApp.shownView(R.id.ok_button), "target/blocked-member.png", R.id.btnClose, R.id.message_text, R.id.ok_button);
        // All windows drawn: the dialog stands in the middle of the screen, its message and OK readable.
        android.graphics.Bitmap drawn = TestApp.screenshot("target/blocked-member-screen.png");
        View dialog = TestApp.shownView(R.id.ok_button).getRootView();
        int[] at = new int[2];
        dialog.getLocationOnScreen(at);
        assertTrue("centred across", Math.abs(at[0] + dialog.getWidth() / 2 - drawn.getWidth() / 2) < drawn.getWidth() / 20);
        assertTrue("centred down", Math.abs(at[1] + dialog.getHeight() / 2 - drawn.getHeight() / 2) < drawn.getHeight() / 10);
        TestApp.assertReadable(TestApp.shownView(R.id.message_text), drawn);
        TestApp.assertReadable(TestApp.shownView(R.id.ok_button), drawn);
        assertFalse(main.isUserLoggedIn());
        assertTrue(main.navView.getNavBar().getToolbarContent() instanceof GuestToolbarContent);
        TestApp.assertNoErrorShown(main);
    }

    @Test
    public void anExpiredTokenIsRenewedWhenTheMemberOpensTheAppWall() throws Exception {
        BackendStandIn backend = TestBackend.start();
        TestBackend.registerMember("expiring.member@example.com", "member-pass", "Pat", "Lee");
        MainActivity main = TestApp.startToDashboard();
        TestApp.signIn(main, "expiring.member@example.com", "member-pass");
        TestApp.waitFor(30, () -> main.currentFragment() == null);
        String token = pref().getAsAuthToken();

        // Two hours on at the stand-in: the member's app-services token has expired there, and its answer is 401.
        backend.setClock(() -> System.currentTimeMillis() + 2 * 3600 * 1000L);
        try {
            // The member taps the App Wall tile: its controller checks the wall's offers with the app-services API
            // (which takes the call once the app has renewed the token), and the wall opens.
            TestApp.forgetStartedScreens(main);
            TestApp.tapTile(main, "App Wall");
            TestApp.waitFor(30, () -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
            android.content.Intent wall = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(pch.apps.pchsweeps.ui.app_wall_v2.AppWallActivity.class.getName(), wall.getComponent().getClassName());
            org.robolectric.Robolectric.buildActivity(pch.apps.pchsweeps.ui.app_wall_v2.AppWallActivity.class, wall).setup();
            // The app took a new token for the member (its first app-services call after the two hours met the 401),
            // and stays signed in, with no error.
            TestApp.runFor(Duration.ofSeconds(3));
            assertNotEquals(token, pref().getAsAuthToken());
            assertEquals(backend.memberGmt("expiring.member@example.com"), pref().getAsAuthTokenGmt());
            assertTrue(main.isUserLoggedIn());
            TestApp.assertNoErrorShown(main);
        } finally {
            backend.setClock(System::currentTimeMillis);
        }
    }
}
