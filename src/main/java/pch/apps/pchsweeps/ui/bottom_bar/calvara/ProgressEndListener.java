/*
 * When the progress animation ends, sets the bar's progress field to 1.0F. layoutApplied is not
 * cleared, so no layout pass re-applies the track width from this value.
 */
package pch.apps.pchsweeps.ui.bottom_bar.calvara;

import android.animation.Animator;

import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;

class ProgressEndListener extends SimpleEndAnimatorListener {
            public final ProgressBarView progressBarView;

            public ProgressEndListener(ProgressBarView progressBarView) {
                this.progressBarView = progressBarView;

            }

            @Override
            public void onAnimationFinished(Animator animation) {
                progressBarView.progress = 1.0F;
            }
        }
