/*
 * Wraps the navigation_view_content layout, whose CoordinatorLayout root holds a NavBar and three
 * RelativeLayouts. inflate creates the root, attaches it if asked, and passes it to bind. bind
 * looks up all four children, so a layout missing any of them fails with a NullPointerException
 * naming that ID. Only three of the four found children are stored in fields.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.common.NavBar;

/**
 * Keeps the root, the nav bar and the two content containers of the content layout.
 */
public final class NavigationViewContentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final RelativeLayout navigationSlideRightRlLayout;

  // The loading spinner layout is accepted but not kept.
  public NavigationViewContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NavBar navBar, @NonNull RelativeLayout fragmentContainer,
      @NonNull RelativeLayout loadingSpinnerWidget,
      @NonNull RelativeLayout navigationSlideRightRlLayout) {
    // The assignments run in a different order from the fields, which does not matter, because
    // each one only stores a reference.
    this.navigationSlideRightRlLayout = navigationSlideRightRlLayout;
    this.fragmentContainer = fragmentContainer;
    this.rootView = rootView;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationViewContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout params; attaching happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationViewContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is nav_bar, fragment_container, loading_spinner_widget,
      // navigation_slide_right_rl_layout. The first one absent is the ID named in the error.
      id = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      RelativeLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // This lookup still runs, so a layout without loading_spinner_widget fails here, even though
      // the view is not kept.
      id = R.id.loading_spinner_widget;
      RelativeLayout loadingSpinnerWidget = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerWidget == null) {
        break missingId;
      }

      id = R.id.navigation_slide_right_rl_layout;
      RelativeLayout navigationSlideRightRlLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationSlideRightRlLayout == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs after all four lookups succeed. The spinner layout passes
      // through the constructor without being stored.
      return new NavigationViewContentBinding((CoordinatorLayout) rootView, navBar,
          fragmentContainer, loadingSpinnerWidget, navigationSlideRightRlLayout);
    }
    // If, for example, only navigation_slide_right_rl_layout is missing, the first three lookups
    // pass and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
