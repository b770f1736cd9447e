package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import pch.apps.pchsweeps.databinding.BalloonBigBinding;

/**
 * Balloon view with a multiplier label. The binding is public so the animation listeners can reach
 * the label.
 */
public class BalloonView extends FrameLayout {

  public final BalloonBigBinding binding;
  public interface BalloonAnimationListener {
  }
  public BalloonView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    binding = BalloonBigBinding.inflate(LayoutInflater.from(getContext()), this, true);
    // Lets children draw outside this view's bounds.
    setClipChildren(false);
  }
  public void setMultiplier(int multiplier) {
    // A multiplier of 3 shows as "3X".
    binding.label.setText(multiplier + "X");
  }

  /**
   * After delay, the balloon inflates (60% of duration), its multiplier label pops in (15%), and
   * it swells and fades out with a radiation pulse as it bursts (the rest). BalloonInflateListener,
   * BalloonLabelListener and BalloonBurstListener start those phases and BalloonEndListener ends the run; listener, when given, is the
   * BalloonBurstTokenAwardAnimation they play on, and it keeps the set in its animators so its
   * release cancels it.
   */
  public void startAnimation(long delay, long duration, BalloonAnimationListener listener) {
    // Hidden during the delay; BalloonInflateListener shows it when the inflating starts.
    setVisibility(View.INVISIBLE);
    long expandDuration = (long) (duration * 0.6F);
    long labelDuration = (long) (duration * 0.15F);
    long burstDuration = duration - expandDuration - labelDuration;

    ObjectAnimator expand = ObjectAnimator.ofPropertyValuesHolder(this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 0.1F, 1.0F),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.1F, 1.0F));
    expand.setDuration(expandDuration);
    expand.setInterpolator(new OvershootInterpolator());
    expand.addListener(new BalloonInflateListener(this, listener));

    ObjectAnimator labelPop = ObjectAnimator.ofPropertyValuesHolder(binding.label,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0F, 1.0F),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0F, 1.0F));
    labelPop.setDuration(labelDuration);
    labelPop.setInterpolator(new OvershootInterpolator());
    labelPop.addListener(new BalloonLabelListener(this, listener));

    ObjectAnimator swell = ObjectAnimator.ofPropertyValuesHolder(this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0F, 1.4F),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F, 1.4F),
        PropertyValuesHolder.ofFloat(View.ALPHA, 1.0F, 0.0F));
    swell.setDuration(burstDuration);
    swell.addListener(new BalloonBurstListener(listener));
    AnimatorSet burst = new AnimatorSet();
    burst.playTogether(swell, binding.radiationView.createDefaultPulseAnimator(burstDuration));

    AnimatorSet balloonAnimation = new AnimatorSet();
    balloonAnimation.playSequentially(expand, labelPop, burst);
    balloonAnimation.setStartDelay(delay);
    balloonAnimation.addListener(new BalloonEndListener(listener));
    if (listener != null) {
      ((BalloonBurstTokenAwardAnimation) listener).animators.add(balloonAnimation);
    }
    balloonAnimation.start();
  }
}
