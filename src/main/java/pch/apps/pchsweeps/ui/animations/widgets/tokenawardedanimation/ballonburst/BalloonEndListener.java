/*
 * Finishes the balloon sequence. When the whole balloon set ends, it plays the burst view's normal
 * or simple animation, chosen by burstStyle, and then posts the owner's delayedRunnable. Android
 * also calls onAnimationEnd after a cancel, so this runs in that case too.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst;

import android.animation.Animator;
import android.animation.AnimatorSet;

import pch.apps.pchsweeps.ui.animations.widgets.common.BurstView;

class BalloonEndListener implements Animator.AnimatorListener {

  public final BalloonView.BalloonAnimationListener listener;

  public BalloonEndListener(BalloonView.BalloonAnimationListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onAnimationCancel(Animator animation) {
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    if (listener != null) {
      BalloonBurstTokenAwardAnimation tokenAwardAnimation = (BalloonBurstTokenAwardAnimation) listener;
      long burstDuration = (long) (tokenAwardAnimation.getAnimationTime() * 0.22F);
      BurstView burstView = tokenAwardAnimation.layoutBinding.burst;
      AnimatorSet burstSet = new AnimatorSet();
      if (burstView.burstStyle == 0) {
        burstView.setupNormalAnimation(burstSet);
      } else {
        burstView.setupSimpleAnimation(burstSet);
      }
      // For an animation time near 5000 ms, burstDuration is about 1100 ms, so the burst set lasts
      // about 220 ms and the runnable is posted about 11 ms after that set starts.
      burstSet.setDuration(burstDuration / 5L);
      burstSet.setStartDelay(0L);
      burstSet.start();
      tokenAwardAnimation.postDelayed(tokenAwardAnimation.delayedRunnable, (long) (burstDuration * 0.01));
    }
  }

  @Override
  public final void onAnimationRepeat(Animator animation) {
  }

  @Override
  public final void onAnimationStart(Animator animation) {
  }
}
