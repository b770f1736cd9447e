/*
 * Binds the silver_reg_email_detected_view layout after inflating it into a required parent, which
 * becomes the root. inflate adds the views to the parent and binds the parent. bind looks up the
 * submit button and then the email input layout, and throws a NullPointerException naming the
 * first ID not found.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.common.PchFormTextInputLayout;

/**
 * Holds the email input and the submit button of the email-detected form.
 */
public final class SilverRegEmailDetectedViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final PchFormTextInputLayout emailInput;

  @NonNull
  public final AnimatedButton submitButton;

  /**
   * submitButton comes before emailInput here, the reverse of the field order.
   */
  public SilverRegEmailDetectedViewBinding(@NonNull View rootView,
      @NonNull AnimatedButton submitButton, @NonNull PchFormTextInputLayout emailInput) {
    this.submitButton = submitButton;
    this.rootView = rootView;
    this.emailInput = emailInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SilverRegEmailDetectedViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so the parent holds both children.
    inflater.inflate(R.layout.silver_reg_email_detected_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SilverRegEmailDetectedViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The submit button is checked first, so submit_button is the ID reported when both are
      // missing.
      id = R.id.submit_button;
      AnimatedButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.email_input;
      PchFormTextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      // rootView is kept as the parent View without a cast.
      return new SilverRegEmailDetectedViewBinding(rootView, submitButton, emailInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
