/*
 * Each update casts the animator's current value to Integer. The animator must therefore produce
 * Integer values, as ValueAnimator.ofInt does, or the cast throws ClassCastException.
 */
package app.calvara.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import pch.apps.pchsweeps.databinding.BottomBarCalvaRaBinding;
import pch.apps.pchsweeps.ui.bottom_bar.calvara.CalvaRaBarView;

/**
 * Drives the grand prize bar from an Integer animator: mode 0 sets the flipper's width (as createScaleAnimator widens it in landscape), any
 * other mode scrolls vertically.
 */
public final class CalvaRaAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CalvaRaBarView bar;
    public final int mode;

    public CalvaRaAnimatorUpdateListener(CalvaRaBarView calvaRaBarView, int mode) {
        this.mode = mode;
        this.bar = calvaRaBarView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.mode;
        CalvaRaBarView calvaRaBarView = this.bar;
        switch (i) {
            case 0:
                {
                    BottomBarCalvaRaBinding binding = calvaRaBarView.getBinding();
                    // The flipper's existing layout params are changed in place rather than
                    // replaced, so its height and other settings are kept.
                    ViewGroup.LayoutParams layoutParams = binding.flipper.getLayoutParams();
                    layoutParams.width = (Integer) valueAnimator.getAnimatedValue();
                    // Setting the params back requests a new layout; changing the width field
                    // alone would not re-measure the flipper.
                    binding.flipper.setLayoutParams(layoutParams);
                    return;
                }
            default:
                {
                    // scrollTo is absolute, so the animated value is the vertical scroll offset in
                    // pixels, not a step; x stays at 0.
                    calvaRaBarView.scrollTo(0, (Integer) valueAnimator.getAnimatedValue());
                    return;
                }
        }
    }
}
