package pch.apps.pchsweeps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import backend.TestApp;
import backend.TestBackend;
import pch.apps.libraries.ui.widgets.BalloonLoaderLayout;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.appwall.AppWallFragment;
import pch.apps.pchsweeps.ui.authentication.AuthenticationWrapperView;
import pch.apps.pchsweeps.ui.web.SimpleWebViewActivity;

/**
 * Links that are not promos, tapped while the app runs: the launcher's activity (its manifest
 * filters take them) hands each on to the running MainActivity, which opens it by its kind.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeepLinkTest {

    /**
     * A support link opens its page in the app's web view; an app link brings the screen its host
     * names as the app's own route to it does (the path whose action opens it: the slots lobby's
     * asks a guest to sign in, the app wall and the full-screen sweepstakes open with what their
     * paths give them); one naming no screen leaves the shown one; a promo link without its promo
     * key ends in the error notice, and the app goes on.
     */
    @Test
    public void eachLinkOpensByItsKind() throws Exception {
        // The device has Play services (the app wall's requests carry its advertising id).
        TestApp.playServicesAdvertisingId("link-device-ad-id");
        TestBackend.registerMember("link.member@example.com", "link-pass", "Lina", "Kay");
        MainActivity main = TestApp.startToDashboard();

        String support = "https://map.support.sweepsapp.example/help?topic=tokens";
        TestApp.openLink(Uri.parse(support));
        TestApp.runFor(Duration.ofSeconds(1));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(support, page.getStringExtra(SimpleWebViewActivity.KEY_URL));

        // The app wall's link opens it as its tile does: with its header's colours and images under the base url.
        TestApp.openLink(Uri.parse("sweeps://" + MainActivity.TAG_APP_WALL));
        TestApp.waitFor(20, () -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_APP_WALL) != null);
        TestApp.runFor(Duration.ofSeconds(3));
        AppWallFragment appWall = (AppWallFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_APP_WALL);
        TestApp.waitFor(20, () -> appWall.binding.recyclerView.getChildCount() > 0);
        assertEquals(MainActivity.TAG_APP_WALL, main.getCurrentScreenName());
        assertTrue(appWall.isVisible());
        assertEquals(TestBackend.start().url(), appWall.requireArguments().getString("baseUrl"));
        assertNotNull(appWall.requireArguments().getString("top_color"));
        TestApp.assertNoErrorShown(main);
        TestApp.screenshot("target/link-app-wall.png");
        // No loader is left over the wall (the guest's dashboard reload that the link's return began).
        assertNull("a loader over the wall", TestApp.shownViewOfKind(BalloonLoaderLayout.class));
        // The user leaves the wall with back.
        TestApp.pressBack(main);
        TestApp.runFor(Duration.ofSeconds(2));

        // The slots lobby's link, as the slots tile, asks the guest to sign in first (the path's permission check).
        TestApp.openLink(Uri.parse("sweeps://" + MainActivity.TAG_SLOTS_HOME));
        TestApp.runFor(Duration.ofSeconds(3));
        assertNull(main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_SLOTS_HOME));
        assertNotEquals(MainActivity.TAG_SLOTS_HOME, main.getCurrentScreenName());
        Dialog signIn = TestApp.shownDialog(R.id.wrapper_view);
        assertTrue(signIn != null && signIn.isShowing() && TestApp.viewOfKind(signIn.getWindow().getDecorView(), AuthenticationWrapperView.class) != null);
        TestApp.assertNoErrorShown(main);
        // There the guest signs in as a member.
        TestApp.typeSignIn("link.member@example.com", "link-pass");
        TestApp.waitFor(60, () -> main.isUserLoggedIn() && TestApp.shownView(R.id.sign_in_view) == null);
        TestApp.queuePlayedOut();

        // The full-screen sweepstakes' link opens it, for the member, as the spotlight's tile does: with its action and
        // its rules.
        TestApp.openLink(Uri.parse("sweepsapp://" + MainActivity.TAG_FULL_SCREEN_SWEEP));
        TestApp.waitFor(20, () -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_FULL_SCREEN_SWEEP) != null);
        TestApp.runFor(Duration.ofSeconds(3));
        Fragment sweep = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_FULL_SCREEN_SWEEP);
        assertEquals(MainActivity.TAG_FULL_SCREEN_SWEEP, main.getCurrentScreenName());
        assertNotNull(sweep.requireArguments().getParcelable("full_screen_sweep_action"));
        assertNotNull(sweep.requireArguments().getString("black_bar_status"));
        TestApp.assertNoErrorShown(main);
        // The link's return found the member's welcome chest due: it shows over the sweepstakes, and once opened the
        // sweepstakes shows again.
        View chest = main.findViewById(R.id.chest_animation);
        TestApp.waitFor(20, () -> chest.isShown() && chest.hasOnClickListeners());
        chest.performClick();
        TestApp.waitFor(30, () -> main.findViewById(R.id.treasure_chest_splash).getVisibility() != View.VISIBLE);
        TestApp.runFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.TAG_FULL_SCREEN_SWEEP, main.getCurrentScreenName());
        assertTrue(sweep.isVisible());
        TestApp.screenshot("target/link-sweep-after-chest.png");
        assertNull("a loader over the sweepstakes", TestApp.shownViewOfKind(BalloonLoaderLayout.class));
        TestApp.assertNoErrorShown(main);

        // A link to a screen the app has not opens nothing: the shown screen stays.
        TestApp.openLink(Uri.parse("sweeps://NoSuchScreen"));
        TestApp.runFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.TAG_FULL_SCREEN_SWEEP, main.getCurrentScreenName());
        assertTrue(sweep.isVisible());

        TestApp.openLink(Uri.parse("https://promocode.sweepsapp.example/"));
        TestApp.waitFor(10, () -> TestApp.dialogTexts().contains(main.getString(R.string.error_104)));
        TestApp.tapDialogsAway();
        TestApp.runFor(Duration.ofSeconds(1));
        assertTrue(sweep.isVisible());
    }
}
