package pch.apps.pchsweeps.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.utils.AppPrefImpl;

/**
 * The legal links over the sign-in form, opened from the menu's Sign In: each says what it opens; the terms open the
 * app-load's terms page, and the ad preferences open the preference page for the device's advertising id (which Play
 * services give and the app keeps).
 */
@RunWith(RobolectricTestRunner.class)
public class HeaderLinksTest {

    private static final String ADVERTISING_ID = "38400000-8cf0-11bd-b23e-10b96e40000d";

    /** The page the last shown dialog's web view loaded. */
    private static String shownPage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView web = webViewIn(dialog.getWindow().getDecorView());
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    private static WebView webViewIn(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView web = webViewIn(((ViewGroup) view).getChildAt(i));
            if (web != null) return web;
        }
        return null;
    }

    @Test
    public void signInLinksOpenTheTermsAndTheAdPreferencesOfTheDevicesAdvertisingId() throws Exception {
        TestApp.playServicesAdvertisingId(ADVERTISING_ID);
        MainActivity main = TestApp.startToDashboard();
        TestApp.menuRow(TestApp.openMenu(main), "Sign In").findViewById(R.id.action_button).performClick();
        TestApp.runFor(Duration.ofSeconds(3));
        List<String> shown = TestApp.dialogTexts();
        assertTrue(shown.toString(), shown.containsAll(List.of("Terms of Use", "Privacy Policy", "Ad Preferences")));
        HeaderView header = (HeaderView) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.caption_text).getParent();

        header.findViewById(R.id.caption_text).performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        assertEquals(TestBackend.start().url() + "content/page/terms", shownPage());
        ShadowDialog.getLatestDialog().dismiss();

        header.findViewById(R.id.detail_text).performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        assertEquals("https://mobile.truste.com/mobile/preferences/pub/sol?pid=YOUR_PUBLISHER_ID&gaid=" + ADVERTISING_ID, shownPage());
        assertEquals(ADVERTISING_ID, new AppPrefImpl(RuntimeEnvironment.getApplication()).getGaid());
        TestApp.assertNoErrorShown(main);
    }
}
