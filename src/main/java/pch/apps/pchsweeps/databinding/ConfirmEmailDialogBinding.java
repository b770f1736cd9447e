/*
 * Inflates the email-confirmation dialog layout, optionally adds it to a parent, and binds seven
 * child views, including two AnimatedButton instances and a HeaderView. Both inflate overloads end
 * in bind. bind can also be called on a view inflated elsewhere, as long as its root is a
 * ConstraintLayout. Lookups run in a set order, and the first missing id is turned into a named
 * NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.authentication.HeaderView;

public final class ConfirmEmailDialogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; a layout with another root class
   * fails at that cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AnimatedButton confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final AnimatedButton cancelButton;

  public ConfirmEmailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedButton confirmButton, @NonNull TextView titleText,
      @NonNull ImageView emailIcon, @NonNull TextView messageText, @NonNull TextView detailText,
      @NonNull HeaderView header, @NonNull AnimatedButton cancelButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.emailIcon = emailIcon;
    this.messageText = messageText;
    this.detailText = detailText;
    this.header = header;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent-derived layout params and is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmEmailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. Attaching is done by addView
    // below, so inflate always returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.confirm_email_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmEmailDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup; if the tree lacks confirm_button, no other id is tried and the message names
      // confirm_button.
      id = R.id.confirm_button;
      AnimatedButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.email_icon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // header is the authentication HeaderView. A different class at this id throws
      // ClassCastException on assignment rather than taking the missing-view path.
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AnimatedButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // All seven lookups succeeded, and only now is the root cast.
      return new ConfirmEmailDialogBinding((ConstraintLayout) rootView, confirmButton, titleText, emailIcon, messageText, detailText, header, cancelButton);
    }
    // Converts the failing id into its resource name, for example one ending in :id/cancel_button
    // when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
