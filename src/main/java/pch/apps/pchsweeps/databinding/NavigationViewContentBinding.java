package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.common.NavBar;

/**
 * Keeps only the root and the nav bar from the content layout.
 */
public final class NavigationViewContentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final NavBar navBar;

  // The two layouts are accepted but not kept.
  public NavigationViewContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NavBar navBar, @NonNull RelativeLayout fragmentContainer,
      @NonNull RelativeLayout loadingSpinnerWidget) {
    this.rootView = rootView;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
