/*
 * Animator start listener for a WinnersTitle: each time its animator starts, both title dividers
 * are put into their starting pose and made visible.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.animation.Animator;
import android.view.View;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;

class DividersShowListener extends SimpleStartAnimatorListener {
    public final WinnersTitle title;

    public DividersShowListener(WinnersTitle title) {
        this.title = title;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // The first divider is turned 90 degrees and the second is set back to full horizontal
        // scale.
        title.binding.firstDivider.setRotation(90f);
        title.binding.secondDivider.setScaleX(1f);
        title.binding.firstDivider.setVisibility(View.VISIBLE);
        title.binding.secondDivider.setVisibility(View.VISIBLE);
    }
}
