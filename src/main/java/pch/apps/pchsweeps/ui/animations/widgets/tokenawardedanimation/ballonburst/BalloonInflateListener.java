/*
 * Handles the start of the balloon's inflate animator. It shows the balloon that startAnimation
 * left invisible through the start delay and hides the label until BalloonLabelListener shows it.
 * With an owner animation it also plays the appear sound.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst;

import android.animation.Animator;
import android.view.View;
import pch.apps.pchsweeps.R;

class BalloonInflateListener implements Animator.AnimatorListener {

  public final BalloonView view;
  public final BalloonView.BalloonAnimationListener listener;

  public BalloonInflateListener(
      BalloonView           view,
      BalloonView.BalloonAnimationListener listener) {
    this.view = view;
    this.listener = listener;
  }

  @Override
  public final void onAnimationCancel(Animator animation) {
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
  }

  @Override
  public final void onAnimationRepeat(Animator animation) {
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    view.setVisibility(View.VISIBLE);
    // hide label, the next animation phase shows it again
    view.binding.label.setVisibility(View.INVISIBLE);
    // A non-null listener must be a BalloonBurstTokenAwardAnimation, or the cast throws.
    if (listener != null) {
      ((BalloonBurstTokenAwardAnimation) listener).playSound(R.raw.token_award_balloon_appear);
    }
  }
}
