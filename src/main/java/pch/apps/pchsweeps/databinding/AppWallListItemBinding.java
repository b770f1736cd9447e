package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * View holder for one app wall list row. The root is a LinearLayout that wraps the content layout
 * and the divider view.
 */
public final class AppWallListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AnimatedButton actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  /**
   * Arguments are stored unchecked; a row built with a wrong view breaks only when that field is
   * used.
   */
  public AppWallListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull AnimatedButton actionButton,
      @NonNull TextView subtitleText, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The LinearLayout root is what a list adapter attaches, so it must be the outermost view of
    // the row.
    return rootView;
  }
}
