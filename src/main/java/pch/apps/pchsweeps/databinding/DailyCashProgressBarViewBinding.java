package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the daily cash progress bar: icons, a progress container, a track, a divider and
 * three text views.
 */
public final class DailyCashProgressBarViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View track;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View divider;

  /**
   * Of the three TextViews (title, value, status), the two ImageViews, and the plain Views track
   * and divider, each group relies on argument order alone to land in the right field.
   */
  public DailyCashProgressBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ConstraintLayout progressContainer,
      @NonNull TextView titleText, @NonNull TextView valueText, @NonNull View track,
      @NonNull ImageView endIcon, @NonNull TextView statusText, @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.progressContainer = progressContainer;
    this.titleText = titleText;
    this.valueText = valueText;
    this.track = track;
    this.endIcon = endIcon;
    this.statusText = statusText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
