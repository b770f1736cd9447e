/*
 * Stacks two entries boxes and flips between them on each call. animateToNextScreen plays the out
 * animator on the current box and the in animator on the next one, then puts the next one in
 * front. currentScreen is null until setCurrentScreen is called, and switching on a null string
 * throws, so it must be set before the first flip.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ViewCalvaRaEntriesBoxWrapperBinding;
import pch.apps.pchsweeps.ui.animations.utils.AnimateUtils;

public class EntriesBoxWrapper extends FrameLayout {

  public String currentScreen;
  public final ViewCalvaRaEntriesBoxWrapperBinding binding;
  public Animator inAnimator;
  public Animator outAnimator;

  public EntriesBoxWrapper(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    // Inflated with attachToRoot set to false and added by hand, so the binding is made on the
    // inflated root rather than on this wrapper.
    View content = LayoutInflater.from(getContext()).inflate(R.layout.view_grand_prize_entries_box_wrapper, this, false);
    addView(content);
    binding = ViewCalvaRaEntriesBoxWrapperBinding.bind(content);
    setMeasureAllChildren(true);
    this.inAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.grand_prize_box_in);
    this.outAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.grand_prize_box_out);
  }

  /**
   * Alternates ENTRIES_A and ENTRIES_B; any other value starts again at ENTRIES_A.
   */
  private String getNextViewType() {
    switch (this.currentScreen) {
      default:
        return "ENTRIES_A";
      case "ENTRIES_A":
        return "ENTRIES_B";
    }
  }

  public final EntriesBox getEntriesBox(String viewType) {
    // Names other than ENTRIES_B fall back to the first box.
    switch (viewType) {
      default:
        return this.binding.firstEntriesBox;
      case "ENTRIES_B":
        return this.binding.secondEntriesBox;
      case "ENTRIES_A":
        return this.binding.firstEntriesBox;
    }
  }

  public final void animateToNextScreen() {
    String nextScreen = getNextViewType();
    AnimateUtils.prepareShadowPivots(getEntriesBox(this.currentScreen), this.outAnimator, getEntriesBox(nextScreen), this.inAnimator);
    // Both animators run for 1200 ms together and are reused on every flip.
    this.outAnimator.setDuration(1200L);
    this.outAnimator.start();
    this.inAnimator.setDuration(1200L);
    this.inAnimator.start();
    setCurrentScreen(nextScreen);
  }

  public void setCurrentScreen(String screen) {
    // Brought to the front so the incoming box draws above the outgoing one.
    this.currentScreen = screen;
    getEntriesBox(screen).bringToFront();
  }
}
