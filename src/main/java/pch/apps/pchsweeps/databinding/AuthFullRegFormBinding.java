/*
 * Binds the auth_full_reg_form layout, whose views are inflated straight into a caller-supplied
 * parent, and that parent becomes the binding's root. inflate fills the parent and then calls bind
 * on it; bind can also be given a view that already holds these children. bind resolves twenty
 * child views by id in a fixed order: the submit button, two check boxes, five inputs, the header,
 * five input layouts, title and subtitle text, two spinners, the error text and the footer. The
 * first one that is absent ends binding with a NullPointerException naming it. bind does not cast
 * the root, so any View is accepted as the root.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.authentication.HeaderView;
import pch.apps.pchsweeps.ui.common.ErrorTextView;
import pch.apps.pchsweeps.ui.common.MaterialDesignSpinner;
import pch.apps.pchsweeps.ui.common.PchFormTextInputLayout;

public final class AuthFullRegFormBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent the caller passed to inflate, or the view
   * given to bind, not a root created by this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AnimatedButton submitButton;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final CheckBox newsletterCheckBox;

  /**
   * The five inputs and five input layouts are looked up separately by their own ids; bind does
   * not check that firstInput actually sits inside firstInputLayout, only that both ids exist
   * under the root.
   */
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
   * This is the ui.authentication HeaderView, a different class from the ui.HeaderView used in the
   * animation and app wall bindings.
   */
  @NonNull
  public final HeaderView header;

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
  public final TextView subtitleText;

  /**
   * firstSpinner and secondSpinner share the MaterialDesignSpinner type, so the ids first_spinner
   * and second_spinner alone decide which field gets which spinner.
   */
  @NonNull
  public final MaterialDesignSpinner firstSpinner;

  /**
   * errorText is an ErrorTextView rather than a plain TextView, so the error_text id must name a
   * view of that class or the typed lookup cannot be used as this field.
   */
  @NonNull
  public final ErrorTextView errorText;

  @NonNull
  public final MaterialDesignSpinner secondSpinner;

  @NonNull
  public final TextView footerText;

  /**
   * Takes the root plus twenty views, positionally; many share a type (five TextInputEditText,
   * five PchFormTextInputLayout, three TextView), so a mistaken argument order still compiles and
   * silently misassigns fields.
   */
  public AuthFullRegFormBinding(@NonNull View rootView, @NonNull AnimatedButton submitButton,
      @NonNull CheckBox termsCheckBox, @NonNull CheckBox newsletterCheckBox,
      @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput,
      @NonNull TextInputEditText thirdInput, @NonNull TextInputEditText fourthInput,
      @NonNull TextInputEditText fifthInput, @NonNull HeaderView header,
      @NonNull PchFormTextInputLayout firstInputLayout,
      @NonNull PchFormTextInputLayout secondInputLayout,
      @NonNull PchFormTextInputLayout thirdInputLayout,
      @NonNull PchFormTextInputLayout fourthInputLayout,
      @NonNull PchFormTextInputLayout fifthInputLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull MaterialDesignSpinner firstSpinner,
      @NonNull ErrorTextView errorText, @NonNull MaterialDesignSpinner secondSpinner,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.termsCheckBox = termsCheckBox;
    this.newsletterCheckBox = newsletterCheckBox;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.header = header;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
    this.fifthInputLayout = fifthInputLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstSpinner = firstSpinner;
    this.errorText = errorText;
    this.secondSpinner = secondSpinner;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthFullRegFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a Java caller could still pass null;
    // this check fails fast with a NullPointerException whose message is "parent", before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so
    // after this call parent itself holds the form's views.
    inflater.inflate(R.layout.auth_full_reg_form, parent);
    // Binding is done against parent, not against a new root, because the layout's views now live
    // directly under it; if parent already held views with any of these ids, a lookup could return
    // one of those instead.
    return bind(parent);
  }

  @NonNull
  public static AuthFullRegFormBinding bind(@NonNull View rootView) {
    int id;
    // With twenty lookups in this order, whichever absent id comes first is reported; a layout
    // lacking both first_input and footer_text fails on first_input, the fourth check, and never
    // reaches the twentieth.
    missingId: {
      id = R.id.submit_button;
      AnimatedButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.terms_check_box;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.newsletter_check_box;
      CheckBox newsletterCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (newsletterCheckBox == null) {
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

      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.first_spinner;
      MaterialDesignSpinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
      if (firstSpinner == null) {
        break missingId;
      }

      id = R.id.error_text;
      ErrorTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.second_spinner;
      MaterialDesignSpinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
      if (secondSpinner == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // rootView is passed through uncast, so this binding works with any root type, unlike the
      // layouts whose bind casts to ConstraintLayout or LinearLayout.
      return new AuthFullRegFormBinding(rootView, submitButton, termsCheckBox, newsletterCheckBox, firstInput, secondInput, thirdInput, fourthInput, fifthInput, header, firstInputLayout, secondInputLayout, thirdInputLayout, fourthInputLayout, fifthInputLayout, titleText, subtitleText, firstSpinner, errorText, secondSpinner, footerText);
    }
    // The failing id's resource name becomes the exception text, naming the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
