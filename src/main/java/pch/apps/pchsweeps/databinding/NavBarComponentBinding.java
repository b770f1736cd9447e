package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.HeaderView;
import pch.apps.pchsweeps.ui.toolbar.ToolbarOverlay;

/**
 * Holds the header, toolbar and toolbar overlay under a single root view.
 */
public final class NavBarComponentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarOverlay toolbarOverlay;

  /**
   * All three child views must be non-null; the root is kept as a plain View.
   */
  public NavBarComponentBinding(@NonNull View rootView, @NonNull HeaderView header,
      @NonNull Toolbar toolbar, @NonNull ToolbarOverlay toolbarOverlay) {
    this.rootView = rootView;
    this.header = header;
    this.toolbar = toolbar;
    this.toolbarOverlay = toolbarOverlay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
