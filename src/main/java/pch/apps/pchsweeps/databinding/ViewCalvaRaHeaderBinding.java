/*
 * Binds the header icon and title of the view_grand_prize_header layout. inflate builds the layout
 * as a separate tree and binds its root, adding it to a parent only when asked; bind checks both
 * children in turn and casts the root before building the binding.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root is a RelativeLayout holding two exposed children, headerIcon and the title.
 */
public final class ViewCalvaRaHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView title;

  /**
   * Keeps the references as given.
   */
  public ViewCalvaRaHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headerIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalvaRaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the header is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalvaRaHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given to the inflater only for layout params; attachToRoot is false so adding
    // stays under this method's control.
    View root = inflater.inflate(R.layout.view_grand_prize_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalvaRaHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If header_icon is missing, title is never searched and the error names header_icon.
    missingId: {
      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the layout's root is another
      // type.
      return new ViewCalvaRaHeaderBinding((RelativeLayout) rootView, headerIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
