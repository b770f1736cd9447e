/*
 * Binds the authentication_dialog_view layout: a ConstraintLayout root holding one
 * AuthenticationWrapperView under the wrapper_view id. Both inflate overloads build the tree and
 * pass it to bind, which looks up that one child, throws a NullPointerException naming
 * wrapper_view if it is absent, and otherwise casts the root to ConstraintLayout.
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

import pch.apps.pchsweeps.ui.authentication.AuthenticationWrapperView;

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
    return rootView;
  }

  @NonNull
  public static AuthenticationDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params; the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed for layout params only; the addView below attaches, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.authentication_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; its absence is the single failure this binding can report before
      // the root cast.
      id = R.id.wrapper_view;
      AuthenticationWrapperView wrapperView = ViewBindings.findChildViewById(rootView, id);
      if (wrapperView == null) {
        break missingId;
      }

      // The root cast runs after the lookup succeeds, so a missing wrapper_view is reported before
      // a wrong root type.
      return new AuthenticationDialogViewBinding((ConstraintLayout) rootView, wrapperView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
