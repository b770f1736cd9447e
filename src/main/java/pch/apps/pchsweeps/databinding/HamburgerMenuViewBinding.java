/*
 * Binds hamburger_menu_view, whose DrawerLayout root is exposed twice, as rootView and rootLayout,
 * alongside a content frame and a menu RecyclerView. inflate creates the drawer unattached and
 * bind casts the root before looking up the two children by id. A missing child makes bind throw
 * with that child's id name.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class HamburgerMenuViewBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * The same object as rootView, so a listener or drawer state set through either field affects
   * both.
   */
  @NonNull
  public final DrawerLayout rootLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView menuRecyclerView;

  public HamburgerMenuViewBinding(@NonNull final DrawerLayout rootView,
      @NonNull final DrawerLayout rootLayout, @NonNull final FrameLayout contentFrame,
      @NonNull final RecyclerView menuRecyclerView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.menuRecyclerView = menuRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HamburgerMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the drawer is built unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HamburgerMenuViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hamburger_menu_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HamburgerMenuViewBinding bind(@NonNull View rootView) {
    int id;
    // The root cast that opens this block runs before any lookup, so a root that is not a
    // DrawerLayout throws ClassCastException before content_frame is searched.
    missingId: {
      // The layout's root carries the id root_layout: both fields hold it.
      DrawerLayout rootLayout = (DrawerLayout) rootView;

      // content_frame is tried before menu_recycler_view, so it is the one reported when both are
      // missing.
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.menu_recycler_view;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      // Casts the root again for rootView, so both DrawerLayout fields get the same reference.
      return new HamburgerMenuViewBinding((DrawerLayout) rootView, rootLayout, contentFrame, menuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
