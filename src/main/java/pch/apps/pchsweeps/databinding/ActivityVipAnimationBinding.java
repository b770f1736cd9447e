package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.common.CircleOverlayView;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

/**
 * Binding for the VIP animation, with a circle overlay, an effect layout, five images and a
 * starburst view.
 */
public final class ActivityVipAnimationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleOverlayView circleOverlay;

  @NonNull
  public final RelativeLayout effectLayout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final StarBurstRemixView starBurstView;

  /**
   * The constructor order places effectLayout after image2, which differs from the field order, so
   * arguments must follow the parameters.
   */
  public ActivityVipAnimationBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleOverlayView circleOverlay, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull RelativeLayout effectLayout, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView image5, @NonNull StarBurstRemixView starBurstView) {
    this.rootView = rootView;
    this.circleOverlay = circleOverlay;
    this.effectLayout = effectLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.starBurstView = starBurstView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
