package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.TypefacedTextView;

/**
 * firstDivider and secondDivider are plain Views, like the root.
 */
public final class ViewCalvaRaWinnersTitleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TypefacedTextView titleText;

  /**
   * The root and both dividers share the type View, so any order of those three arguments
   * compiles.
   */
  public ViewCalvaRaWinnersTitleBinding(@NonNull View rootView, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull TypefacedTextView titleText) {
    this.rootView = rootView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
