/*
 * Wraps the splash loader layout, whose only bound view is its ConstraintLayout root. It can be
 * inflated standalone, with the root optionally added to a parent afterwards, or bound to an
 * existing view.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import pch.apps.pchsweeps.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static SplashLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashLoaderBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, the only checks are this null test and the ConstraintLayout
    // cast below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SplashLoaderBinding((ConstraintLayout) rootView);
  }
}
