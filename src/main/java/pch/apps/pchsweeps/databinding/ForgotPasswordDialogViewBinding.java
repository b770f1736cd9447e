package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.authentication.ForgotPasswordView;
import pch.apps.pchsweeps.ui.authentication.HeaderView;

/**
 * Holds the dialog's forgot password view and header view under a ConstraintLayout root.
 */
public final class ForgotPasswordDialogViewBinding implements ViewBinding {
    @NonNull
    public final ForgotPasswordView forgotPasswordView;
    @NonNull
    public final HeaderView headerView;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ForgotPasswordDialogViewBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final ForgotPasswordView forgotPasswordView, @NonNull final HeaderView headerView) {
        this.rootLayout = rootLayout;
        this.forgotPasswordView = forgotPasswordView;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
