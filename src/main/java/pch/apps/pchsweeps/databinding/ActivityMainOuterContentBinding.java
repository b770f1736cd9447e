package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.common.MyLottieAnimationView;
import pch.apps.pchsweeps.ui.treasure_chest.TreasureChestSplashView;

/**
 * Binding for the outer main content: the content layout, two overlay views, a Lottie animation
 * and the treasure chest splash.
 */
public final class ActivityMainOuterContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View firstOverlayView;

  @NonNull
  public final MyLottieAnimationView lottieAnimation;

  @NonNull
  public final View secondOverlayView;

  @NonNull
  public final TreasureChestSplashView treasureChestSplash;

  /**
   * The parameter order differs from the field order, since the animation comes before the
   * overlays, so callers must follow the parameter order.
   */
  public ActivityMainOuterContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull MyLottieAnimationView lottieAnimation,
      @NonNull View firstOverlayView, @NonNull View secondOverlayView,
      @NonNull TreasureChestSplashView treasureChestSplash) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstOverlayView = firstOverlayView;
    this.lottieAnimation = lottieAnimation;
    this.secondOverlayView = secondOverlayView;
    this.treasureChestSplash = treasureChestSplash;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
