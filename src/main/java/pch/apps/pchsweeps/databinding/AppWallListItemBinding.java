/*
 * Binds one app_wall_list_item row: a LinearLayout root holding a content layout, title and
 * subtitle text, an icon, an action button and a divider. The inflate overloads create the row and
 * pass it to bind, which resolves the six children by id in declaration order and throws a
 * NullPointerException naming the first one that is absent. bind casts the root to LinearLayout,
 * so the layout's top element must be that type.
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

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

public final class AppWallListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AnimatedButton actionButton;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as plain View, so bind accepts whatever view class sits under the divider id, and
   * callers get only generic View methods such as setVisibility on it.
   */
  @NonNull
  public final View divider;

  public AppWallListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull AnimatedButton actionButton,
      @NonNull TextView subtitleText, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWallListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no container layout params and is not attached; callers
    // that need correct row sizing should use the three-argument overload with the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWallListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params for the row root without attaching it; only attachToParent
    // true calls addView, and then parent must be non-null.
    View root = inflater.inflate(R.layout.app_wall_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWallListItemBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id on the failed lookup; with content_layout checked first, a layout
    // missing both it and divider reports content_layout.
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.action_button;
      AnimatedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point, so the cast to LinearLayout is the last
      // thing that can still fail.
      return new AppWallListItemBinding((LinearLayout) rootView, contentLayout, titleText, iconImage, actionButton, subtitleText, divider);
    }
    // The resource name of the missing id becomes the exception message, so the failure points at
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
