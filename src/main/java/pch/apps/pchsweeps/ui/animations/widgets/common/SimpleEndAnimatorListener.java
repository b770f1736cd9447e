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
            // Removed on end so it fires once; cancel removes it too, so the end that follows
            // a cancel does not run onAnimationFinished again.
            animation.removeListener(this);
        }
        onAnimationFinished(animation);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        if (animation != null) {
            animation.removeListener(this);
        }
        onAnimationFinished(animation);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    public abstract void onAnimationFinished(Animator animation);
}
