package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for the progress bar layout: a root view and the track view inside it.
 */
public final class BottomBarCalvaRaProgressBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View progressTrack;

  /**
   * Both arguments are plain Views, so the compiler cannot catch root and track passed in swapped
   * order.
   */
  public BottomBarCalvaRaProgressBarBinding(@NonNull View rootView,
      @NonNull View progressTrack) {
    this.rootView = rootView;
    this.progressTrack = progressTrack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
