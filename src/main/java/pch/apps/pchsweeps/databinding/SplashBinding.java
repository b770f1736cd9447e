package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.treasure_chest.OpenChestView;

/**
 * The splash screen binding holds a nested SplashLoaderBinding instead of a single view, and an
 * OpenChestView.
 */
public final class SplashBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SplashLoaderBinding loader;

    @NonNull
    public final OpenChestView chestView;

    /**
     * The loader must be an already built binding; its root is reached through loader.getRoot().
     */
    public SplashBinding(@NonNull View rootView, @NonNull SplashLoaderBinding loader,
            @NonNull OpenChestView chestView) {
        this.rootView = rootView;
        this.loader = loader;
        this.chestView = chestView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
