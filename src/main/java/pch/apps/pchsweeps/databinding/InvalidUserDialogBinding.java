package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the dialog views shown for an invalid user: an OK button and a message under a
 * ConstraintLayout root.
 */
public final class InvalidUserDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AnimatedButton okButton;

  @NonNull
  public final TextView messageText;

  /**
   * The arguments are stored as given, with no listener or text set, so callers wire the OK button
   * themselves.
   */
  public InvalidUserDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AnimatedButton okButton,
      @NonNull final TextView messageText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
