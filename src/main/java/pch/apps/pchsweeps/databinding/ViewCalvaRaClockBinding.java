package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountdown;

/**
 * Binds the root and the ClockCountdown it contains. getRoot returns the root as given.
 */
public final class ViewCalvaRaClockBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ClockCountdown clockCountdown;

  public ViewCalvaRaClockBinding(@NonNull View rootView,
      @NonNull ClockCountdown clockCountdown) {
    this.rootView = rootView;
    this.clockCountdown = clockCountdown;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
