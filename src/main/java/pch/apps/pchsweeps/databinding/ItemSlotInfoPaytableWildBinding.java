/*
 * Wraps the item_slot_info_paytable_wild layout: a RelativeLayout root and the ImageView under the
 * ID wild_icon. inflate loads the layout, attaches it only on request, and hands the root to bind.
 * bind either builds the binding or throws a NullPointerException that names the missing ID.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSlotInfoPaytableWildBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView wildIcon;

  public ItemSlotInfoPaytableWildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView wildIcon) {
    this.rootView = rootView;
    this.wildIcon = wildIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlotInfoPaytableWildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlotInfoPaytableWildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // attaching it yet.
    View root = inflater.inflate(R.layout.item_slot_info_paytable_wild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlotInfoPaytableWildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup. A layout with no wild_icon breaks out with id still set to this value.
      id = R.id.wild_icon;
      ImageView wildIcon = ViewBindings.findChildViewById(rootView, id);
      if (wildIcon == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing icon is reported before a root of the wrong
      // type would throw ClassCastException.
      return new ItemSlotInfoPaytableWildBinding((RelativeLayout) rootView, wildIcon);
    }
    // Builds a message whose resource name ends in id/wild_icon when the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
