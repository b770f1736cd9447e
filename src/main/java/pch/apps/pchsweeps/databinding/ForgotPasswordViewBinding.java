package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.common.PchFormTextInputLayout;

/**
 * Keeps the root and the form input layout only; the button passed to the constructor is not
 * stored.
 */
public final class ForgotPasswordViewBinding implements ViewBinding {
    @NonNull
    public final PchFormTextInputLayout formInputLayout;
    @NonNull
    public final View rootView;

    /**
     * The button argument is required but dropped, so callers cannot get it back from this
     * binding.
     */
    public ForgotPasswordViewBinding(@NonNull final View rootView, @NonNull final AnimatedButton button, @NonNull final PchFormTextInputLayout formInputLayout) {
        this.rootView = rootView;
        this.formInputLayout = formInputLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
