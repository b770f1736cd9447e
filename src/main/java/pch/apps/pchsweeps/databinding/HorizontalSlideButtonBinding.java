package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Only the root and slideButton are kept. The three image views are reachable only through the
 * root.
 */
public final class HorizontalSlideButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AnimatedButton slideButton;

  // The image views are accepted but not kept.
  public HorizontalSlideButtonBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView slideForward, @NonNull final ImageView slideImage,
      @NonNull final ImageView slideArrow,
      @NonNull final AnimatedButton slideButton) {
    this.rootView = rootView;
    this.slideButton = slideButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
