package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.ProgressRingView;
import pch.apps.pchsweeps.ui.tiles_subscreen.ProgressMeterCenterView;
import pch.apps.pchsweeps.ui.tiles_subscreen.SparklesView;

/**
 * Holds a RelativeLayout root with two ProgressRingView rings, a centre meter and a sparkles view.
 */
public final class SubscreenProgressViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressRingView goalProgressRing;

  @NonNull
  public final ProgressMeterCenterView meterCenter;

  @NonNull
  public final ProgressRingView progressRing;

  @NonNull
  public final SparklesView sparkles;

  /**
   * The two ProgressRingView parameters share a type, so swapping goalProgressRing and
   * progressRing still compiles. Only argument order tells them apart.
   */
  public SubscreenProgressViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressRingView goalProgressRing, @NonNull ProgressMeterCenterView meterCenter,
      @NonNull ProgressRingView progressRing, @NonNull SparklesView sparkles) {
    this.rootView = rootView;
    this.goalProgressRing = goalProgressRing;
    this.meterCenter = meterCenter;
    this.progressRing = progressRing;
    this.sparkles = sparkles;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
