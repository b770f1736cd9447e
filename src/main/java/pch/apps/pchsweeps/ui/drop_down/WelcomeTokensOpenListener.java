/*
 * Reports the welcome tokens drop down's opening start and end to the host listener, and after the
 * end schedules the auto-close request.
 */
package pch.apps.pchsweeps.ui.drop_down;

import android.animation.Animator;

import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener;

class WelcomeTokensOpenListener extends SimpleAnimatorListener {
    public final WelcomeTokensDropDownFragment fragment;

    public WelcomeTokensOpenListener(WelcomeTokensDropDownFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (fragment.listener != null) {
            fragment.listener.onAnimationStarted(fragment.getTag(), true);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Nothing is reported or scheduled when the host has no listener; with the default
        // autoClosingTime of 2000 the request posted on the scroll view fires two seconds after
        // opening ends.
        if (fragment.listener != null) {
            fragment.listener.onAnimationFinished(fragment.getTag(), fragment.queuePath, true, false);
            // Auto-close the drop down once the configured time has passed
            if (fragment.binding != null) {
                fragment.binding.tokensScrollView.postDelayed(new SwitchRunnable(this, 0), fragment.autoClosingTime);
            }
        }
    }
}
