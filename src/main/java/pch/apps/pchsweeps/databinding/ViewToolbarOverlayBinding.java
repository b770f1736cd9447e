package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.toolbar.CounterText;
import pch.apps.pchsweeps.ui.toolbar.token.TokenIcon;

/**
 * Exposes the overlay's spaces, dividers, counter and token icon under a plain View root.
 */
public final class ViewToolbarOverlayBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final Space leftSpace;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final CounterText counterText;

  @NonNull
  public final TokenIcon tokenIcon;

  @NonNull
  public final Space rightSpace;

  /**
   * leftSpace and rightSpace are both Space, and rootView, leftDivider and rightDivider are all
   * View; swaps within either group compile unnoticed.
   */
  public ViewToolbarOverlayBinding(@NonNull View rootView, @NonNull RelativeLayout overlayLayout,
      @NonNull Space leftSpace, @NonNull View leftDivider, @NonNull View rightDivider,
      @NonNull CounterText counterText, @NonNull TokenIcon tokenIcon, @NonNull Space rightSpace) {
    // Assignments only; no visibility or layout is set here.
    this.rootView = rootView;
    this.overlayLayout = overlayLayout;
    this.leftSpace = leftSpace;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.counterText = counterText;
    this.tokenIcon = tokenIcon;
    this.rightSpace = rightSpace;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
