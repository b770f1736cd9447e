package pch.apps.pchsweeps.ui.drop_down.vip.progress_view;

import android.animation.ValueAnimator;

/**
 * Listener that sets up the overall progress.
 *
 * <p>
 * The animated value is a progress amount; this listener maps it onto a full circle
 * (360 degree) relative to the indicator's max progress.
 */
class ProgressIndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final ProgressIndicatorView indicator;

  public ProgressIndicatorUpdateListener(ProgressIndicatorView indicator) {
    this.indicator = indicator;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The animator must produce Float values or this cast fails.
    float value = (float) animation.getAnimatedValue();
    float degree = value * 360.0F;
    // With maxProgress 200 and a value of 50 the angle is 90 degrees; a maxProgress of zero gives
    // an infinite or NaN angle.
    degree = degree /  indicator.maxProgress;

    ProgressIndicatorView.updateIndicator(indicator, degree);
  }
}
