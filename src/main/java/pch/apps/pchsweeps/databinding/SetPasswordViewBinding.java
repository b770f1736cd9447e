package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.common.PchFormTextInputLayout;

/**
 * Holds the two password input layouts of the set-password form.
 */
public final class SetPasswordViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final PchFormTextInputLayout confirmPasswordInput;

  @NonNull
  public final PchFormTextInputLayout passwordInput;

  // The button is accepted but not kept.
  public SetPasswordViewBinding(@NonNull View rootView, @NonNull AnimatedButton submitButton,
      @NonNull PchFormTextInputLayout confirmPasswordInput,
      @NonNull PchFormTextInputLayout passwordInput) {
    // Only the root and the two inputs are stored; submitButton is dropped after the call.
    this.rootView = rootView;
    this.confirmPasswordInput = confirmPasswordInput;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
