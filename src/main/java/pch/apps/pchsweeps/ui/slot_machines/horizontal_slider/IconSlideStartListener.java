/*
 * Makes its view visible when the attached animator starts, so a hidden icon appears only when its
 * own delayed slide begins.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider;

import android.animation.Animator;
import android.view.View;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;

class IconSlideStartListener extends SimpleStartAnimatorListener {
    public final View view;

    public IconSlideStartListener(final View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        view.setVisibility(View.VISIBLE);
    }
}
