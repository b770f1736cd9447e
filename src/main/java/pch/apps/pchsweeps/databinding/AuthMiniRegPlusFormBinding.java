/*
 * Binds the auth_mini_reg_plus_form layout by inflating it directly into a caller-supplied parent
 * and using that parent as the binding's root. inflate requires a parent, fills it, and then calls
 * bind on it; bind can also be given a view that already contains these children. bind resolves
 * fourteen views by id: the submit button, five inputs, five input layouts, then the title, footer
 * and subtitle text. It throws a NullPointerException naming the first id that is absent. Because
 * the root is never cast, any View can serve as root.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.common.PchFormTextInputLayout;

public final class AuthMiniRegPlusFormBinding implements ViewBinding {
  /**
   * Plain View because the root is the caller's parent or the view passed to bind, not a root
   * owned by this layout.
   */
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

  /**
   * Each input layout is found by its own id, independently of the matching input; nothing here
   * ties firstInputLayout to firstInput beyond the shared numbering in the ids.
   */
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

  @NonNull
  public final TextView subtitleText;

  /**
   * Arguments are positional, and footerText and subtitleText are both TextView and sit next to
   * each other, so swapping them at a call site compiles but exchanges the two fields.
   */
  public AuthMiniRegPlusFormBinding(@NonNull View rootView, @NonNull AnimatedButton submitButton,
      @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput,
      @NonNull TextInputEditText thirdInput, @NonNull TextInputEditText fourthInput,
      @NonNull TextInputEditText fifthInput, @NonNull PchFormTextInputLayout firstInputLayout,
      @NonNull PchFormTextInputLayout secondInputLayout,
      @NonNull PchFormTextInputLayout thirdInputLayout,
      @NonNull PchFormTextInputLayout fourthInputLayout,
      @NonNull PchFormTextInputLayout fifthInputLayout, @NonNull TextView titleText,
      @NonNull TextView footerText, @NonNull TextView subtitleText) {
    // subtitleText is assigned first, but the order is irrelevant: each final field is written
    // once and nothing reads it during construction.
    this.subtitleText = subtitleText;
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
    return rootView;
  }

  @NonNull
  public static AuthMiniRegPlusFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A runtime check backs the @NonNull annotation, which Java does not enforce; a null parent
    // fails here with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the views to parent, which is
    // why bind is pointed at parent next.
    inflater.inflate(R.layout.auth_mini_reg_plus_form, parent);
    // Lookups search beneath parent, so any existing children of parent with the same ids may be
    // matched along with the newly inflated views.
    return bind(parent);
  }

  @NonNull
  public static AuthMiniRegPlusFormBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen checks run in this order, and the first absent id is the one reported; if
    // first_input and subtitle_text are both missing, the message names first_input, the second
    // check, rather than subtitle_text, the last.
    missingId: {
      id = R.id.submit_button;
      AnimatedButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.first_input;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.second_input;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.third_input;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.fourth_input;
      TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.fifth_input;
      TextInputEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = R.id.first_input_layout;
      PchFormTextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.second_input_layout;
      PchFormTextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.third_input_layout;
      PchFormTextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = R.id.fourth_input_layout;
      PchFormTextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = R.id.fifth_input_layout;
      PchFormTextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthInputLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The argument order must match the constructor, footerText then subtitleText, even though
      // the fields are declared title, footer, subtitle and assigned in a different order.
      return new AuthMiniRegPlusFormBinding(rootView, submitButton, firstInput, secondInput,
          thirdInput, fourthInput, fifthInput, firstInputLayout, secondInputLayout,
          thirdInputLayout, fourthInputLayout, fifthInputLayout, titleText, footerText,
          subtitleText);
    }
    // The exception message carries the missing id's resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
