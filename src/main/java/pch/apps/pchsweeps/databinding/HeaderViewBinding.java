package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a plain View. Only the title, subtitle and container are kept as fields.
 */
public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  // captionText and detailText are accepted but not kept.
  public HeaderViewBinding(@NonNull final View rootView, @NonNull final TextView subtitleText,
      @NonNull final TextView captionText, @NonNull final LinearLayout container,
      @NonNull final TextView titleText, @NonNull final TextView detailText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
