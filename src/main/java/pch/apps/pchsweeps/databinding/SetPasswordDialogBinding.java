package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.authentication.HeaderView;
import pch.apps.pchsweeps.ui.authentication.SetPasswordView;

/**
 * Holds the header and set-password view of the dialog under a ConstraintLayout root.
 */
public final class SetPasswordDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final SetPasswordView setPasswordView;

  /**
   * header comes before setPasswordView; both must be non-null.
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
}
