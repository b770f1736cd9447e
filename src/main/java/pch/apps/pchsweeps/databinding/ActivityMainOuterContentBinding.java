/*
 * Binds the activity_main_outer_content layout: a RelativeLayout root containing a content
 * LinearLayout, a MyLottieAnimationView, two plain overlay Views and a TreasureChestSplashView.
 * The inflate overloads funnel into bind, which finds these five children in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.common.MyLottieAnimationView;
import pch.apps.pchsweeps.ui.treasure_chest.TreasureChestSplashView;

public final class ActivityMainOuterContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed only as View, so any widget class can carry first_overlay_view in the layout without
   * breaking the binding.
   */
  @NonNull
  public final View firstOverlayView;

  @NonNull
  public final MyLottieAnimationView lottieAnimation;

  /**
   * Also typed only as View; bound from second_overlay_view.
   */
  @NonNull
  public final View secondOverlayView;

  @NonNull
  public final TreasureChestSplashView treasureChestSplash;

  /**
   * The constructor takes the Lottie view before the overlays, which differs from the field
   * declaration order; match the parameter list when calling it directly.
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

  @NonNull
  public static ActivityMainOuterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainOuterContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs;
    // the optional addView afterwards does the attaching.
    View root = inflater.inflate(R.layout.activity_main_outer_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainOuterContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing content_layout is reported before any other view, since it is checked first.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      MyLottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.first_overlay_view;
      View firstOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (firstOverlayView == null) {
        break missingId;
      }

      id = R.id.second_overlay_view;
      View secondOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (secondOverlayView == null) {
        break missingId;
      }

      id = R.id.treasure_chest_splash;
      TreasureChestSplashView treasureChestSplash = ViewBindings.findChildViewById(rootView, id);
      if (treasureChestSplash == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout, else ClassCastException.
      return new ActivityMainOuterContentBinding((RelativeLayout) rootView, contentLayout, lottieAnimation, firstOverlayView, secondOverlayView, treasureChestSplash);
    }
    // id still holds the failing lookup's value, so getResourceName turns it into the full name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
