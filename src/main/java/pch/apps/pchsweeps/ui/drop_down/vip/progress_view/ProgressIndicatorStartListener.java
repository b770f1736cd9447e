/*
 * When its animation starts, turns a percentage into degrees and moves the indicator there: 25%
 * gives 25 * 360 / 100 = 90 degrees, the right-hand side of the ring.
 */
package pch.apps.pchsweeps.ui.drop_down.vip.progress_view;

import android.animation.Animator;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;

class ProgressIndicatorStartListener extends SimpleStartAnimatorListener {

    public final ProgressIndicatorView indicator;
    public final float progressPercent;

    public ProgressIndicatorStartListener(ProgressIndicatorView indicator, float progressPercent) {
      this.indicator = indicator;
      this.progressPercent = progressPercent;
    }

    @Override
    public void onAnimationStart(Animator animator) {
      float degree = progressPercent * 360.0F / 100.0F;
      ProgressIndicatorView.updateIndicator(indicator, degree);
    }
}
