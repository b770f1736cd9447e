/*
 * Binds the validate_email_dialog layout to its ConstraintLayout root and one ValidateEmailView
 * child. inflate creates the root and calls bind, which throws a NullPointerException naming
 * R.id.email_view if that view is missing.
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

import pch.apps.pchsweeps.ui.authentication.ValidateEmailView;

public final class ValidateEmailDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The layout's view with R.id.email_view must be a ValidateEmailView or a subclass for the
   * assignment in bind to hold.
   */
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

  @NonNull
  public static ValidateEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the layout's own root, because attachToRoot is false; addView runs only when
   * attachToParent is true and then needs a non-null parent.
   */
  @NonNull
  public static ValidateEmailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.validate_email_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidateEmailDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.email_view;
      ValidateEmailView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other class throws
      // ClassCastException.
      return new ValidateEmailDialogBinding((ConstraintLayout) rootView, emailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
