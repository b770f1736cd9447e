package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds three burst image views under one root. The names fix their order: first, second, third.
 */
public final class BurstBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView firstBurst;

  @NonNull
  public final ImageView secondBurst;

  @NonNull
  public final ImageView thirdBurst;

  /**
   * All three bursts are ImageViews, so argument order alone maps each image to its field.
   */
  public BurstBinding(@NonNull View rootView, @NonNull ImageView firstBurst,
      @NonNull ImageView secondBurst, @NonNull ImageView thirdBurst) {
    this.rootView = rootView;
    this.firstBurst = firstBurst;
    this.secondBurst = secondBurst;
    this.thirdBurst = thirdBurst;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
