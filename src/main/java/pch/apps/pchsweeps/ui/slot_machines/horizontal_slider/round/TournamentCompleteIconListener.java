package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round;

import android.animation.Animator;
import android.view.View;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;

/**
 * Shows the image and plays its sound when its animation starts.
 */
class TournamentCompleteIconListener extends SimpleStartAnimatorListener {
    public final TournamentCompleteLayer layer;

    public TournamentCompleteIconListener(final TournamentCompleteLayer layer) {
        this.layer = layer;
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        TournamentCompleteLayer layer = this.layer;
        layer.binding.image.setVisibility(View.VISIBLE);
        layer.playSound(2131886150);
    }
}
