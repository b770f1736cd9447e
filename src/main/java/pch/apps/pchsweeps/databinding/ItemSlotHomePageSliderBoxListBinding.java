package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one slider box entry: a title and a value text under a LinearLayout root.
 */
public final class ItemSlotHomePageSliderBoxListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * titleText and valueText share a type, so their order decides which field holds which.
   */
  public ItemSlotHomePageSliderBoxListBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView titleText, @NonNull final TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
