package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.hamburger_menu.HamburgerMenu;

/**
 * The root and hamburgerMenu have the same type, and callers may pass one view for both.
 */
public final class NavigationViewBinding implements ViewBinding {
  @NonNull
  public final HamburgerMenu rootView;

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
}
