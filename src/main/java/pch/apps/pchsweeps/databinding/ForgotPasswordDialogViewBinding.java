/*
 * Binds the forgot_password_dialog_view layout, a ConstraintLayout root holding a
 * ForgotPasswordView and a HeaderView. inflate builds the tree, optionally adds it to a parent,
 * and passes the root to bind. bind requires both ids and throws naming the first one missing.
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

import pch.apps.pchsweeps.ui.authentication.ForgotPasswordView;
import pch.apps.pchsweeps.ui.authentication.HeaderView;

public final class ForgotPasswordDialogViewBinding implements ViewBinding {
    @NonNull
    public final ForgotPasswordView forgotPasswordView;
    @NonNull
    public final HeaderView headerView;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ForgotPasswordDialogViewBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final ForgotPasswordView forgotPasswordView, @NonNull final HeaderView headerView) {
        this.rootLayout = rootLayout;
        this.forgotPasswordView = forgotPasswordView;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static ForgotPasswordDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree, so the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout's own root because attaching is left to addView, which needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.forgot_password_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // forgot_password_view is checked before header_view, so it is named if both are missing.
    missingId: {
      id = R.id.forgot_password_view;
      ForgotPasswordView forgotPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordView == null) {
        break missingId;
      }

      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException at this cast.
      return new ForgotPasswordDialogViewBinding((ConstraintLayout) rootView, forgotPasswordView, headerView);
    }
    // Example message: Missing required view with ID: pch.apps.pchsweeps:id/header_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
