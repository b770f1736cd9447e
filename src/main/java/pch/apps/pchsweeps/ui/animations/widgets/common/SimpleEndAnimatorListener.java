package pch.apps.pchsweeps.ui.animations.widgets.common;

import android.animation.Animator;

/**
 * Listener that reports end and cancel through one callback.
 */
public abstract class SimpleEndAnimatorListener
        implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (animation != null) {
            // Removed on end so it fires once; cancel is followed by end, so onAnimationFinished
            // can run twice on a cancel.
            animation.removeListener(this);
        }
        onAnimationFinished(animation);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        onAnimationFinished(animation);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    public abstract void onAnimationFinished(Animator animation);
}
