/*
 * Cleans up the outgoing face when a flip ends. Its background goes back to beforeRestoreColor,
 * undoing the color animation, its X rotation returns from 90 to 0, and it is hidden so it can be
 * flipped in again later.
 */
package pch.apps.pchsweeps.ui.bottom_bar.calvara;

import android.animation.Animator;
import android.view.View;

import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;

class FlipEndListener extends SimpleEndAnimatorListener {
        public final View animationStartView;

        public final int beforeRestoreColor;

        public FlipEndListener(View animationStartView, int beforeRestoreColor) {
            this.animationStartView = animationStartView;
            this.beforeRestoreColor = beforeRestoreColor;

        }

        @Override
        public void onAnimationFinished(Animator animation) {
            animationStartView.setBackgroundColor(beforeRestoreColor);
            animationStartView.setRotationX(0.0f);
            animationStartView.setVisibility(View.INVISIBLE);
        }
    }
