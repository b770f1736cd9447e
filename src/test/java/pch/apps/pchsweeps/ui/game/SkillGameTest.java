package pch.apps.pchsweeps.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


import backend.BackendStandIn;
import backend.EndlessAnimators;
import backend.TestApp;
import backend.TestBackend;
import pch.apps.libraries.ui.utils.StringUtils;
import pch.apps.libraries.ui.widgets.BalloonLoaderLayout;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.coaching_layer.CoachingLayerView;

/**
 * A member taps the dashboard's Skill Game tile: the game screen opens with the session of the stand-in's game/init
 * and, its page loaded, shows the page alone; the page's gameOver(score) on its "Android" interface submits the score,
 * for which the stand-in pays tokens; the award screen opens with them (its counter at the total before the award),
 * its ship award plays through, shows the awarded tokens, and closes; back on the dashboard, the tile's second tap
 * starts the game again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EndlessAnimators.class)
public class SkillGameTest {

    @Test
    public void aMemberPlaysTheSkillGameFromItsTileAndTheAwardIsShown() throws Exception {
        BackendStandIn backend = TestBackend.start();
        TestBackend.registerMember("skill.player@example.com", "skill-pass");
        MainActivity main = TestApp.startToDashboard();
        TestApp.reportSoundLoads();
        TestApp.signIn(main, "skill.player@example.com", "skill-pass");
        TestApp.forgetStartedScreens(main);
        long before = backend.balance("skill.player@example.com");

        TestApp.dashboardTile(main, "Skill Game").performClick();
        TestApp.waitFor(20, () -> shadowOf(main).peekNextStartedActivity() != null);
        // The system's part: the screen the app started is created.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SkillGameActivity.class.getName(), started.getComponent().getClassName());
        TestApp.mainScreenCovered();
        SkillGameActivity game = Robolectric.buildActivity(SkillGameActivity.class, started).setup().get();
        TestApp.waitFor(20, () -> shadowOf(game.binding.gameWebView).getLastLoadedUrl() != null);
        assertNotNull("the stand-in's game/init gives the game's session", game.gameInfo);
        assertEquals("file:///android_asset/games/sbg_basic/index.html", shadowOf(game.binding.gameWebView).getLastLoadedUrl());
        // The WebView's part: the page finishes loading, the loader leaves; the game page shows the page alone.
        shadowOf(game.binding.gameWebView).getWebViewClient().onPageFinished(game.binding.gameWebView, shadowOf(game.binding.gameWebView).getLastLoadedUrl());
        TestApp.runFor(Duration.ofSeconds(1));
        TestApp.screenshot(game.getWindow(), "target/skill-game.png");
        assertEquals(new ArrayList<String>(), TestApp.texts(game.getWindow().getDecorView(), new ArrayList<>()));

        // The page's timer ends: window.Android.gameOver(String(score)).
        ((SkillGameActivity.WebAppInterface) shadowOf(game.binding.gameWebView).getJavascriptInterface("Android")).gameOver("250");
        TestApp.waitFor(20, () -> shadowOf(game).peekNextStartedActivity() != null);
        assertEquals("one token per ten points", before + 25, backend.balance("skill.player@example.com"));
        Intent award = shadowOf(game).getNextStartedActivity();
        assertEquals(25, award.getIntExtra(TokenAwardDropDownActivity.EXTRA_AWARD_TOKENS, -1));
        long allTime = Long.parseLong(award.getStringExtra(TokenAwardDropDownActivity.EXTRA_TOTALS_TOKENS));
        TokenAwardDropDownActivity awardScreen = TestApp.startedForResult(game, TokenAwardDropDownActivity.class);
        TestApp.waitFor(10, () -> awardScreen.getSupportFragmentManager().findFragmentByTag(TokenAwardDropDownActivity.TAG_DROP_DOWN_TOKEN_AWARDED) != null);
        ViewGroup counter = awardScreen.binding.toolbarOverlay.getBinding().counterText;
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < counter.getChildCount(); i++) shown.append(((TextView) counter.getChildAt(i)).getText());
        assertEquals(StringUtils.INSTANCE.formatNumber(allTime - 25), shown.toString());

        // The award comes in: its greeting shows whole (not cut by its layer), and its count reads the tokens paid.
        TestApp.waitFor(10, () -> awardScreen.findViewById(R.id.congratulations_text) != null && awardScreen.findViewById(R.id.congratulations_text).isShown());
        TextView greeting = awardScreen.findViewById(R.id.congratulations_text);
        TestApp.waitFor(10, () -> {
            Rect at = new Rect();
            return greeting.getGlobalVisibleRect(at) && at.height() >= greeting.getHeight();
        });
        TestApp.screenshot(awardScreen.getWindow(), "target/skill-award-greeting.png");
        RectF drawn = new RectF(0, 0, greeting.getWidth(), greeting.getHeight());
        greeting.getMatrix().mapRect(drawn);
        drawn.offset(greeting.getLeft(), greeting.getTop());
        assertTrue(drawn + " in its layer", drawn.left >= 0 && drawn.right <= ((View) greeting.getParent()).getWidth());
        assertEquals("25", String.join("", TestApp.texts(awardScreen.findViewById(R.id.ship_text), new ArrayList<>())));

        // The award's grand prize entry: the bar's animation flips its message in, whole in the bar and readable on it
        // with all windows drawn (target/skill-award-entries.png), not under the stars trail.
        View prizeBar = awardScreen.findViewById(R.id.calva_ra_bar);
        String added = awardScreen.getString(R.string.grand_prize_entries_added, 1);
        Rect message = new Rect(), onBar = new Rect();
        TestApp.waitFor(20, () -> {
            TextView text = TestApp.textView(prizeBar, added);
            return text != null && text.isShown() && text.getGlobalVisibleRect(message) && message.height() == text.getHeight();
        });
        Bitmap entries = TestApp.screenshot("target/skill-award-entries.png");
        assertTrue(message + " in " + onBar, message.height() > 0 && prizeBar.getGlobalVisibleRect(onBar) && onBar.contains(message));
        TestApp.assertReadable(TestApp.textView(prizeBar, added), entries);

        // The award plays through (the ship lands, blasts and leaves, the awarded tokens come in) and its screen closes.
        List<String> seen = new ArrayList<>();
        TestApp.waitFor(10, () -> {
            seen.clear();
            TestApp.seen(awardScreen.binding.contentContainer, seen);
            return seen.contains("25") && seen.contains("TOKENS");
        });
        TestApp.runFor(Duration.ofSeconds(1));
        TestApp.screenshot(awardScreen.getWindow(), "target/skill-award.png");
        TestApp.waitFor(60, awardScreen::isFinishing);
        TestApp.assertNoErrorShown(game);

        // Back in the game its end screen shows (target/skill-game-end.png); its EXIT closes the game, and the dashboard
        // is back, once the welcome chest it offers is opened, with no loader or mask left over it (target/skill-game-exit.png).
        shadowOf(game).receiveResult(award, shadowOf(awardScreen).getResultCode(), shadowOf(awardScreen).getResultIntent());
        TestApp.runFor(Duration.ofSeconds(1));
        TestApp.screenshot(game.getWindow(), "target/skill-game-end.png");
        game.binding.secondaryButton.performClick();
        TestApp.waitFor(10, game::isFinishing);
        TestApp.mainScreenUncovered(game);
        TestApp.runFor(Duration.ofSeconds(5));
        // The game counted as the member's visit and readied the member's welcome chest: on the return (onAppResume) the
        // chest's screen shows over the dashboard, dimming it, until a tap opens the chest (target/skill-game-chest.png).
        View chest = main.findViewById(R.id.chest_animation);
        TestApp.waitFor(20, () -> chest.isShown() && chest.hasOnClickListeners());
        TestApp.screenshot(main.getWindow(), "target/skill-game-chest.png");
        assertNull("no earlier chest's coaching layer under it", TestApp.viewOfKind(main.findViewById(R.id.treasure_chest_splash), CoachingLayerView.class));
        chest.performClick();
        TestApp.waitFor(20, () -> backend.chestOpen("skill.player@example.com", "WELCOME_CHEST"));
        TestApp.waitForDashboard(main);
        TestApp.runFor(Duration.ofSeconds(3));
        Bitmap exit = TestApp.screenshot(main.getWindow(), "target/skill-game-exit.png");
        // The dashboard is drawn uncovered: the toolbar's pixel is the toolbar's own.
        View navBar = main.findViewById(R.id.nav_bar);
        Bitmap bar = Bitmap.createBitmap(navBar.getWidth(), navBar.getHeight(), Bitmap.Config.ARGB_8888);
        navBar.draw(new Canvas(bar));
        assertEquals(Integer.toHexString(bar.getPixel(190, 4)), Integer.toHexString(exit.getPixel(190, 4)));
        assertNull("a loader over the screen", TestApp.shownViewOfKind(BalloonLoaderLayout.class));
        TestApp.assertNoErrorShown(main);

        // The tile's second tap starts the game again: the path's game action is still to run (the stand-in's path data
        // closes no skill game), not taken for done by the dashboard's refresh at the chest's end.
        TestApp.forgetStartedScreens(main);
        TestApp.tapTile(main, "Skill Game");
        TestApp.waitFor(20, () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(SkillGameActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestApp.assertNoErrorShown(main);
    }
}
