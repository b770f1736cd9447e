/*
 * Shows a TwinklingLetterView the moment the animator this listener is attached to starts. Outside
 * edit mode, that view's constructor leaves it invisible until then.
 */
package pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.epic;

import android.animation.Animator;
import android.view.View;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;

/**
 * Makes the letter visible as soon as its animation starts
 */
class TwinklingLetterRevealListener extends SimpleStartAnimatorListener {

    public final TwinklingLetterView view;

    public TwinklingLetterRevealListener(final TwinklingLetterView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        view.setVisibility(View.VISIBLE);
    }
}
