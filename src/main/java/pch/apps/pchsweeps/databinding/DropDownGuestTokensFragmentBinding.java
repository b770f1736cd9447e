package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the guest tokens screen's views; the root is the outer ObservableScrollView, and
 * tokensScrollView is a second, separate scroll view.
 */
public final class DropDownGuestTokensFragmentBinding implements ViewBinding {
    @NonNull
    public final View footerView;
    @NonNull
    public final AnimatedButton primaryButton;
    @NonNull
    public final AnimatedButton secondaryButton;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final ObservableScrollView tokensScrollView;
    @NonNull
    public final TextView titleText;

    /**
     * Both scroll views share a type, so scrollView must be the first argument or getRoot returns
     * the inner one.
     */
    public DropDownGuestTokensFragmentBinding(@NonNull final ObservableScrollView scrollView, @NonNull final TextView titleText, @NonNull final AnimatedButton primaryButton, @NonNull final AnimatedButton secondaryButton, @NonNull final ObservableScrollView tokensScrollView, @NonNull final View footerView) {
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tokensScrollView = tokensScrollView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.scrollView;
    }
}
