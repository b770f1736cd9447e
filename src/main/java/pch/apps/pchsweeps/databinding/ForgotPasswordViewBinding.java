/*
 * Binds the forgot_password_view layout, which is inflated directly into a caller's container, so
 * getRoot returns that container. bind then requires an AnimatedButton and a
 * PchFormTextInputLayout below it and throws naming the first id not found.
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
 * Keeps the root, the form input layout and the button.
 */
public final class ForgotPasswordViewBinding implements ViewBinding {
    @NonNull
    public final PchFormTextInputLayout formInputLayout;
    @NonNull
    public final View rootView;
    @NonNull
    public final AnimatedButton button;

    /**
     * The button comes before formInputLayout in the parameters, the order bind looks them up,
     * though the fields are assigned in the other order.
     */
    public ForgotPasswordViewBinding(@NonNull final View rootView, @NonNull final AnimatedButton button, @NonNull final PchFormTextInputLayout formInputLayout) {
        this.rootView = rootView;
        this.formInputLayout = formInputLayout;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static ForgotPasswordViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not block null at runtime, so this check rejects it before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join parent's children, so bind(parent) finds them there.
    inflater.inflate(R.layout.forgot_password_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ForgotPasswordViewBinding bind(@NonNull View rootView) {
    int id;
    // button is searched first; if both views are missing, the error names button.
    missingId: {
      id = R.id.button;
      AnimatedButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.form_input_layout;
      PchFormTextInputLayout formInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (formInputLayout == null) {
        break missingId;
      }

      return new ForgotPasswordViewBinding(rootView, button, formInputLayout);
    }
    // Example message: Missing required view with ID: pch.apps.pchsweeps:id/form_input_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
