/*
 * Binds the activity_vip_animation layout: a RelativeLayout root containing a CircleOverlayView,
 * five ImageViews, a nested RelativeLayout with id effect_layout and a StarBurstRemixView. Both
 * inflate overloads end in bind, which looks the eight children up in a fixed order and builds the
 * binding only if every one is present; the first absent view is named in a NullPointerException.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.common.CircleOverlayView;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

public final class ActivityVipAnimationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleOverlayView circleOverlay;

  /**
   * Nested RelativeLayout bound from effect_layout, distinct from the root RelativeLayout.
   */
  @NonNull
  public final RelativeLayout effectLayout;

  /**
   * image1 to image5 are bound from ids of the same names.
   */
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
   * Parameter order is root, circleOverlay, image1, image2, effectLayout, then image3 to image5
   * and starBurstView, matching the lookup order in bind rather than the field order.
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

  @NonNull
  public static ActivityVipAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; the parent, when given, still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_vip_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipAnimationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so its name is reported when several children are missing.
      id = R.id.circle_overlay;
      CircleOverlayView circleOverlay = ViewBindings.findChildViewById(rootView, id);
      if (circleOverlay == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      // effect_layout is checked between image2 and image3, so with image3 and effect_layout both
      // missing the message names effect_layout.
      id = R.id.effect_layout;
      RelativeLayout effectLayout = ViewBindings.findChildViewById(rootView, id);
      if (effectLayout == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.star_burst_view;
      StarBurstRemixView starBurstView = ViewBindings.findChildViewById(rootView, id);
      if (starBurstView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the RelativeLayout cast throws
      // ClassCastException if the layout root is another type.
      return new ActivityVipAnimationBinding((RelativeLayout) rootView, circleOverlay, image1, image2, effectLayout, image3, image4, image5, starBurstView);
    }
    // id keeps the value of the lookup that broke out, so getResourceName turns it into the name
    // put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
