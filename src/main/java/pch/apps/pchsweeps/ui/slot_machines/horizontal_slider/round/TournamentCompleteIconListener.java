/*
 * When the attached animator starts, reveals the layer's image view and plays the
 * tournament-complete image sound through the layer, so the two begin together. That sound id is
 * one of the three the layer lists in getSoundResourceIds.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round;

import android.animation.Animator;
import android.view.View;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.pchsweeps.R;

class TournamentCompleteIconListener extends SimpleStartAnimatorListener {
    public final TournamentCompleteLayer layer;

    public TournamentCompleteIconListener(final TournamentCompleteLayer layer) {
        this.layer = layer;
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        TournamentCompleteLayer layer = this.layer;
        layer.binding.image.setVisibility(View.VISIBLE);
        layer.playSound(R.raw.tournament_complete_image);
    }
}
