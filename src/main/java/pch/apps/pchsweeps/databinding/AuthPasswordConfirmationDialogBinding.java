/*
 * Binds the auth_password_confirmation_dialog layout: a ConstraintLayout root holding a confirm
 * button, two TextInputEditText fields and a single PchFormTextInputLayout. The inflate overloads
 * build the tree and hand it to bind; bind can also take a tree that is already inflated. bind
 * looks up the four children in that order and throws a NullPointerException naming the first one
 * that is absent. The root is cast to ConstraintLayout only after all four are found.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.common.PchFormTextInputLayout;

public final class AuthPasswordConfirmationDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AnimatedButton confirmButton;

  /**
   * firstInput and secondInput share a type and differ only by the ids first_input and
   * second_input; only one input layout, input_layout, is bound, and bind makes no claim about
   * which input it wraps.
   */
  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final PchFormTextInputLayout inputLayout;

  public AuthPasswordConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedButton confirmButton, @NonNull TextInputEditText firstInput,
      @NonNull TextInputEditText secondInput, @NonNull PchFormTextInputLayout inputLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthPasswordConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params until
    // the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthPasswordConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attaching goes through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.auth_password_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthPasswordConfirmationDialogBinding bind(@NonNull View rootView) {
    int id;
    // After any break, id is the failed lookup; with confirm_button checked first, a layout
    // missing both it and input_layout reports confirm_button.
    missingId: {
      id = R.id.confirm_button;
      AnimatedButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.first_input;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.second_input;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.input_layout;
      PchFormTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      return new AuthPasswordConfirmationDialogBinding((ConstraintLayout) rootView, confirmButton, firstInput, secondInput, inputLayout);
    }
    // The failing id's resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
