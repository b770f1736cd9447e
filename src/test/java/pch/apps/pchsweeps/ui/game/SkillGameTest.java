package pch.apps.pchsweeps.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.TestBackend;
import pch.apps.libraries.ui.utils.StringUtils;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.MultiplierData;
import pch.apps.pchsweeps.utils.ActionPathHelperImpl;

/**
 * A signed-in member opens the skill game with the Intent GameStartController builds; the game's
 * session comes from the stand-in's game/init, and the page's gameOver(score) on its "Android"
 * interface submits the score, for which the stand-in pays tokens. The award screen opens with
 * them (its counter at the total before the award) and gives them back to the game's result.
 */
@RunWith(RobolectricTestRunner.class)
public class SkillGameTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        // What the io threads post to the main looper runs once its (paused) clock moves on.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @After
    public void leaveThePath() {
        ActionPathHelperImpl.Companion.setCurrentContentPath(null);
    }

    @Test
    public void aMemberPlaysTheSkillGameAndTheAwardIsShown() throws Exception {
        ShadowChoreographer.setPaused(true);  // the progress dialog's balloons animate endlessly
        TestBackend.registerMember("skill.player@example.com", "skill-pass");
        // The sign-in view's presenter signs in with this call (UserLoginPresenterImpl.login).
        ((PCHApp) RuntimeEnvironment.getApplication()).getAppComponent().getSessionService().getCredentialToken(
                "skill.player@example.com", "skill-pass", BaseLogService.CentralBusinessLocationType.PCH_APP).toBlocking().value();

        // The tile's content path is current (ActionPathHelperImpl) while GameStartController
        // launches its "GameController" action; the multiplier callback adds the multiplier.
        ActionPathHelperImpl.Companion.setCurrentContentPath("Skill Game");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(host, SkillGameActivity.class).putExtra("action_id", 106)
                .putExtra("game_dir_name", "sbg_basic").putExtra("game_orientation", "portrait")
                .putExtra("token_multiplier", new MultiplierData(1));
        SkillGameActivity game = Robolectric.buildActivity(SkillGameActivity.class, intent).setup().get();
        await(() -> shadowOf(game.binding.gameWebView).getLastLoadedUrl() != null);
        assertNotNull("the stand-in's game/init gives the game's session", game.gameInfo);
        assertEquals("file:///android_asset/games/sbg_basic/index.html", shadowOf(game.binding.gameWebView).getLastLoadedUrl());

        // The page's timer ends: window.Android.gameOver(String(score)).
        ((SkillGameActivity.WebAppInterface) shadowOf(game.binding.gameWebView).getJavascriptInterface("Android")).gameOver("250");
        await(() -> shadowOf(game).peekNextStartedActivity() != null);
        Intent award = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(TokenAwardDropDownActivity.class.getName(), award.getComponent().getClassName());
        assertEquals("one token per ten points", 25, award.getIntExtra(TokenAwardDropDownActivity.EXTRA_AWARD_TOKENS, -1));
        long allTime = Long.parseLong(award.getStringExtra(TokenAwardDropDownActivity.EXTRA_TOTALS_TOKENS));

        TokenAwardDropDownActivity awardScreen = Robolectric.buildActivity(TokenAwardDropDownActivity.class, award).setup().get();
        await(() -> awardScreen.getSupportFragmentManager().findFragmentByTag(TokenAwardDropDownActivity.TAG_DROP_DOWN_TOKEN_AWARDED) != null);
        assertNotNull(awardScreen.getSupportFragmentManager().findFragmentByTag(TokenAwardDropDownActivity.TAG_DROP_DOWN_TOKEN_AWARDED));
        ViewGroup counter = awardScreen.binding.toolbarOverlay.getBinding().counterText;
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < counter.getChildCount(); i++) shown.append(((TextView) counter.getChildAt(i)).getText());
        assertEquals(StringUtils.INSTANCE.formatNumber(allTime - 25), shown.toString());

        awardScreen.finish();
        ShadowActivity shadowAward = shadowOf(awardScreen);
        game.onActivityResult(711, shadowAward.getResultCode(), shadowAward.getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, game.binding.dialogContainer.getVisibility());
        assertEquals("+25 XP", game.binding.subtitleText.getText().toString());
    }
}
