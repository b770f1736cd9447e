/*
 * Wraps the item_slot_info_paytable layout, whose only bound view is its LinearLayout root.
 * inflate hands the root to bind, which checks for null and casts without looking up any children.
 * A root of another type makes bind throw ClassCastException.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSlotInfoPaytableBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSlotInfoPaytableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlotInfoPaytableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlotInfoPaytableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_slot_info_paytable, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlotInfoPaytableBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and give a binding whose rootView is
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSlotInfoPaytableBinding((LinearLayout) rootView);
  }
}
