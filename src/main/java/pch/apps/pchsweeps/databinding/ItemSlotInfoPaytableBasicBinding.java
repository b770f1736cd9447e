/*
 * Holds the root of the item_slot_info_paytable_basic layout plus an icon and three text views, so
 * callers can reach them without repeating lookups. Both inflate overloads load the layout and
 * pass its root to bind. bind looks up each child by ID in a fixed order and builds the binding
 * only when all four are found. The first missing ID ends the lookups and is reported by its
 * resource name in a NullPointerException.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import androidx.annotation.Nullable;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSlotInfoPaytableBasicBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  public ItemSlotInfoPaytableBasicBinding(@NonNull ViewGroup rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlotInfoPaytableBasicBinding bind(@NonNull ViewGroup rootView) {
    // Set before each lookup, so after a break it holds the ID that failed; a later view in the
    // order is never looked up.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Field names do not match the layout IDs: tv_value_1 fills titleText, tv_value_2 fills
      // subtitleText and tv_value_3 fills valueText.
      id = R.id.tv_value_1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_value_3;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ItemSlotInfoPaytableBasicBinding(rootView, icon, titleText,
          subtitleText, valueText);
    }
    // Reached only through a break. If tv_value_2 is absent, the message names tv_value_2, not
    // tv_value_3, because tv_value_3 was never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSlotInfoPaytableBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlotInfoPaytableBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a parent and attachToRoot false, the inflater takes layout params from the parent but
    // leaves attaching to the lines below.
    View root = inflater.inflate(R.layout.item_slot_info_paytable_basic, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the one-argument overload passes
      // false, so it never gets here.
      parent.addView(root);
    }
    // The cast expects the layout's root to be a ViewGroup, because this bind accepts only a
    // ViewGroup.
    return bind((ViewGroup) root);
  }
}
