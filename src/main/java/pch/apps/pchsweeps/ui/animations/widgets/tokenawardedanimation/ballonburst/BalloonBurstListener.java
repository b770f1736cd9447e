/*
 * Runs the burst phase of the balloon sequence. When the swell animator starts, it raises the
 * balloon and star burst to the top of the z-order. It then starts the star-burst animation
 * alongside a staggered pop-in of the white box content: the seal, the glow texts, the bottom
 * texts and the top token texts. Every duration and delay is a fraction of the owner's
 * getAnimationTime(), so the whole phase scales with that one value. The combined set is added to
 * the owner's animators list before it starts, and the pop sound plays.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import pch.apps.pchsweeps.R;

class BalloonBurstListener implements Animator.AnimatorListener {

  /**
   * Null skips the whole phase. Any non-null value must be a BalloonBurstTokenAwardAnimation,
   * because onAnimationStart casts it and would otherwise throw ClassCastException.
   */
  public final BalloonView.BalloonAnimationListener listener;

  public BalloonBurstListener(BalloonView.BalloonAnimationListener listener) {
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
    if (listener != null) {
      BalloonBurstTokenAwardAnimation tokenAwardAnimation = (BalloonBurstTokenAwardAnimation) listener;
      // The star burst is raised after the balloon, so it ends up drawn above it.
      tokenAwardAnimation.layoutBinding.balloon.bringToFront();
      tokenAwardAnimation.layoutBinding.starBurst.bringToFront();

      // With an animation time of 5000 ms, the burst runs for 900 ms after a 65 ms delay.
      long burstDuration = (long) (tokenAwardAnimation.getAnimationTime() * 0.18F);
      long burstDelay = (long) (tokenAwardAnimation.getAnimationTime() * 0.013F);
      tokenAwardAnimation.layoutBinding.starBurst.setUpAnimation(burstDuration);
      AnimatorSet burstAnimation = tokenAwardAnimation.layoutBinding.starBurst.getBurstAnimation();
      burstAnimation.setStartDelay(burstDelay);
      burstAnimation.setInterpolator(new DecelerateInterpolator());

      // For 5000 ms, popDuration is 350 ms, popLength is 210 ms, popStartDelay is 140 ms (half of
      // it is 70 ms), and popDelay is about 150 ms.
      long popDuration = (long) (tokenAwardAnimation.getAnimationTime() * 0.07F);
      long popDelay = (long) (tokenAwardAnimation.getAnimationTime() * 0.03F);
      BalloonWhiteBoxContent whiteBox = tokenAwardAnimation.layoutBinding.whiteBoxContent;
      // The layer holding the pop targets is made visible first; each target turns visible only
      // when its own pop animator starts.
      whiteBox.binding.layerThree.setVisibility(View.VISIBLE);
      float popDurationF = popDuration;
      long popLength = (long) (0.6F * popDurationF);
      long popStartDelay = (long) (popDurationF * 0.4F);

      // seal pops in while rotating
      whiteBox.binding.icon.setRotation(-50.0F);
      AnimatorSet sealPop = new AnimatorSet();
      ObjectAnimator sealRotation = ObjectAnimator.ofFloat(whiteBox.binding.icon, FrameLayout.ROTATION,
          -50.0F, -25.0F);
      sealRotation.setDuration(popDuration);
      sealRotation.setStartDelay(popStartDelay);
      sealPop.playTogether(BalloonWhiteBoxContent.createPopAnimator(whiteBox.binding.icon, popLength,
          popStartDelay), sealRotation);

      AnimatorSet glowPop = new AnimatorSet();
      glowPop.playTogether(BalloonWhiteBoxContent.createPopAnimator(whiteBox.binding.tourneyTextGlow, popLength, 0L),
          BalloonWhiteBoxContent.createPopAnimator(whiteBox.binding.tokenTextGlow, popLength, 0L));
      glowPop.setDuration(popLength);
      glowPop.setStartDelay(0L);
      glowPop.setInterpolator(new DecelerateInterpolator());

      // The glow texts pop with no delay, the bottom texts after half the start delay and the top
      // token texts after the full delay, giving a three-step stagger.
      long halfStartDelay = popStartDelay / 2L;
      AnimatorSet textPop = new AnimatorSet();
      textPop.playTogether(BalloonWhiteBoxContent.createPopAnimator(whiteBox.binding.bottomText, popLength,
          halfStartDelay), BalloonWhiteBoxContent.createPopAnimator(whiteBox.binding.tourneyTextBottom, popLength,
          halfStartDelay));
      textPop.setDuration(popLength);
      textPop.setStartDelay(halfStartDelay);
      textPop.setInterpolator(new DecelerateInterpolator());

      AnimatorSet tokenTextPop = new AnimatorSet();
      tokenTextPop.playTogether(BalloonWhiteBoxContent.createPopAnimator(whiteBox.binding.tourneyTextTopGlow, popLength,
          popStartDelay), BalloonWhiteBoxContent.createPopAnimator(whiteBox.binding.tourneyTextTop, popLength,
          popStartDelay));
      tokenTextPop.setDuration(popLength);
      tokenTextPop.setStartDelay(popStartDelay);
      tokenTextPop.setInterpolator(new DecelerateInterpolator());

      AnimatorSet whiteBoxPop = new AnimatorSet();
      whiteBoxPop.setDuration(popDuration);
      whiteBoxPop.setStartDelay(popDelay);
      whiteBoxPop.playTogether(textPop, glowPop, sealPop, tokenTextPop);

      AnimatorSet allAnimations = new AnimatorSet();
      allAnimations.playTogether(burstAnimation, whiteBoxPop);
      tokenAwardAnimation.animators.add(allAnimations);
      allAnimations.start();
      tokenAwardAnimation.playSound(R.raw.token_award_balloon_pop);
    }
  }
}
