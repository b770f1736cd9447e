package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root view plus the background, label, icon and divider views. Every field is final and
 * non-null.
 */
public final class SubscreenBannerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View dividerView;

  /**
   * Fields are stored exactly as passed, with no lookup or check.
   */
  public SubscreenBannerBinding(@NonNull View rootView, @NonNull View backgroundView,
      @NonNull TextView labelText, @NonNull ImageView iconView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.labelText = labelText;
    this.iconView = iconView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
