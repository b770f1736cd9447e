/*
 * Animator listener that, when its animation finishes, stores a fixed value into the value field
 * of a CounterView.
 */
package pch.apps.pchsweeps.ui.common.ticket;

import android.animation.Animator;

import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;

class CounterAnimatorListener extends SimpleEndAnimatorListener {
    public final CounterView counterView;
    public final long value;

    public CounterAnimatorListener(CounterView counterView, long value) {
        super();
        this.counterView = counterView;
        this.value = value;
    }

    @Override
    public final void onAnimationFinished(Animator animation) {
        // Writes the field directly rather than calling setValue, so the displayed text is not
        // changed here.
        counterView.value = value;
    }
}
