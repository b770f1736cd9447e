/*
 * Animator start callback that makes the hero's prize button visible at the moment the animation
 * starts. The button is created invisible, so this lets the animation reveal it.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.animation.Animator;
import android.view.View;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;

class PrizeButtonShowListener extends SimpleStartAnimatorListener {
    public final HeroView heroView;

    public PrizeButtonShowListener(HeroView heroView) {
        this.heroView = heroView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        heroView.binding.prizeButton.setVisibility(View.VISIBLE);
    }
}
