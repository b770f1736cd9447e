package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the token status screen's views and nested bottom partial; scrollView is the root and
 * tokensScrollView a separate inner scroll view.
 */
public final class DropDownPrineZoFragmentBinding implements ViewBinding {
    @NonNull
    public final AnimatedButton actionButton;
    @NonNull
    public final View footerView;
    @NonNull
    public final DropDownCommonBottomPartialBinding partialBottom;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ObservableScrollView tokensScrollView;
    @NonNull
    public final TextView titleText;

    /**
     * scrollView must be the first argument and tokensScrollView the fifth; titleText and
     * statusText are both TextView and equally easy to swap.
     */
    public DropDownPrineZoFragmentBinding(@NonNull final ObservableScrollView scrollView, @NonNull final TextView titleText, @NonNull final DropDownCommonBottomPartialBinding partialBottom, @NonNull final AnimatedButton actionButton, @NonNull final ObservableScrollView tokensScrollView, @NonNull final TextView statusText, @NonNull final View footerView) {
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.partialBottom = partialBottom;
        this.actionButton = actionButton;
        this.tokensScrollView = tokensScrollView;
        this.statusText = statusText;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.scrollView;
    }
}
