package pch.apps.pchsweeps.ui.drop_down;

import android.animation.Animator;

import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener;

/**
 * Reports the open animation of PrineZoDropDownFragment to its host; it reads modalListener
 * at callback time, so it sees the current value.
 */
class PrineZoAnimatorListener extends SimpleAnimatorListener {
    public final PrineZoDropDownFragment fragment;
    public PrineZoAnimatorListener(PrineZoDropDownFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        DropDownModalListener modalListener = fragment.modalListener;
        if (modalListener != null) {
            modalListener.onAnimationStarted(fragment.getTag(), true);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        DropDownModalListener modalListener = fragment.modalListener;
        if (modalListener != null) {
            // true marks an opening animation; no dismissal is reported.
            modalListener.onAnimationFinished(fragment.getTag(), null, true, false);
        }
    }
}
