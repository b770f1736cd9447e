/*
 * Passes the start of the title slide animator to an HSlideButtonView.SlideAnimatorListener by
 * calling onStart each time the animation starts. A null listener would throw there.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider;

import android.animation.Animator;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;

class TitleSlideStartListener extends SimpleStartAnimatorListener {
    public final HSlideButtonView.SlideAnimatorListener listener;

    public TitleSlideStartListener(final HSlideButtonView.SlideAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        listener.onStart();
    }
}
