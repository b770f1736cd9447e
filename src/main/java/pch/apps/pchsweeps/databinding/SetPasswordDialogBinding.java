/*
 * Wraps the set_password_dialog layout: a ConstraintLayout root holding an authentication
 * HeaderView and a SetPasswordView. inflate creates the root, attaches it if asked, and passes it
 * to bind. bind looks up header and then set_password_view, and throws a NullPointerException
 * naming the first one missing.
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

import pch.apps.pchsweeps.ui.authentication.HeaderView;
import pch.apps.pchsweeps.ui.authentication.SetPasswordView;

public final class SetPasswordDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final SetPasswordView setPasswordView;

  /**
   * The HeaderView here comes from the authentication package, not the one the nav bar binding
   * uses, even though both look it up under R.id.header.
   */
  public SetPasswordDialogBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderView header,
      @NonNull SetPasswordView setPasswordView) {
    this.rootView = rootView;
    this.header = header;
    this.setPasswordView = setPasswordView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params only; the root is attached below when attachToParent is true.
    View root = inflater.inflate(R.layout.set_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // header is checked first, so it is the ID reported when both children are missing.
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.set_password_view;
      SetPasswordView setPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed.
      return new SetPasswordDialogBinding((ConstraintLayout) rootView, header, setPasswordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
