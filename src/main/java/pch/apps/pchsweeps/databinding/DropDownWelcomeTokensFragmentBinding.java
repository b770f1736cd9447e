package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.TypefacedTextView;
import pch.apps.libraries.ui.drop_down.ObservableScrollView;

/**
 * Holds the welcome tokens screen's views and nested bottom partial; scrollView is the root,
 * tokensScrollView a separate one.
 */
public final class DropDownWelcomeTokensFragmentBinding implements ViewBinding {
    @NonNull
    public final TypefacedTextView bodyText;
    @NonNull
    public final DropDownCommonBottomPartialBinding partialBottom;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final TypefacedTextView titleText;
    @NonNull
    public final ObservableScrollView tokensScrollView;

    /**
     * titleText and bodyText are both TypefacedTextView and the two scroll views share a type, so
     * argument order is the only thing keeping them apart.
     */
    public DropDownWelcomeTokensFragmentBinding(@NonNull final ObservableScrollView scrollView, @NonNull final DropDownCommonBottomPartialBinding partialBottom, @NonNull final ObservableScrollView tokensScrollView, @NonNull final TypefacedTextView titleText, @NonNull final TypefacedTextView bodyText) {
        this.scrollView = scrollView;
        this.partialBottom = partialBottom;
        this.tokensScrollView = tokensScrollView;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.scrollView;
    }
}
