/*
 * Binds invalid_user_dialog, a ConstraintLayout root holding an AnimatedButton for confirmation
 * and a message text. inflate builds the dialog's view and bind resolves both children by id,
 * throwing with the first missing id's name. A returned binding therefore always has both views
 * set.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

public final class InvalidUserDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the library's AnimatedButton, so the view at ok_button must be that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AnimatedButton okButton;

  @NonNull
  public final TextView messageText;

  public InvalidUserDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AnimatedButton okButton,
      @NonNull final TextView messageText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InvalidUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view is built unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvalidUserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.invalid_user_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvalidUserDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ok_button is checked before message_text, so it is the one named when both are missing.
      id = R.id.ok_button;
      AnimatedButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new InvalidUserDialogBinding((ConstraintLayout) rootView, okButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
