/*
 * Wraps the navigation_view layout, whose root is a single HamburgerMenu. The binding holds that
 * same view in two fields. inflate creates the root, attaches it if requested, and passes it to
 * bind. bind performs no child lookups.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import pch.apps.pchsweeps.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.hamburger_menu.HamburgerMenu;

public final class NavigationViewBinding implements ViewBinding {
  @NonNull
  public final HamburgerMenu rootView;

  /**
   * Always the same object as rootView, because bind passes one cast view for both.
   */
  @NonNull
  public final HamburgerMenu hamburgerMenu;

  public NavigationViewBinding(@NonNull HamburgerMenu rootView,
      @NonNull HamburgerMenu hamburgerMenu) {
    this.rootView = rootView;
    this.hamburgerMenu = hamburgerMenu;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout params only; attaching is done below when attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout is the single view that the binding names both as its root and as hamburgerMenu.
   */
  @NonNull
  public static NavigationViewBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass both casts and give a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a HamburgerMenu throws ClassCastException here, before any binding is
    // created.
    HamburgerMenu hamburgerMenu = (HamburgerMenu) rootView;

    return new NavigationViewBinding((HamburgerMenu) rootView, hamburgerMenu);
  }
}
