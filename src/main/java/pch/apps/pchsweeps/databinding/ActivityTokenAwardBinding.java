package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.toolbar.ToolbarOverlay;

/**
 * Binding for the token award screen, holding the content container and the toolbar overlay above
 * it.
 */
public final class ActivityTokenAwardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ToolbarOverlay toolbarOverlay;

  public ActivityTokenAwardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull ToolbarOverlay toolbarOverlay) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.toolbarOverlay = toolbarOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
