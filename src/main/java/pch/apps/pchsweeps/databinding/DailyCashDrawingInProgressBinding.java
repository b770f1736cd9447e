package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.TypefacedTextView;

/**
 * Holder shown while a daily cash drawing is in progress: two typefaced texts and a spinner.
 */
public final class DailyCashDrawingInProgressBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final TypefacedTextView messageText;

  @NonNull
  public final ProgressBar spinner;

  /**
   * titleText and messageText are the same type, so passing them swapped compiles but shows each
   * string in the wrong place.
   */
  public DailyCashDrawingInProgressBinding(@NonNull View rootView,
      @NonNull TypefacedTextView titleText, @NonNull TypefacedTextView messageText,
      @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
