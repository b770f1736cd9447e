package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.bottom_bar.calvara.CalvaRaBarView;

/**
 * Wraps the content area, the CalvaRaBarView and the footer under one root, keeping all three
 * reachable from a single object.
 */
public final class BottomBarCalvaRaWrapperBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View content;

  @NonNull
  public final CalvaRaBarView calvaRaBar;

  @NonNull
  public final View footer;

  /**
   * content and footer are both plain Views; their order alone separates them.
   */
  public BottomBarCalvaRaWrapperBinding(@NonNull View rootView, @NonNull View content,
      @NonNull CalvaRaBarView calvaRaBar, @NonNull View footer) {
    this.rootView = rootView;
    this.content = content;
    this.calvaRaBar = calvaRaBar;
    this.footer = footer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
