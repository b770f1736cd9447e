package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountdown;
import pch.apps.pchsweeps.ui.common.LifeFeedScoreItem;

/**
 * Holds the slider variant of the life feed row: three score items plus a countdown clock, a
 * divider and two texts.
 */
public final class ItemHorizontalSliderLifeFeedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ClockCountdown countdownClock;

  @NonNull
  public final LifeFeedScoreItem firstScoreItem;

  @NonNull
  public final LifeFeedScoreItem secondScoreItem;

  @NonNull
  public final LifeFeedScoreItem thirdScoreItem;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The score items share a type, and so do titleText and subtitleText. Only argument order tells
   * them apart, and the constructor does no checks.
   */
  public ItemHorizontalSliderLifeFeedBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ClockCountdown countdownClock,
      @NonNull final LifeFeedScoreItem firstScoreItem,
      @NonNull final LifeFeedScoreItem secondScoreItem,
      @NonNull final LifeFeedScoreItem thirdScoreItem, @NonNull final View dividerView,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText) {
    this.rootView = rootView;
    this.countdownClock = countdownClock;
    this.firstScoreItem = firstScoreItem;
    this.secondScoreItem = secondScoreItem;
    this.thirdScoreItem = thirdScoreItem;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
