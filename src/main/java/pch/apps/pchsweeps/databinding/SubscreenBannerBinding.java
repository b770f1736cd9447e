/*
 * Binds the subscreen_banner layout, which is inflated straight into a caller's parent; that
 * parent then serves as the binding's root. bind looks up the background, label, icon and divider
 * views beneath the root in that order. It throws NullPointerException naming the first ID it
 * cannot find, so a binding exists only when all four views are present.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static SubscreenBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails with the message parent when null is passed, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no addView follows;
    // calling this twice on one parent adds the views twice.
    inflater.inflate(R.layout.subscreen_banner, parent);
    // bind receives parent, not the inflated view, so getRoot returns the caller's own container
    // and the lookups search all of parent's children.
    return bind(parent);
  }

  @NonNull
  public static SubscreenBannerBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after the block it names the first view not found.
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new SubscreenBannerBinding(rootView, backgroundView, labelText, iconView, dividerView);
    }
    // getResourceName gives the package:type/entry form, so an absent label yields a message
    // ending in id/label_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
