/*
 * Binds item_slot_home_page_slider_box_list, a LinearLayout root holding a title text and a value
 * text. inflate builds one item and bind resolves both texts by id, throwing with the first
 * missing id's name. A returned binding always has both texts set.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSlotHomePageSliderBoxListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Shares the TextView type with titleText, so swapping the two constructor arguments compiles
   * without error.
   */
  @NonNull
  public final TextView valueText;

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

  @NonNull
  public static ItemSlotHomePageSliderBoxListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the item is built unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlotHomePageSliderBoxListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_slot_home_page_slider_box_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlotHomePageSliderBoxListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title_text is checked before value_text, so it is the one named when both are missing.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemSlotHomePageSliderBoxListBinding((LinearLayout) rootView, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
