/*
 * Starts the gem spark sprite when the level badge pulse begins, logging under the sprite's name
 * if the sprite is not loaded, and detaches every listener from the animation when it ends.
 */
package pch.apps.pchsweeps.ui.drop_down.level_up;

import android.animation.Animator;

import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException;
import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener;

import timber.log.Timber;

class LevelBadgePulseListener extends SimpleAnimatorListener {
    public final UserLevelUpDropDownFragment fragment;

    public LevelBadgePulseListener(UserLevelUpDropDownFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        try {
            fragment.binding.gemSparkSprite.start();
        } catch (SpriteNotLoadedException e) {
            Timber.tag(fragment.binding.gemSparkSprite.getSpriteName()).e(e.getMessage());
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With all listeners removed, restarting the same AnimatorSet would not start the sprite
        // again.
        animation.removeAllListeners();
    }
}
