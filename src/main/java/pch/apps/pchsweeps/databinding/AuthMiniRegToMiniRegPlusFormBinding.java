package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.authentication.HeaderView;
import pch.apps.pchsweeps.ui.common.PchFormTextInputLayout;

/**
 * View holder for the step from mini registration to mini registration plus, with two inputs and
 * two matching layouts.
 */
public final class AuthMiniRegToMiniRegPlusFormBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AnimatedButton submitButton;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final PchFormTextInputLayout firstInputLayout;

  @NonNull
  public final PchFormTextInputLayout secondInputLayout;

  /**
   * firstInput pairs with firstInputLayout and secondInput with secondInputLayout; both pairs
   * share types, so order is the only guard.
   */
  public AuthMiniRegToMiniRegPlusFormBinding(@NonNull View rootView,
      @NonNull AnimatedButton submitButton, @NonNull TextInputEditText firstInput,
      @NonNull TextInputEditText secondInput, @NonNull TextView titleText,
      @NonNull HeaderView header, @NonNull PchFormTextInputLayout firstInputLayout,
      @NonNull PchFormTextInputLayout secondInputLayout) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.titleText = titleText;
    this.header = header;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the given root unchanged.
    return rootView;
  }
}
