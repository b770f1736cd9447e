package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes shadowLayout apart from the root.
 */
public final class ViewCalvaRaShadowBoxBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout shadowLayout;

  /**
   * Root is a plain View while shadowLayout is a ConstraintLayout.
   */
  public ViewCalvaRaShadowBoxBinding(@NonNull View rootView,
      @NonNull ConstraintLayout shadowLayout) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
