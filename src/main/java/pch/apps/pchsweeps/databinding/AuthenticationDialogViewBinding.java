package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.authentication.AuthenticationWrapperView;

/**
 * View holder for the authentication dialog, holding its ConstraintLayout root and the wrapper
 * view inside it.
 */
public final class AuthenticationDialogViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AuthenticationWrapperView wrapperView;

  public AuthenticationDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthenticationWrapperView wrapperView) {
    this.rootView = rootView;
    this.wrapperView = wrapperView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root given to the constructor.
    return rootView;
  }
}
