package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * View holder for one row of the second app wall list, rooted in a RelativeLayout with no divider
 * view.
 */
public final class AppWallV2ListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AnimatedButton actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Argument order differs from the older row binding; actionButton comes before subtitleText and
   * iconImage comes last.
   */
  public AppWallV2ListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull AnimatedButton actionButton, @NonNull TextView subtitleText,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
