package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for the tap-to-enter prompt with title and subtitle text.
 */
public final class DailyCashTapToEnterViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * titleText precedes subtitleText, and both are TextViews, so their order must match the fields.
   */
  public DailyCashTapToEnterViewBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
