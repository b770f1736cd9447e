package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * rootView and rootLayout are both DrawerLayouts and are stored separately. The constructor does
 * not require them to be the same instance.
 */
public final class HamburgerMenuViewBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout rootLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView menuRecyclerView;

  /**
   * There is no check that contentFrame or menuRecyclerView sit inside either drawer.
   */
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
}
