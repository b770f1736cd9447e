/*
 * Binds the sign_in_view layout after inflating it into a required parent, which becomes the root.
 * The parent holds an AnimatedButton, two TextInputEditText fields and a TextView for resetting
 * the password. inflate adds the views to the parent and binds the parent. bind looks up the four
 * children in order and throws a NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

public final class SignInViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final AnimatedButton signInButton;

  @NonNull
  public final TextView resetPasswordButton;

  /**
   * The constructor takes the sign-in button before the inputs, which differs from the field
   * declaration order.
   */
  public SignInViewBinding(@NonNull View rootView, @NonNull AnimatedButton signInButton,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText passwordInput,
      @NonNull TextView resetPasswordButton) {
    this.resetPasswordButton = resetPasswordButton;
    this.signInButton = signInButton;
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views straight to parent, so bind runs its lookups under the parent.
    inflater.inflate(R.layout.sign_in_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SignInViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The sign-in button is looked up first. A layout missing it is reported under
      // sign_in_button, whatever else is absent.
      id = R.id.sign_in_button;
      AnimatedButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // The reset control is only required to be a TextView; a Button, being a TextView subclass,
      // would also satisfy the lookup.
      id = R.id.reset_password_button;
      TextView resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, so the sign-in button comes first.
      return new SignInViewBinding(rootView, signInButton, emailInput, passwordInput, resetPasswordButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
