package pch.apps.pchsweeps.utils.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import backend.TestApp;
import pch.apps.pchsweeps.controllers.AdServeController;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.web.AppNexusBannerViewPortraitActivity;
import pch.apps.pchsweeps.utils.ActionPathHelperImpl;
import pch.apps.pchsweeps.utils.ad.model.AdData;

/**
 * An ad from the start: a guest taps the dashboard's Bonus Video tile and signs up (the AppNexus banner's offer token is
 * a member's); tapped again, its AdController action asks AppLovin MAX for the primary interstitial, which has no fill
 * (the SDK, without the app's key, never serves one: the helper's timeout runs out); the failover chain goes on to the
 * secondary slot's server, AppNexus: the stand-in gives the offer token and the banner screen opens with the slot's
 * placement and shows its ad. Left by back, the banner counts as not served: the main screen falls back to the slot's
 * MAX interstitial, which has no fill either, and the chain ends, the tile's path done.
 */
@RunWith(RobolectricTestRunner.class)
public class AdNoFillFallbackTest {

    @Test
    public void theBonusVideoFallsBackFromMaxsNoFillToTheAppNexusBannerAndOn() throws Exception {
        MainActivity main = TestApp.startToDashboard();
        TestApp.tapTile(main, "Bonus Video");
        TestApp.signUpInShownDialog("Ad", "Viewer", "ad.viewer@example.com", "secret-pass");
        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.queuePlayedOut();

        ShadowActivity shadow = shadowOf(main);
        // Screens started before the tap are not the ad's.
        while (shadow.getNextStartedActivityForResult() != null) ;
        TestApp.tapTile(main, "Bonus Video");
        // MAX's timeout (the ad config's 5 s), then the secondary slot's banner.
        TestApp.waitFor(30, () -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(810, started.requestCode);
        Intent banner = started.intent;
        assertEquals(AppNexusBannerViewPortraitActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("standin-banner", banner.getStringExtra("pid"));
        assertEquals(AdServeController.AdType.SECONDARY_INTERSTITIAL, banner.getSerializableExtra("adType"));
        assertFalse("the stand-in's offer token", banner.getStringExtra("token").isEmpty());
        assertEquals("the ad config's render timeout, seconds", 5, banner.getIntExtra("timeOut", 0));

        // The system starts the banner screen; its ad (the stand-in's page for the placement) shows.
        ActivityController<AppNexusBannerViewPortraitActivity> screen = Robolectric.buildActivity(AppNexusBannerViewPortraitActivity.class, banner).setup();
        TestApp.runFor(Duration.ofSeconds(1));
        WebView ad = findWebView(screen.get().getAdContainer());
        assertTrue(shadowOf(ad).getLastLoadDataWithBaseURL().data.contains("standin-banner"));
        assertFalse(screen.get().isLoading());

        // The user leaves it by back: the main screen gets the banner's result and falls back to MAX.
        screen.get().onBackPressed();
        ShadowActivity bannerShadow = shadowOf(screen.get());
        assertEquals(Activity.RESULT_CANCELED, bannerShadow.getResultCode());
        shadow.receiveResult(banner, bannerShadow.getResultCode(), bannerShadow.getResultIntent());
        AdAppLovinMAXInterstitialHelperImpl interstitials = (AdAppLovinMAXInterstitialHelperImpl) main.mainActivityPresenter.interstitialHelper;
        Field asked = AdAppLovinMAXInterstitialHelperImpl.class.getDeclaredField("adData");
        asked.setAccessible(true);
        TestApp.runFor(Duration.ofSeconds(1));
        assertEquals(AdServeController.AdType.SECONDARY_INTERSTITIAL, ((AdData) asked.get(interstitials)).getAdType());
        // Its timeout runs out too; no slot follows: the path is done and the dashboard's tiles show again.
        TestApp.runFor(Duration.ofSeconds(8));
        assertNull(shadow.peekNextStartedActivityForResult());
        assertTrue(TestApp.dashboardTiles(main) != null && TestApp.dashboardTiles(main).isShown());
        TestApp.assertNoErrorShown(main);
    }

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
