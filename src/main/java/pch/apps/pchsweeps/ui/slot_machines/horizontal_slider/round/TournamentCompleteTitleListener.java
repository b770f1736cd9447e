/*
 * Shows the layer's title when the attached animator starts and its subtitle only when the
 * animator ends, so the subtitle always follows the title. Android calls onAnimationEnd after
 * onAnimationCancel, so a cancelled animation still reveals the subtitle. Repeat and cancel
 * callbacks do nothing.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round;

import android.animation.Animator;
import android.view.View;

class TournamentCompleteTitleListener implements Animator.AnimatorListener {
    public final TournamentCompleteLayer layer;

    public TournamentCompleteTitleListener(final TournamentCompleteLayer layer) {
        this.layer = layer;
    }

    @Override
    public final void onAnimationCancel(final Animator animation) {
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        layer.binding.subtitle.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(final Animator animation) {
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        layer.binding.title.setVisibility(View.VISIBLE);
    }
}
