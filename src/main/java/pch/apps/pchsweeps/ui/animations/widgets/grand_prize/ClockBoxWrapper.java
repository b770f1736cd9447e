/*
 * Stacks two clock boxes tagged CLOCK_A and CLOCK_B and flips between them. animateToNextScreen
 * plays the out animator on the current box and the in animator on the other box, then brings the
 * new one to the front. currentScreen must be set through setCurrentScreen before the first flip,
 * because getNextViewType switches on it and switching on a null string throws
 * NullPointerException.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ViewCalvaRaClockBoxWrapperBinding;
import pch.apps.pchsweeps.ui.animations.utils.AnimateUtils;

public class ClockBoxWrapper extends FrameLayout {
  public String currentScreen;
  public final ViewCalvaRaClockBoxWrapperBinding binding;
  public Animator inAnimator;
  public Animator outAnimator;

  public ClockBoxWrapper(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    View.inflate(getContext(), R.layout.view_grand_prize_clock_box_wrapper, this);
    ViewCalvaRaClockBoxWrapperBinding binding = ViewCalvaRaClockBoxWrapperBinding.bind(this);
    this.binding = binding;
    // Measures both boxes even when one is hidden, so the wrapper keeps the same size across
    // flips.
    setMeasureAllChildren(true);
    this.inAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.grand_prize_box_in);
    this.outAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.grand_prize_box_out);
    this.binding.firstClockBox.setTag("CLOCK_A");
    this.binding.secondClockBox.setTag("CLOCK_B");
  }

  /**
   * Any value other than CLOCK_A leads to CLOCK_A, so the boxes alternate A, B, A.
   */
  private String getNextViewType() {
    switch (currentScreen) {
      default:
        return "CLOCK_A";
      case "CLOCK_A":
        return "CLOCK_B";
    }
  }

  public final ClockBox getClockBox(String viewType) {
    ClockBox box;
    // Names other than CLOCK_B fall back to the first box.
    switch (viewType) {
      default:
        box = this.binding.firstClockBox;
        break;
      case "CLOCK_B":
        box = this.binding.secondClockBox;
        return box;
      case "CLOCK_A":
        return this.binding.firstClockBox;
    }

    return box;
  }

  public final void animateToNextScreen() {
    String nextViewType = getNextViewType();
    // The same two animators serve every flip, so they are prepared again for the current pair
    // before starting; both run for 1200 ms at the same time.
    AnimateUtils.prepareShadowPivots(getClockBox(this.currentScreen), this.outAnimator, getClockBox(nextViewType), this.inAnimator);
    this.outAnimator.setDuration(1200L);
    this.outAnimator.start();
    this.inAnimator.setDuration(1200L);
    this.inAnimator.start();
    // Updated last, so the next flip goes back the other way.
    setCurrentScreen(nextViewType);
  }

  public void setCurrentScreen(String screen) {
    this.currentScreen = screen;
    getClockBox(screen).bringToFront();
  }
}
