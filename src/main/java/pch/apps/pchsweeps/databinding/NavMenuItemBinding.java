/*
 * Wraps the nav_menu_item layout: a LinearLayout root holding a RelativeLayout, an icon ImageView
 * and a title TextView. inflate creates the root, attaches it only when asked, and passes it to
 * bind. bind looks up item_layout, icon_view and title_text in that order and builds the binding
 * only if all three exist. Otherwise it throws a NullPointerException that names the first missing
 * ID.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NavMenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come in lookup order (item layout, icon, title), which differs from the field
   * declaration order.
   */
  public NavMenuItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout itemLayout,
      @NonNull ImageView iconView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.nav_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup. Its absence is reported even if the other two IDs are also missing.
      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed. Any other root type
      // throws ClassCastException here.
      return new NavMenuItemBinding((LinearLayout) rootView, itemLayout, iconView, titleText);
    }
    // The message ends with the resource name, for example one ending in id/icon_view when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
