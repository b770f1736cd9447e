/*
 * Runs one step of a token award animation on a BaseTokenAwardAnimation, chosen by mode. Mode 0
 * plays the start sound, 1 calls startAnimation2, 2 calls onFinished, and any other value starts
 * the coin rain. In the coin rain step, the sprite's finish listener and the load-failure path
 * both get the same finishDelay. On failure, a new mode 2 instance of this class is posted, so the
 * animation still reaches onFinished.
 */
package app.animation.tokens;

import com.applovin.exoplayer2.callbacks.j;

import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.animations.utils.AnimateUtils;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardAnimation;

import timber.log.Timber;

public final class TokenAwardRunnable implements Runnable {
    public final int mode;
    public final BaseTokenAwardAnimation animation;

    public TokenAwardRunnable(BaseTokenAwardAnimation baseTokenAwardAnimation, int mode) {
        this.mode = mode;
        this.animation = baseTokenAwardAnimation;
    }

    @Override
    public final void run() {
        int i = this.mode;
        BaseTokenAwardAnimation baseTokenAwardAnimation = this.animation;
        switch (i) {
            case 0:
                {
                    int defaultState = BaseTokenAwardAnimation.DEFAULT_OFFSET;
                    baseTokenAwardAnimation.playSound(R.raw.token_award_start);
                    return;
                }
            case 1:
                baseTokenAwardAnimation.startAnimation2();
                return;
            case 2:
                baseTokenAwardAnimation.onFinished();
                return;
            default:
                {
                    baseTokenAwardAnimation.addView(baseTokenAwardAnimation.coinRainSprite);
                    // The token counter starts at 65% of the 1804 ms sprite run
                    long startDelay = (long) (1804L * 0.65);
                    // Adding and then subtracting 1804 leaves offset equal to startDelay. 1804 *
                    // 0.65 = 1172.6, which the cast truncates to 1172, so offset is 1172 and
                    // finishDelay is 1172 + 500 = 1672 ms.
                    long offset = startDelay + 1804L - 1804L;
                    // A negative offset would fall back to a plain 500 ms delay.
                    long finishDelay = offset >= 0L ? 500L + offset : 500L;
                    baseTokenAwardAnimation.coinRainSprite.setOnFinishListener(new j(baseTokenAwardAnimation, finishDelay, 4));
                    // The host's toolbar handler counts the awarded tokens up alongside the sprite.
                    baseTokenAwardAnimation.toolBarHandler.animateTokens(startDelay, 1804L);
                    try {
                        // The listener is set and the token count is started before the sprite
                        // starts, so both are in place even when start throws.
                        baseTokenAwardAnimation.coinRainSprite.start();
                    } catch (SpriteNotLoadedException e) {
                        // Sprite could not be loaded: finish after the same delay
                        AnimateUtils.postDelayedIfAttached(baseTokenAwardAnimation, new TokenAwardRunnable(baseTokenAwardAnimation, 2), finishDelay);
                        // The log entry is tagged with the sprite's name.
                        Timber.tag(baseTokenAwardAnimation.coinRainSprite.getSpriteName()).e(e.getMessage());
                        System.gc();
                    }
                    return;
                }
        }
    }
}
