/*
 * Binds one app_wall_v2_list_item row whose root is a RelativeLayout holding title and subtitle
 * text, an action button and an icon image. Both inflate overloads create the row and pass it to
 * bind; bind can also take a row that is already inflated. bind resolves the four children by id
 * in order and throws a NullPointerException naming the first one that is absent, so a returned
 * binding has every field set.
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

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

public final class AppWallV2ListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AnimatedButton actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  public AppWallV2ListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull AnimatedButton actionButton, @NonNull TextView subtitleText,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWallV2ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row is detached and gets no container layout params; the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWallV2ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used only for layout params here; with attachToParent true the row is added
    // through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.app_wall_v2_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWallV2ListItemBinding bind(@NonNull View rootView) {
    int id;
    // After each break id still holds the failed lookup, so with title_text checked first, a row
    // missing both it and iconImage reports title_text.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every child is found, so the root type is
      // checked last.
      return new AppWallV2ListItemBinding((RelativeLayout) rootView, titleText, actionButton, subtitleText, iconImage);
    }
    // Builds the exception text from the failing id's resource name instead of its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
