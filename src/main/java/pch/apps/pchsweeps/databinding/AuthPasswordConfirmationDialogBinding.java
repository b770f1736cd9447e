package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.common.PchFormTextInputLayout;

/**
 * View holder for the password confirmation dialog. It has two inputs but only one
 * PchFormTextInputLayout field.
 */
public final class AuthPasswordConfirmationDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AnimatedButton confirmButton;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final PchFormTextInputLayout inputLayout;

  /**
   * secondInput and inputLayout share no type, but the two TextInputEditText arguments can still
   * be swapped silently.
   */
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
    // Returns the ConstraintLayout root.
    return rootView;
  }
}
