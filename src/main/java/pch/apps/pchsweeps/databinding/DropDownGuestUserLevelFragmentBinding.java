package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the guest level screen's two buttons and two scroll views; scrollView is the root and
 * levelScrollView a separate one.
 */
public final class DropDownGuestUserLevelFragmentBinding implements ViewBinding {
    @NonNull
    public final ObservableScrollView levelScrollView;
    @NonNull
    public final AnimatedButton primaryButton;
    @NonNull
    public final AnimatedButton secondaryButton;
    @NonNull
    public final ObservableScrollView scrollView;

    /**
     * scrollView comes first and levelScrollView last; both are ObservableScrollView, so swapping
     * them compiles.
     */
    public DropDownGuestUserLevelFragmentBinding(@NonNull final ObservableScrollView scrollView, @NonNull final AnimatedButton primaryButton, @NonNull final AnimatedButton secondaryButton, @NonNull final ObservableScrollView levelScrollView) {
        this.scrollView = scrollView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.levelScrollView = levelScrollView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.scrollView;
    }
}
