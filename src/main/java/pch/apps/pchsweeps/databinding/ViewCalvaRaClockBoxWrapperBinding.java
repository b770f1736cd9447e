package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.ClockBox;

public final class ViewCalvaRaClockBoxWrapperBinding implements ViewBinding {
  /**
   * Non-null by contract; the constructor stores it as given and getRoot() returns this same
   * reference.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ClockBox firstClockBox;

  @NonNull
  public final ClockBox secondClockBox;

  /**
   * Stores the three views as given; the two boxes share the type ClockBox, so swapping the
   * arguments compiles but flips which box is first.
   */
  public ViewCalvaRaClockBoxWrapperBinding(@NonNull View rootView,
      @NonNull ClockBox firstClockBox, @NonNull ClockBox secondClockBox) {
    this.rootView = rootView;
    this.firstClockBox = firstClockBox;
    this.secondClockBox = secondClockBox;
  }

  /**
   * Returns the stored root, which may be any View subtype; callers get the plain View type.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
