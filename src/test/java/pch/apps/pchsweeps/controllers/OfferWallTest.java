package pch.apps.pchsweeps.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.web.SimpleWebViewActivity;

/**
 * The offer wall from the start: the dashboard's Offer Wall tile runs FyberOfferWallController, which opens the offer
 * wall's page (the action's url, for the user, the device's user agent and the action's placement) in the in-app web
 * view; the offer network (the stand-in) serves its offers; an offer's store link closes the wall and the store opens
 * on the offer's app.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {

    @Test
    public void theOfferWallTileOpensTheWallAndAnOffersLinkOpensTheStore() throws Exception {
        MainActivity main = TestApp.startToDashboard();
        ShadowActivity shadow = shadowOf(main);
        // Screens started before the tap are not the wall's.
        while (shadow.getNextStartedActivityForResult() != null) ;
        TestApp.tapTile(main, "Offer Wall_NEWAPPWALL");
        TestApp.waitFor(20, () -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(SimpleWebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        Uri wall = Uri.parse(started.intent.getStringExtra(SimpleWebViewActivity.KEY_URL));
        assertEquals(TestBackend.start().url() + "offerwall", wall.buildUpon().clearQuery().build().toString());
        assertEquals("standin-offerwall", wall.getQueryParameter("placement"));

        // The system starts the web view, which loads the wall's page from the offer network.
        SimpleWebViewActivity web = Robolectric.buildActivity(SimpleWebViewActivity.class, started.intent).setup().get();
        assertEquals(wall.toString(), shadowOf(web.binding.webView).getLastLoadedUrl());
        String page;
        try (InputStream in = new URL(wall.toString()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(TestBackend.start().offerWallViews().contains("standin-offerwall/" + wall.getQueryParameter("uid")));
        Matcher offer = Pattern.compile("href=\"(market://[^\"]+)\"").matcher(page);
        assertTrue(page, offer.find());

        // The user taps the first offer: its store link closes the wall, and the store opens on its app.
        String link = offer.group(1).replace("&amp;", "&");
        shadowOf(web.binding.webView).getWebViewClient().shouldOverrideUrlLoading(web.binding.webView, link);
        assertTrue(web.isFinishing());
        ShadowActivity webShadow = shadowOf(web);
        assertEquals(Activity.RESULT_OK, webShadow.getResultCode());
        shadow.receiveResult(started.intent, webShadow.getResultCode(), webShadow.getResultIntent());
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.wordpuzzle", store.getDataString());

        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.assertNoErrorShown(main);

        // Back on the dashboard, the tile's second tap opens the wall again.
        TestApp.forgetStartedScreens(main);
        TestApp.tapTile(main, "Offer Wall_NEWAPPWALL");
        TestApp.waitFor(20, () -> shadow.peekNextStartedActivityForResult() != null);
        assertEquals(SimpleWebViewActivity.class.getName(), shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());
        TestApp.assertNoErrorShown(main);
    }
}
