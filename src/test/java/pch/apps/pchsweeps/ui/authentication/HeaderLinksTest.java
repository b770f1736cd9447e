package pch.apps.pchsweeps.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.dashboard.DashboardFragment;
import pch.apps.pchsweeps.utils.AppPrefImpl;

/**
 * The header links. Over the sign-in form, opened from the menu's Sign In, each says what it opens; the terms open the
 * app-load's terms page, and the ad preferences open the preference page for the device's advertising id (which Play
 * services give and the app keeps). In the grand prize pop-up, opened by the dashboard's grand prize button, the
 * privacy policy, official rules and facts links open their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class HeaderLinksTest {

    private static final String ADVERTISING_ID = "38400000-8cf0-11bd-b23e-10b96e40000d";

    /** The page the last shown dialog's web view loaded. */
    private static String shownPage() {
        Dialog dialog = TestApp.shownDialog(R.id.primary_web_view);
        assertTrue(dialog != null);
        WebView web = TestApp.viewOfKind(dialog.getWindow().getDecorView(), WebView.class);
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    @After
    public void leave() {
        TestApp.leave();
    }

    @Test
    public void grandPrizeHeaderLinksOpenTheirPages() throws Exception {
        MainActivity main = TestApp.startToDashboard();
        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_DASHBOARD);
        TestApp.runFor(Duration.ofSeconds(2));
        dashboard.getBinding().calvaRaBarTop.getBinding().calvaRaBar.getBinding().button.performClick();
        TestApp.runFor(Duration.ofSeconds(5));
        List<String> shown = TestApp.dialogTexts();
        assertTrue(shown.toString(), shown.containsAll(List.of("Privacy Policy", "Official Rules", "Grand Prize Facts")));
        View header = TestApp.shownDialog(R.id.calva_ra).findViewById(R.id.calva_ra);
        assertFalse(shown.toString(), shown.contains("Back"));
        // The links take taps once the pop-up's opening run (yesterday's winners) has ended.
        pch.apps.pchsweeps.ui.HeaderView links = (pch.apps.pchsweeps.ui.HeaderView) header.getParent().getParent().getParent();
        TestApp.waitFor(30, () -> links.linksEnabled);
        List<String> opened = new ArrayList<>();
        for (int link : new int[] {R.id.sweeps_back, R.id.tournament_back, R.id.raffle_winners_link}) {
            header.findViewById(link).performClick();
            TestApp.runFor(Duration.ofMillis(300));
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            opened.add(page.getDataString());
        }
        String pages = TestBackend.start().url() + "content/page/";
        assertEquals(List.of(pages + "privacy", pages + "rulesGP-1", pages + "rulesGP-1#facts"), opened);
        TestApp.assertNoErrorShown(main);
        // The pop-up closed, the dashboard shows again.
        TestApp.shownDialog(R.id.calva_ra).findViewById(R.id.close_button).performClick();
        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.assertNoErrorShown(main);
    }

    @Test
    public void signInLinksOpenTheTermsAndTheAdPreferencesOfTheDevicesAdvertisingId() throws Exception {
        TestApp.playServicesAdvertisingId(ADVERTISING_ID);
        MainActivity main = TestApp.startToDashboard();
        TestApp.menuRow(TestApp.openMenu(main), "Sign In").findViewById(R.id.action_button).performClick();
        TestApp.runFor(Duration.ofSeconds(3));
        List<String> shown = TestApp.dialogTexts();
        assertTrue(shown.toString(), shown.containsAll(List.of("Terms of Use", "Privacy Policy", "Ad Preferences")));
        HeaderView header = (HeaderView) TestApp.shownDialog(R.id.caption_text).findViewById(R.id.caption_text).getParent();

        header.findViewById(R.id.caption_text).performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        assertEquals(TestBackend.start().url() + "content/page/terms", shownPage());
        TestApp.shownDialog(R.id.primary_web_view).dismiss();

        header.findViewById(R.id.detail_text).performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        assertEquals("https://mobile.truste.com/mobile/preferences/pub/sol?pid=YOUR_PUBLISHER_ID&gaid=" + ADVERTISING_ID, shownPage());
        assertEquals(ADVERTISING_ID, new AppPrefImpl(RuntimeEnvironment.getApplication()).getGaid());
        TestApp.assertNoErrorShown(main);
    }
}
