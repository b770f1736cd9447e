package pch.apps.pchsweeps.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import backend.BackendStandIn;
import backend.TestBackend;
import pch.apps.pchsweeps.controllers.AdServeController;
import pch.apps.pchsweeps.dagger.util.ActivityHandler;
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AppNexusParamsResult;
import pch.apps.pchsweeps.utils.ad.AdHelperImpl;

/**
 * The in-app web view opens with the Intent OpenUrlController builds and loads the stand-in's page; the
 * page's "continue" link ends it with that result. The AppNexus banner opens with the Intent AdHelperImpl
 * builds, loads its ad and, closed with back, gives the opener its placement back.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewScreensTest {

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @Test
    public void webViewLoadsTheStandInPageAndBannerLoadsItsAd() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // OpenUrlController.openUrl: url, id and storeRedirectCp, request code 805
        String url = backend.url() + "content/page/official-rules";
        Intent intent = new Intent(host, SimpleWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("id", "101");
        intent.putExtra("storeRedirectCp", "store/redirect");
        host.startActivityForResult(intent, 805);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;

        SimpleWebViewActivity web = Robolectric.buildActivity(SimpleWebViewActivity.class, started).setup().get();
        ShadowWebView webView = shadowOf(web.binding.webView);
        assertEquals(url, webView.getLastLoadedUrl());
        assertFalse(webView.getWebViewClient().shouldOverrideUrlLoading(web.binding.webView, backend.url() + "content/page/faq"));
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(web.binding.webView, "uniwebview://continue"));
        ShadowActivity shadowWeb = shadowOf(web);
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowWeb.getResultCode());
        assertEquals(2, shadowWeb.getResultIntent().getIntExtra(SimpleWebViewActivity.SPECTRUM_PATH_RES, -1));

        new AdHelperImpl(new ActivityHandler(host)).openAppNexusBanner(new AppNexusParamsResult(true, "tok-1", true),
                "pid-42", "Portrait", 30, "Mr.", "content/path", "ShowBanner", "gmt-1",
                AdServeController.AdType.PRIMARY_INTERSTITIAL, true, 10);
        ShadowActivity.IntentForResult banner = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(810, banner.requestCode);
        assertEquals(AppNexusBannerViewPortraitActivity.class.getName(), banner.intent.getComponent().getClassName());

        AppNexusBannerViewPortraitActivity ad =
                Robolectric.buildActivity(AppNexusBannerViewPortraitActivity.class, banner.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isLoading());
        assertNotNull(ad.getCloseButton());
        ad.onBackPressed();
        assertTrue(ad.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ad).getResultCode());
        assertEquals("pid-42", shadowOf(ad).getResultIntent().getStringExtra("pid"));
    }
}
