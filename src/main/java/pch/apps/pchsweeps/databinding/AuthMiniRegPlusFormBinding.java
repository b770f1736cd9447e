package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.common.PchFormTextInputLayout;

/**
 * Typed view holder for the mini registration plus form: five inputs, five matching layouts, a
 * title, a footer and a submit button.
 */
public final class AuthMiniRegPlusFormBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AnimatedButton submitButton;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final PchFormTextInputLayout firstInputLayout;

  @NonNull
  public final PchFormTextInputLayout secondInputLayout;

  @NonNull
  public final PchFormTextInputLayout thirdInputLayout;

  @NonNull
  public final PchFormTextInputLayout fourthInputLayout;

  @NonNull
  public final PchFormTextInputLayout fifthInputLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  /**
   * The five inputs come first and their five layouts next, in the same order, so the nth input
   * pairs with the nth layout. Reordering one group without the other mismatches fields silently.
   */
  public AuthMiniRegPlusFormBinding(@NonNull View rootView, @NonNull AnimatedButton submitButton,
      @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput,
      @NonNull TextInputEditText thirdInput, @NonNull TextInputEditText fourthInput,
      @NonNull TextInputEditText fifthInput, @NonNull PchFormTextInputLayout firstInputLayout,
      @NonNull PchFormTextInputLayout secondInputLayout,
      @NonNull PchFormTextInputLayout thirdInputLayout,
      @NonNull PchFormTextInputLayout fourthInputLayout,
      @NonNull PchFormTextInputLayout fifthInputLayout, @NonNull TextView titleText,
      @NonNull TextView footerText) {
    // Stored as given; there is no validation of the views.
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
    this.fifthInputLayout = fifthInputLayout;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Root is the plain View passed in.
    return rootView;
  }
}
