/*
 * Runs the label phase of the balloon sequence. When the label pop starts, it shows the label
 * again. With an owner animation, it breaks the tokens label and the initial value text apart from
 * the owner's center while the greeting and the awarded message are hidden. The greeting shrinks
 * vertically and slides up; the awarded message first drops, then shrinks while sliding down. All
 * timings are fractions of getAnimationTime(), and the combined set is added to the owner's
 * animators before it starts with the break sound.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import pch.apps.pchsweeps.R;

class BalloonLabelListener implements Animator.AnimatorListener {

  public final BalloonView view;
  public final BalloonView.BalloonAnimationListener listener;

  public BalloonLabelListener(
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
    // Undoes the INVISIBLE set by BalloonInflateListener, and does so even without an owner.
    view.binding.label.setVisibility(View.VISIBLE);
    if (listener != null) {
      BalloonBurstTokenAwardAnimation tokenAwardAnimation = (BalloonBurstTokenAwardAnimation) listener;

      // token labels break apart
      long breakDuration = (long) (tokenAwardAnimation.getAnimationTime() * 0.07F);
      AnimatorSet tokensLabelBreak = tokenAwardAnimation.layoutBinding.whiteBoxContent.binding.tourneyText
          .createBurstAnimator(breakDuration, tokenAwardAnimation.center);
      AnimatorSet initialValueBreak = tokenAwardAnimation.layoutBinding.whiteBoxContent.binding.tokenText
          .createBurstAnimator(breakDuration, tokenAwardAnimation.center);

      long hideDuration = (long) (tokenAwardAnimation.getAnimationTime() * 0.04F);
      long hideDelay = (long) (tokenAwardAnimation.getAnimationTime() * 0.06F);
      BalloonWhiteBoxContent whiteBox = tokenAwardAnimation.layoutBinding.whiteBoxContent;

      // greeting shrinks, fades and slides up
      PropertyValuesHolder greetingScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F, 0.01F);
      // The keyframes keep the view opaque until 95% of the run and fade it only in the last 5%,
      // so the shrink does most of the hiding.
      PropertyValuesHolder greetingAlpha = PropertyValuesHolder.ofKeyframe(View.ALPHA,
          Keyframe.ofFloat(0.1F, 1.0F), Keyframe.ofFloat(0.95F, 1.0F), Keyframe.ofFloat(1.0F, 0.0F));
      ObjectAnimator greetingFade = ObjectAnimator.ofPropertyValuesHolder(whiteBox.binding.congratulationsText,
          greetingScaleY, greetingAlpha);
      greetingFade.setDuration(hideDuration);
      greetingFade.setInterpolator(new DecelerateInterpolator());
      // With a single value, the slide starts from the view's current translation and ends 500 px
      // up.
      ObjectAnimator greetingSlide = ObjectAnimator.ofFloat(whiteBox.binding.congratulationsText, FrameLayout.TRANSLATION_Y,
          -500.0F);
      greetingSlide.setDuration(hideDuration);
      greetingSlide.setInterpolator(new DecelerateInterpolator());
      AnimatorSet greetingHide = new AnimatorSet();
      greetingHide.playTogether(greetingFade, greetingSlide);
      greetingHide.setStartDelay(hideDelay);

      // awarded message drops, then shrinks and fades, while sliding down
      View awardedMsg = whiteBox.binding.earnedText;
      // The height is read when this phase starts: a 100 px message drops 70 px, and a view of
      // height 0 does not drop.
      ObjectAnimator awardedMsgDrop = ObjectAnimator.ofFloat(awardedMsg, View.TRANSLATION_Y, 0.0F,
          (int) (awardedMsg.getHeight() * 0.7));
      // The drop takes 20% of hideDuration and the fade plays after it for 80%, so the sequence
      // spans hideDuration; for 200 ms that is 40 ms, then 160 ms.
      awardedMsgDrop.setDuration((int) (0.2 * hideDuration));
      PropertyValuesHolder awardedMsgScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F, 0.01F);
      PropertyValuesHolder awardedMsgAlpha = PropertyValuesHolder.ofKeyframe(View.ALPHA,
          Keyframe.ofFloat(0.1F, 1.0F), Keyframe.ofFloat(0.95F, 1.0F), Keyframe.ofFloat(1.0F, 0.0F));
      ObjectAnimator awardedMsgFade = ObjectAnimator.ofPropertyValuesHolder(whiteBox.binding.earnedText,
          awardedMsgScaleY, awardedMsgAlpha);
      awardedMsgFade.setDuration((int) (hideDuration * 0.8));
      AnimatorSet awardedMsgSequence = new AnimatorSet();
      awardedMsgSequence.play(awardedMsgFade).after(awardedMsgDrop);
      awardedMsgSequence.setInterpolator(new DecelerateInterpolator());
      ObjectAnimator awardedMsgSlide = ObjectAnimator.ofFloat(whiteBox.binding.earnedText, FrameLayout.TRANSLATION_Y,
          500.0F);
      awardedMsgSlide.setDuration(hideDuration);
      awardedMsgSlide.setInterpolator(new DecelerateInterpolator());
      AnimatorSet awardedMsgHide = new AnimatorSet();
      awardedMsgHide.playTogether(awardedMsgSequence, awardedMsgSlide);
      awardedMsgHide.setStartDelay(hideDelay);

      AnimatorSet allAnimations = new AnimatorSet();
      allAnimations.playTogether(tokensLabelBreak, initialValueBreak, greetingHide, awardedMsgHide);
      tokenAwardAnimation.animators.add(allAnimations);
      allAnimations.start();
      tokenAwardAnimation.playSound(R.raw.token_award_balloon_break);
    }
  }
}
