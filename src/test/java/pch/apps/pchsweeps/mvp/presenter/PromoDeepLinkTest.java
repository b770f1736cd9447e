package pch.apps.pchsweeps.mvp.presenter;

import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.ui.MainActivity;

/**
 * Promo links, tapped outside the app and delivered as the system does (the launcher's activity
 * takes them and hands them on to MainActivity): each promo's answer shows over the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoDeepLinkTest {

    /**
     * A visitor starts the app from a promo link: once the dashboard is there, the promo's answer
     * for a guest shows (sign in to use it). A member's promo mail link (promo key, the member's
     * email and gmt), tapped while the app runs, signs the member in, the promo's tokens are
     * awarded at the stand-in and its pop-up tells so; the member's plain promo link then awards its
     * promo to the signed-in member, and the mail link again finds its promo used.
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

        // Signed in now, the member's plain promo link asks for the promo with the session's gmt.
        TestApp.openLink(Uri.parse("https://promocode.sweepsapp.example/?promo-key=BONUS250"));
        TestApp.waitFor(30, () -> TestApp.dialogTexts().contains("250 tokens added"));
        TestApp.tapDialogsAway();

        TestApp.openLink(mailLink);
        TestApp.waitFor(30, () -> TestApp.dialogTexts().contains("Promo already used"));
        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.assertNoErrorShown(main);
    }
}
