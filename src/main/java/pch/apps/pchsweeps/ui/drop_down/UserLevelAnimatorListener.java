/*
 * Reports the open animation of UserLevelDropDownFragment to its host: start and end each call the
 * fragment's modalListener with the fragment's tag and true, reading the field at callback time
 * and skipping the call when it is null.
 */
package pch.apps.pchsweeps.ui.drop_down;

import android.animation.Animator;

import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener;

class UserLevelAnimatorListener extends SimpleAnimatorListener {
    public final UserLevelDropDownFragment fragment;
    public UserLevelAnimatorListener(UserLevelDropDownFragment fragment) {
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
            modalListener.onAnimationFinished(fragment.getTag(), null, true, false);
        }
    }
}
