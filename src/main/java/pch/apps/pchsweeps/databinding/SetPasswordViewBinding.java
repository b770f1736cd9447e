/*
 * Binds the set_password_view layout after inflating it into a required parent, which then serves
 * as the root. inflate adds the layout's views to the parent and calls bind on that parent. bind
 * looks up the submit button and the two input layouts in a fixed order. It throws a
 * NullPointerException naming the first ID it cannot find.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.common.PchFormTextInputLayout;

/**
 * Holds the two password input layouts and the submit button of the set-password form.
 */
public final class SetPasswordViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final PchFormTextInputLayout confirmPasswordInput;

  @NonNull
  public final PchFormTextInputLayout passwordInput;

  @NonNull
  public final AnimatedButton submitButton;

  /**
   * submitButton comes first, then the confirm input, then the password input. This is the lookup
   * order, not the field order.
   */
  public SetPasswordViewBinding(@NonNull View rootView, @NonNull AnimatedButton submitButton,
      @NonNull PchFormTextInputLayout confirmPasswordInput,
      @NonNull PchFormTextInputLayout passwordInput) {
    this.submitButton = submitButton;
    this.rootView = rootView;
    this.confirmPasswordInput = confirmPasswordInput;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPasswordViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and the parent then becomes the
    // binding's root.
    inflater.inflate(R.layout.set_password_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SetPasswordViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The submit button is checked first, so its ID is reported when several are absent.
      id = R.id.submit_button;
      AnimatedButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.confirm_password_input;
      PchFormTextInputLayout confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      // The password input is looked up last, so it is reported only when the button and the
      // confirm input are both present.
      id = R.id.password_input;
      PchFormTextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any parent type works.
      return new SetPasswordViewBinding(rootView, submitButton, confirmPasswordInput, passwordInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
