/*
 * Binds the auth_mini_reg_to_mini_reg_plus_form layout by inflating it into a caller-supplied
 * parent, which then serves as the binding's root. inflate checks the parent, fills it, and calls
 * bind on it; bind can also be used on a view that already holds these children. bind resolves
 * eight views by id: the submit button, two inputs, the title, the header, two input layouts and
 * the message text. It throws a NullPointerException naming the first absent id, and it does not
 * cast the root.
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
import pch.apps.pchsweeps.ui.authentication.HeaderView;
import pch.apps.pchsweeps.ui.common.PchFormTextInputLayout;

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

  /**
   * This is the ui.authentication HeaderView, shared with the full registration form and the
   * authentication wrapper, not the ui.HeaderView of the app wall and animation screens.
   */
  @NonNull
  public final HeaderView header;

  @NonNull
  public final PchFormTextInputLayout firstInputLayout;

  @NonNull
  public final PchFormTextInputLayout secondInputLayout;

  @NonNull
  public final TextView messageText;

  /**
   * titleText and messageText are both TextView and are passed by position, so their relative
   * order at the call in bind is what keeps them from being swapped.
   */
  public AuthMiniRegToMiniRegPlusFormBinding(@NonNull View rootView,
      @NonNull AnimatedButton submitButton, @NonNull TextInputEditText firstInput,
      @NonNull TextInputEditText secondInput, @NonNull TextView titleText,
      @NonNull HeaderView header, @NonNull PchFormTextInputLayout firstInputLayout,
      @NonNull PchFormTextInputLayout secondInputLayout, @NonNull TextView messageText) {
    // messageText is written first, but the order does not matter, since each final field is
    // assigned once and not read here.
    this.messageText = messageText;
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
    return rootView;
  }

  @NonNull
  public static AuthMiniRegToMiniRegPlusFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime; this check makes a null parent fail
    // immediately with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the views to parent, so the form's views become
    // parent's own children and parent is bound as the root.
    inflater.inflate(R.layout.auth_mini_reg_to_mini_reg_plus_form, parent);
    return bind(parent);
  }

  @NonNull
  public static AuthMiniRegToMiniRegPlusFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from submit_button to message_text; after a break, id holds the one that failed,
    // so header is reported ahead of message_text if both are missing.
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

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new AuthMiniRegToMiniRegPlusFormBinding(rootView, submitButton, firstInput,
          secondInput, titleText, header, firstInputLayout, secondInputLayout, messageText);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
