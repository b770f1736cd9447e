/*
 * When the radiation animation starts, reveals the layer's radiation view and plays the
 * tournament-complete radiation sound through the layer, so the two begin together. That sound is
 * one of the ids the layer lists in getSoundResourceIds.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round;

import android.view.View;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.animations.widgets.common.AnchoredRadiationView;

class TournamentCompleteRadiationListener implements AnchoredRadiationView.RadiationAnimatorListener {
    public final TournamentCompleteLayer layer;

    public TournamentCompleteRadiationListener(final TournamentCompleteLayer layer) {
        this.layer = layer;
    }

    @Override
    public final void onStart() {
        TournamentCompleteLayer layer = this.layer;
        layer.binding.radiation.setVisibility(View.VISIBLE);
        layer.playSound(R.raw.tournament_complete_radiation);
    }
}
