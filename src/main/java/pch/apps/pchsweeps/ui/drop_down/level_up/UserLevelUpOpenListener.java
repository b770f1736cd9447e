/*
 * Reports the level up drop down's opening start and end to the host listener, and does nothing
 * when there is none.
 */
package pch.apps.pchsweeps.ui.drop_down.level_up;

import android.animation.Animator;

import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener;

class UserLevelUpOpenListener extends SimpleAnimatorListener {
    public final UserLevelUpDropDownFragment fragment;

    public UserLevelUpOpenListener(UserLevelUpDropDownFragment fragment) {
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
        if (fragment.listener != null) {
            // Unlike the close path, this finish report carries null as the queue path, not
            // fragment.queuePath.
            fragment.listener.onAnimationFinished(fragment.getTag(), null, true, false);
        }
    }
}
