package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.common.PchFormTextInputLayout;

/**
 * Holds the email input of the email-detected form.
 */
public final class SilverRegEmailDetectedViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final PchFormTextInputLayout emailInput;

  // The button is accepted but not kept.
  public SilverRegEmailDetectedViewBinding(@NonNull View rootView,
      @NonNull AnimatedButton submitButton, @NonNull PchFormTextInputLayout emailInput) {
    // submitButton is not stored, so only the root and emailInput are reachable through this
    // binding.
    this.rootView = rootView;
    this.emailInput = emailInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
