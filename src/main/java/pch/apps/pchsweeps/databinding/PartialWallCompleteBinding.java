package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the content shown when a wall is complete: two buttons, an icon, a divider and three text
 * views.
 */
public final class PartialWallCompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AnimatedButton primaryButton;

  @NonNull
  public final AnimatedButton secondaryButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView footerText;

  /**
   * The parameter order matches the field order; all eight views must be non-null.
   */
  public PartialWallCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull AnimatedButton primaryButton, @NonNull AnimatedButton secondaryButton,
      @NonNull ImageView iconView, @NonNull View divider, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconView = iconView;
    this.divider = divider;
    this.titleText = titleText;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
