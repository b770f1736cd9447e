package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.authentication.HeaderView;

/**
 * Binding for the email confirmation dialog with a ConstraintLayout root, a header, icon, three
 * text views and two AnimatedButtons.
 */
public final class ConfirmEmailDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AnimatedButton confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final AnimatedButton cancelButton;

  /**
   * confirmButton comes first and cancelButton last, both of the same type. Reordering the
   * arguments would wire confirm and cancel handlers to the wrong buttons without any compile
   * error.
   */
  public ConfirmEmailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedButton confirmButton, @NonNull TextView titleText,
      @NonNull ImageView emailIcon, @NonNull TextView messageText, @NonNull TextView detailText,
      @NonNull HeaderView header, @NonNull AnimatedButton cancelButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.emailIcon = emailIcon;
    this.messageText = messageText;
    this.detailText = detailText;
    this.header = header;
    this.cancelButton = cancelButton;
  }

  /**
   * Exposes the ConstraintLayout root as a View to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
