package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountdown;

/**
 * Holds one dashboard hub tile. The root and tileContainer are both RelativeLayouts and are kept
 * as separate fields.
 */
public final class ItemDashboardHubTileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView tileImage;

  @NonNull
  public final RelativeLayout tileContainer;

  @NonNull
  public final ClockCountdown countdownClock;

  /**
   * rootView and tileContainer share a type, so swapping them compiles but binds the wrong layout.
   */
  public ItemDashboardHubTileBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView tileImage, @NonNull final RelativeLayout tileContainer,
      @NonNull final ClockCountdown countdownClock) {
    this.rootView = rootView;
    this.tileImage = tileImage;
    this.tileContainer = tileContainer;
    this.countdownClock = countdownClock;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
