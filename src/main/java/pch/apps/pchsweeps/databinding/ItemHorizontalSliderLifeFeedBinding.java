/*
 * Binds item_horizontal_slider_life_feed under a RelativeLayout root. inflate builds the row and
 * bind resolves nine children in a fixed order, starting with the countdown clock, throwing with
 * the first missing id's name. The constructor stores each found view as it is, so every field
 * refers into the tree that was bound.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountdown;
import pch.apps.pchsweeps.ui.common.LifeFeedScoreItem;

/**
 * Holds the slider variant of the life feed row: three score items plus a countdown clock, a
 * divider, two texts, and the round number and round count.
 */
public final class ItemHorizontalSliderLifeFeedBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The library's ClockCountdown; it uses the same id name, countdown_clock, as
   * ItemDashboardHubTileBinding, but each binding resolves it within its own layout.
   */
  @NonNull
  public final ClockCountdown countdownClock;

  /**
   * The three score items use the same id names as in ItemHorizontalLifeFeedBinding, so both row
   * kinds expose matching item fields, each reached through its own binding.
   */
  @NonNull
  public final LifeFeedScoreItem firstScoreItem;

  @NonNull
  public final LifeFeedScoreItem secondScoreItem;

  @NonNull
  public final LifeFeedScoreItem thirdScoreItem;

  /**
   * A plain View, so only generic View properties are available without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * roundNumberText and totalRoundsText are both TextView; bind passes them in that order, so
   * reversing them in a constructor call would compile.
   */
  @NonNull
  public final TextView roundNumberText;

  @NonNull
  public final TextView totalRoundsText;

  /**
   * Four TextView parameters and three LifeFeedScoreItem parameters sit side by side, so the
   * argument order is the only thing keeping each view in its field.
   */
  public ItemHorizontalSliderLifeFeedBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ClockCountdown countdownClock,
      @NonNull final LifeFeedScoreItem firstScoreItem,
      @NonNull final LifeFeedScoreItem secondScoreItem,
      @NonNull final LifeFeedScoreItem thirdScoreItem, @NonNull final View dividerView,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final TextView roundNumberText, @NonNull final TextView totalRoundsText) {
    this.rootView = rootView;
    this.countdownClock = countdownClock;
    this.firstScoreItem = firstScoreItem;
    this.secondScoreItem = secondScoreItem;
    this.thirdScoreItem = thirdScoreItem;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.roundNumberText = roundNumberText;
    this.totalRoundsText = totalRoundsText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalSliderLifeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the row is built unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalSliderLifeFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_horizontal_slider_life_feed, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalSliderLifeFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The clock is checked first, so a row missing both the clock and a score item reports
      // countdown_clock.
      id = R.id.countdown_clock;
      ClockCountdown countdownClock = ViewBindings.findChildViewById(rootView, id);
      if (countdownClock == null) {
        break missingId;
      }

      id = R.id.first_score_item;
      LifeFeedScoreItem firstScoreItem = ViewBindings.findChildViewById(rootView, id);
      if (firstScoreItem == null) {
        break missingId;
      }

      id = R.id.second_score_item;
      LifeFeedScoreItem secondScoreItem = ViewBindings.findChildViewById(rootView, id);
      if (secondScoreItem == null) {
        break missingId;
      }

      id = R.id.third_score_item;
      LifeFeedScoreItem thirdScoreItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdScoreItem == null) {
        break missingId;
      }

      // The divider is checked only after all three score items are found.
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The round texts are resolved last, number before total, so a row missing both reports
      // round_number_text.
      id = R.id.round_number_text;
      TextView roundNumberText = ViewBindings.findChildViewById(rootView, id);
      if (roundNumberText == null) {
        break missingId;
      }

      id = R.id.total_rounds_text;
      TextView totalRoundsText = ViewBindings.findChildViewById(rootView, id);
      if (totalRoundsText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all nine
      // lookups succeed.
      return new ItemHorizontalSliderLifeFeedBinding((RelativeLayout) rootView, countdownClock, firstScoreItem, secondScoreItem, thirdScoreItem, dividerView, titleText, subtitleText, roundNumberText, totalRoundsText);
    }
    // id holds the first id that returned null, e.g. subtitle_text when the title was found but
    // the subtitle was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
