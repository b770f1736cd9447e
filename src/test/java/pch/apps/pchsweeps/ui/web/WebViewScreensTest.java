package pch.apps.pchsweeps.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.TestBackend;
import pch.apps.pchsweeps.controllers.AdServeController;
import pch.apps.pchsweeps.dagger.util.ActivityHandler;
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AppNexusParamsResult;
import pch.apps.pchsweeps.utils.ad.AdHelperImpl;

/**
 * The AppNexus banner opens with the Intent AdHelperImpl builds, loads its ad and, closed with back, gives
 * the opener its placement back. (The in-app web view's page and links run from the start in
 * HamburgerMenuTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewScreensTest {

    /**
     * Runs once for the class, before any test builds an activity.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void bannerLoadsItsAdAndBackGivesItsPlacement() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        new AdHelperImpl(new ActivityHandler(host)).openAppNexusBanner(new AppNexusParamsResult(true, "tok-1", true),
                "pid-42", "Portrait", 30, "Mr.", "content/path", "ShowBanner", "gmt-1",
                AdServeController.AdType.PRIMARY_INTERSTITIAL, true, 10);
        ShadowActivity.IntentForResult banner = shadowOf(host).getNextStartedActivityForResult();
        // This is the request code that AdNoFillFallbackTest also expects when the banner screen
        // starts.
        assertEquals(810, banner.requestCode);
        assertEquals(AppNexusBannerViewPortraitActivity.class.getName(), banner.intent.getComponent().getClassName());

        // The start was only recorded, so the activity is built here from that recorded Intent,
        // which carries the extras AdHelperImpl put on it.
        AppNexusBannerViewPortraitActivity ad =
                Robolectric.buildActivity(AppNexusBannerViewPortraitActivity.class, banner.intent).setup().get();
        // Runs the main looper's queued work so that the banner's loading is over before isLoading
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isLoading());
        assertNotNull(ad.getCloseButton());
        ad.onBackPressed();
        assertTrue(ad.isFinishing());
        // Leaving by back gives RESULT_CANCELED, yet the result Intent still hands back the
        // placement id that was passed in as pid-42.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ad).getResultCode());
        assertEquals("pid-42", shadowOf(ad).getResultIntent().getStringExtra("pid"));
    }
}
