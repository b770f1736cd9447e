/*
 * Binds the splash layout, pairing a nested SplashLoaderBinding for the loader view with an
 * OpenChestView. The layout is inflated into a required parent that becomes the root, and bind
 * first finds the loader view and wraps it, then finds the chest view.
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

import pch.apps.pchsweeps.ui.treasure_chest.OpenChestView;

public final class SplashBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SplashLoaderBinding loader;

    @NonNull
    public final OpenChestView chestView;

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

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.splash, parent);
    return bind(parent);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loader;
      View loader_ = ViewBindings.findChildViewById(rootView, id);
      if (loader_ == null) {
        break missingId;
      }
      // The found loader view is passed to SplashLoaderBinding.bind, which casts it to
      // ConstraintLayout, so a loader of another type throws before the chest view is searched.
      SplashLoaderBinding loader = SplashLoaderBinding.bind(loader_);

      id = R.id.chest_view;
      OpenChestView chestView = ViewBindings.findChildViewById(rootView, id);
      if (chestView == null) {
        break missingId;
      }

      return new SplashBinding(rootView, loader, chestView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
