/*
 * When the balloon show starts, reveals the layer's balloons view and plays the container pop
 * sound through the layer, so picture and sound begin together. That sound is one of the ids the
 * layer lists in getSoundResourceIds.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round;

import android.view.View;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.animations.widgets.common.BalloonShowView;

class TournamentCompleteBalloonListener implements BalloonShowView.BalloonsAnimatorListener {
    public final TournamentCompleteLayer layer;

    public TournamentCompleteBalloonListener(final TournamentCompleteLayer layer) {
        this.layer = layer;
    }

    @Override
    public final void onStart() {
        TournamentCompleteLayer layer = this.layer;
        layer.binding.balloons.setVisibility(View.VISIBLE);
        layer.playSound(R.raw.container_pop);
    }
}
