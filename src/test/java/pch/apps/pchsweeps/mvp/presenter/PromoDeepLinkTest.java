package pch.apps.pchsweeps.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.TestApp;
import backend.TestBackend;
import pch.apps.libraries.ui.widgets.BalloonLoaderLayout;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.utils.AppPrefImpl;

/**
 * Promo links, tapped outside the app and delivered as the system does (the launcher's activity
 * takes them and hands them on to MainActivity): each promo's answer shows over the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromoDeepLinkTest {

    /**
     * A member's promo mail link starts the app, and the user opens the splash's chest at once, while the splash still
     * signs the member in by the link's gmt and email and asks for the promo (which pays at the stand-in): the app
     * comes up as the member once that is done, the promo's pop-up tells of the tokens over the dashboard, and no
     * error or loader shows. Started again later by a plain promo link, the app asks for its promo with the stored
     * session's gmt: it is paid to the member. Started a third time the same day (the day's chest open, none due) by
     * the member's mail link for another promo, the promo pays, its pop-up reads over the dashboard, and the dashboard
     * shows whole once it is tapped away, no loader left.
     */
    @Test
    public void aMembersPromoMailLinkThatStartsTheAppShowsItsTokensToTheMember() throws Exception {
        String email = "launch.promo@example.com";
        String gmt = TestBackend.registerMember(email, "promo-pass");
        MainActivity main = TestApp.launch(TestApp.linkIntent(
                Uri.parse("https://promocode.sweepsapp.example/?promo-key=BONUS250&em=" + email + "&e=" + gmt)));
        View chest = main.findViewById(R.id.chest_animation);
        TestApp.waitFor(60, () -> chest.isShown() && chest.hasOnClickListeners());
        chest.performClick();
        // The splash waits for the member's sign-in (after the attribution wait), then the dashboard loads.
        View splash = main.findViewById(R.id.treasure_chest_splash);
        TestApp.waitFor(60, () -> splash.getVisibility() != View.VISIBLE);
        TestApp.waitForDashboard(main);
        TestApp.waitFor(30, () -> TestApp.dialogTexts().contains("250 tokens added"));
        TestApp.runFor(Duration.ofSeconds(3));
        assertEquals(gmt, new AppPrefImpl(RuntimeEnvironment.getApplication()).getPlainGmt());
        assertTrue(main.isUserLoggedIn());
        assertTrue(TestApp.dialogTexts().contains("250 tokens added"));
        assertTrue(TestApp.dashboardTiles(main).isShown());
        TestApp.assertNoErrorShown(main);
        TestApp.screenshot(TestApp.shownDialog(R.id.btn1).getWindow(), "target/promo-at-start.png");
        assertPopUpReads(main, "target/promo-at-start");
        TestApp.tapDialogsAway();
        // The queue's next entry may run its path (its loader shown until the path ends): the loader goes with it.
        TestApp.waitForDashboardShown(main);
        TestApp.screenshot(main.getWindow(), "target/promo-at-start-dashboard.png");

        // Back later by a plain promo link (no member in it): the stored session asks for the promo, for the member.
        long balance = TestBackend.start().balance(email);
        TestApp.leave();
        MainActivity again = TestApp.launch(TestApp.linkIntent(Uri.parse("https://promocode.sweepsapp.example/?promo-key=WELCOME100")));
        View againChest = again.findViewById(R.id.chest_animation);
        TestApp.waitFor(60, () -> againChest.isShown() && againChest.hasOnClickListeners());
        againChest.performClick();
        TestApp.waitForDashboard(again);
        TestApp.waitFor(30, () -> TestApp.dialogTexts().contains("100 tokens added"));
        TestApp.runFor(Duration.ofSeconds(3));
        // The chest opened at this start (the member's welcome chest, 200 tokens) and the promo's 100.
        assertEquals(balance + 200 + 100, TestBackend.start().balance(email));
        TestApp.assertNoErrorShown(again);
        TestApp.screenshot(TestApp.shownDialog(R.id.btn1).getWindow(), "target/promo-returning-member.png");
        TestApp.tapDialogsAway();
        // The queue's next entry may run its path (its loader shown until the path ends): the loader goes with it.
        TestApp.waitForDashboardShown(again);

        // A third start the same day, by the member's mail link for a promo not yet used: the day's chest is open, none
        // is due, and the splash ends once the link's sign-in is done; the promo pays and its pop-up reads over the dashboard.
        balance = TestBackend.start().balance(email);
        TestApp.leave();
        MainActivity third = TestApp.launch(TestApp.linkIntent(
                Uri.parse("https://promocode.sweepsapp.example/?promo-key=MAIL150&em=" + email + "&e=" + gmt)));
        TestApp.waitForDashboard(third);
        TestApp.waitFor(30, () -> TestApp.dialogTexts().contains("150 tokens added"));
        TestApp.runFor(Duration.ofSeconds(3));
        assertEquals(balance + 150, TestBackend.start().balance(email));
        TestApp.assertNoErrorShown(third);
        assertTrue(TestApp.dashboardTiles(third).isShown());
        assertPopUpReads(third, "target/promo-same-day");
        TestApp.tapDialogsAway();
        TestApp.assertDashboardWhole(third, "target/promo-same-day-dashboard.png");
        TestApp.assertNoErrorShown(third);
    }

    /**
     * The promo's pop-up reads as a dialog over the dashboard: its title, message and OK apart on its panel, readable.
     * The dashboard's queue runs its entries' paths while the pop-up is up, each with the loader over the screen until
     * its path ends: the pop-up is read once the loader has gone, as its user reads it.
     */
    private static void assertPopUpReads(MainActivity main, String png) throws Exception {
        TestApp.waitForDashboardShown(main);
        android.graphics.Bitmap drawn = TestApp.screenshot(png + "-screen.png");
        TestApp.assertDialogShows(TestApp.shownView(R.id.btn1), png + "-popup.png", R.id.txt_main, R.id.txt_main_sub, R.id.btn1);
        for (int id : new int[] {R.id.txt_main, R.id.txt_main_sub, R.id.btn1}) TestApp.assertReadable(TestApp.shownView(id), drawn);
    }

    /** No loader is left over the screen. */
    private static void assertNoLoader(MainActivity main) {
        assertNull("a loader over the screen", TestApp.shownViewOfKind(BalloonLoaderLayout.class));
    }

    /**
     * A visitor starts the app from a promo link: once the dashboard is there, the promo's answer
     * for a guest shows (sign in to use it). A member's promo mail link (promo key, the member's
     * email and gmt), tapped while the app runs, signs the member in, the promo's tokens are
     * awarded at the stand-in and its pop-up tells so; the member's plain promo link then awards its
     * promo to the signed-in member, the dashboard shown and no loader left after each, and the mail link again finds
     * its promo used.
     */
    @Test
    public void aGuestIsAskedToSignInAndAMembersPromoMailLinkAwardsItsTokensOnce() throws Exception {
        String gmt = TestBackend.registerMember("promo.player@example.com", "promo-pass");
        MainActivity main = TestApp.startToDashboard(TestApp.linkIntent(Uri.parse("https://promocode.sweepsapp.example/?promo-key=WELCOME100")));
        TestApp.waitFor(30, () -> TestApp.dialogTexts().contains("Sign in to use this promo"));
        TestApp.tapDialogsAway();

        Uri mailLink = Uri.parse("https://promocode.sweepsapp.example/?promo-key=WELCOME100&em=promo.player@example.com&e=" + gmt);
        TestApp.openLink(mailLink);
        TestApp.waitFor(30, () -> TestApp.dialogTexts().contains("100 tokens added"));
        TestApp.runFor(Duration.ofSeconds(3));
        assertTrue(TestApp.dialogTexts().contains("100 tokens added"));
        assertTrue(TestApp.dashboardTiles(main).isShown());
        TestApp.assertNoErrorShown(main);
        TestApp.tapDialogsAway();
        TestApp.runFor(Duration.ofSeconds(2));
        assertNoLoader(main);

        // Signed in now, the member's plain promo link asks for the promo with the session's gmt: a second good promo
        // in a row, the dashboard stays.
        TestApp.openLink(Uri.parse("https://promocode.sweepsapp.example/?promo-key=BONUS250"));
        TestApp.waitFor(30, () -> TestApp.dialogTexts().contains("250 tokens added"));
        TestApp.tapDialogsAway();
        TestApp.runFor(Duration.ofSeconds(2));
        assertTrue(TestApp.dashboardTiles(main).isShown());
        assertNoLoader(main);
        TestApp.screenshot(main.getWindow(), "target/promo-second-dashboard.png");
        // The member's welcome chest, due at the member's first visit, shows over the dashboard on this link's return:
        // tapped open, it pays and leaves the dashboard with no error (the running promo link is not taken for the start's).
        View chest = main.findViewById(R.id.chest_animation);
        TestApp.waitFor(20, () -> chest.isShown() && chest.hasOnClickListeners());
        chest.performClick();
        backend.BackendStandIn standIn = TestBackend.start();
        TestApp.waitFor(20, () -> standIn.chestOpen("promo.player@example.com", "WELCOME_CHEST"));
        TestApp.waitFor(30, () -> main.findViewById(R.id.treasure_chest_splash).getVisibility() != View.VISIBLE);
        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.screenshot("target/promo-link-chest-opened.png");
        TestApp.assertNoErrorShown(main);
        assertNoLoader(main);

        TestApp.openLink(mailLink);
        TestApp.waitFor(30, () -> TestApp.dialogTexts().contains("Promo already used"));
        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.assertNoErrorShown(main);
    }
}
