/*
 * Reports the start and end of a show animation to the fragment's modal listener, passing true
 * where the fragment's close() passes false.
 */
package pch.apps.pchsweeps.ui.drop_down;

import android.animation.Animator;

import androidx.annotation.NonNull;

import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener;

class RewardsDropDownShowListener extends SimpleAnimatorListener {

    public final RewardsDropDownFragment fragment;

    public RewardsDropDownShowListener(@NonNull final RewardsDropDownFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        // The listener is read from the fragment on each callback, so one cleared after attach is
        // respected.
        if (fragment.modalListener != null)
            fragment.modalListener.onAnimationStarted(fragment.getTag(), true);
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        if (fragment.modalListener != null)
            fragment.modalListener.onAnimationFinished(fragment.getTag(), null, true, false);
    }

}
