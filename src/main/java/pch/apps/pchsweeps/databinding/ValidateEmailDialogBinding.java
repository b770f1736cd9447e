package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.authentication.ValidateEmailView;

/**
 * Wraps a single ValidateEmailView inside a ConstraintLayout root.
 */
public final class ValidateEmailDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ValidateEmailView emailView;

  public ValidateEmailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ValidateEmailView emailView) {
    this.rootView = rootView;
    this.emailView = emailView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
