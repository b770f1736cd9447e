package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Has no child fields, only a root kept as a ConstraintLayout.
 */
public final class SplashLoaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public SplashLoaderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
