package pch.apps.pchsweeps.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;
import backend.EndlessAnimators;
import backend.TestApp;
import backend.TestBackend;
import pch.apps.libraries.ui.utils.StringUtils;
import pch.apps.libraries.ui.widgets.BalloonLoaderLayout;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.animations.widgets.common.AnchoredRadiationView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardAnimation;
import pch.apps.pchsweeps.ui.game.js.JsObjectScratchCard;
import timber.log.Timber;

/**
 * A member taps the dashboard's Scratch Card tile: the scratch game opens under the name GameLaunchAction asks for,
 * its card's images are downloaded from the stand-in, its page loads and reads the card and the prize the stand-in
 * drew and paid, and the page's game over shows the award: its greeting, message and paid tokens drawn apart in its
 * white box; it plays through and closes. The tile then stands completed: tapped again, it opens no game and logs no
 * error, the dashboard reloads under its loader, which goes, and the path's end fetches the app load afresh; another
 * tile's game then opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EndlessAnimators.class)
public class ScratchCardGameTest {

    @Test
    public void aMemberScratchesACardFromItsTileAndTheGameOverShowsThePaidAward() throws Exception {
        BackendStandIn backend = TestBackend.start();
        TestBackend.registerMember("scratch.player@example.com", "scratch-pass");
        MainActivity main = TestApp.startToDashboard();
        TestApp.reportSoundLoads();
        TestApp.signIn(main, "scratch.player@example.com", "scratch-pass");
        // Left before its reward (back from the Instant Win tile's game), the game signs no one out.
        TestApp.tapTile(main, "Instant Win");
        TestApp.waitFor(20, () -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_IW_GAME) != null);
        TestApp.runFor(Duration.ofSeconds(2));
        TestApp.pressBack(main);
        TestApp.waitFor(20, () -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_IW_GAME) == null);
        TestApp.runFor(Duration.ofSeconds(3));
        assertTrue("still signed in", main.isUserLoggedIn());
        long before = backend.balance("scratch.player@example.com");

        TestApp.dashboardTile(main, "Scratch Card").performClick();
        TestApp.waitFor(20, () -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_SCRATCH_GAME) != null);
        ScratchGameFragment game = (ScratchGameFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_SCRATCH_GAME);
        WebView page = game.getWebView();
        TestApp.waitFor(20, () -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("file:///android_asset/games/scratch_cards/v1/index.html", shadowOf(page).getLastLoadedUrl());

        // The WebView's part: the page finishes loading; the page reads the card (its downloaded images) and the prize.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        JsObjectScratchCard android = (JsObjectScratchCard) shadowOf(page).getJavascriptInterface("AndroidObject");
        JSONObject card = new JSONObject(android.getGameData());
        assertTrue(card.getString("background"), new File(card.getString("background")).isFile());
        assertTrue(card.getString("bigTile"), new File(card.getString("bigTile")).isFile());
        int prize = new JSONObject(android.getPrizeData()).getInt("prizeValue");
        android.gameOver();
        TestApp.runFor(Duration.ofSeconds(4));

        long paid = backend.balance("scratch.player@example.com") - before;
        assertEquals(prize, paid);
        Fragment award = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_TOKEN_AWARDED);
        assertNotNull("the award shows", award);
        assertTrue(award.isVisible());
        Bundle shown = award.getArguments();
        assertEquals(paid, shown.getInt("TOKENS") * shown.getInt("MULTIPLIER"));
        // Scratched, the award shows the paid total under its greeting and message, its label below it, black on its
        // white box (before its coin rain, which closes it).
        View count = award.requireView().findViewById(R.id.token_scratch_text);
        View total = award.requireView().findViewById(R.id.token_scratch_text_glow);
        View label = award.requireView().findViewById(R.id.glow_break_text);
        BaseTokenAwardAnimation animation = TestApp.viewOfKind(award.requireView(), BaseTokenAwardAnimation.class);
        TestApp.waitFor(20, () -> count.getVisibility() != View.VISIBLE && total.getAlpha() == 1f && total.getScaleX() == 1f
                && label.getTranslationY() > total.getHeight() && animation.coinRainSprite == null);
        TestApp.screenshot(main.getWindow(), "target/scratch-award.png");
        List<String> seen = new ArrayList<>();
        TestApp.seen(award.requireView(), seen);
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList(main.getString(R.string.token_award_congratulations),
                main.getString(R.string.token_award_earned), StringUtils.INSTANCE.formatNumber(paid))));
        Map<String, View> texts = new LinkedHashMap<>();
        texts.put("greeting", award.requireView().findViewById(R.id.congratulations_text));
        texts.put("message", award.requireView().findViewById(R.id.earned_text));
        texts.put("tokens", total);
        texts.put("tokens label", label);
        TestApp.assertShownApart(texts);
        // The burst's radiation image stands in its view, which pulses and tints it.
        AnchoredRadiationView burst = award.requireView().findViewById(R.id.radiationBurst);
        assertSame(burst, burst.getRadiationImageView().getParent());
        Rect box = new Rect();
        award.requireView().findViewById(R.id.whiteBox).getGlobalVisibleRect(box);
        for (View text : texts.values()) {
            Rect shownAt = new Rect();
            text.getGlobalVisibleRect(shownAt);
            assertTrue(shownAt + " in the box " + box, box.contains(shownAt));
        }
        TestApp.waitFor(60, () -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_TOKEN_AWARDED) == null);
        TestApp.waitForDashboardShown(main);

        // The played tile stands completed: tapped again, it opens no game and logs no error (the app's log, which plants
        // no tree of its own, as a device's keeps it); the dashboard reloads under its loader, which goes, and the path's
        // end reaches it: the app load is fetched afresh, the reload's fetch and the end's.
        List<Throwable> thrown = Collections.synchronizedList(new ArrayList<>());
        Timber.Tree errors = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                if (priority == Log.ERROR && t != null) thrown.add(t);
            }
        };
        Timber.plant(errors);
        int dialogs = ShadowDialog.getShownDialogs().size();
        int loads = backend.appLoads();
        TestApp.tapTile(main, "Scratch Card");
        TestApp.waitFor(20, () -> backend.appLoads() >= loads + 2 || !thrown.isEmpty());
        Timber.uproot(errors);
        assertEquals("errors logged", new ArrayList<>(), thrown);
        TestApp.waitForDashboardShown(main);
        List<Dialog> shownSince = ShadowDialog.getShownDialogs().subList(dialogs, ShadowDialog.getShownDialogs().size());
        assertTrue("the reload's loader", shownSince.stream().anyMatch(d -> !d.isShowing()
                && TestApp.viewOfKind(d.getWindow().getDecorView(), BalloonLoaderLayout.class) != null));
        assertNull("a game opened", main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_SCRATCH_GAME));
        TestApp.screenshot(main.getWindow(), "target/scratch-reloaded.png");
        // Another tile's game then opens.
        TestApp.tapTile(main, "Scratch Card II");
        TestApp.waitFor(20, () -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_SCRATCH_GAME) != null);
        TestApp.assertNoErrorShown(main);
    }
}
