package callbacks;

import android.animation.ValueAnimator;

import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.CalvaRaAnimation;

/**
 * Update listener of the grand prize pop-up's flip, chosen by mode: 0 turns the content about its
 * X axis (createRotationAnimator), any other value sets the close button's alpha
 * (createFloatAnimator), as CalvaRaBonusAnimation does for its card.
 */
public final class AnimationValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final CalvaRaAnimation animation;
    public final int mode;

    public AnimationValueListener(CalvaRaAnimation animation, int mode) {
        this.animation = animation;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        if (mode == 0) {
            animation.binding.calvaRaContent.setRotationX(value);
        } else {
            animation.binding.closeButton.setAlpha(value);
        }
    }
}
