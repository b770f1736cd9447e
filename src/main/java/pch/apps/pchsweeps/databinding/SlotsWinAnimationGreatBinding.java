/*
 * Binds the great win animation layout under a PercentRelativeLayout root: a background, an image,
 * left and right FrameLayouts, a GlowingRadiationView, two StarBurstRemixViews and a
 * SunBurstRaysView. The layout is inflated as its own root, added to the parent only when the
 * caller asks, and then bound. bind searches eight IDs in a fixed order and stops at the first
 * that is missing, naming it in a NullPointerException.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.common.SunBurstRaysView;
import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.GlowingRadiationView;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

public final class SlotsWinAnimationGreatBinding implements ViewBinding {
    @NonNull
    public final PercentRelativeLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final GlowingRadiationView glowingRadiation;

    @NonNull
    public final FrameLayout rightFrame;

    /**
     * starBurst1 and starBurst2 are two separate StarBurstRemixViews, found by the IDs star_burst1
     * and star_burst2.
     */
    @NonNull
    public final StarBurstRemixView starBurst1;

    @NonNull
    public final StarBurstRemixView starBurst2;

    @NonNull
    public final SunBurstRaysView sunBurst;

    public SlotsWinAnimationGreatBinding(@NonNull PercentRelativeLayout rootView,
            @NonNull View background, @NonNull ImageView image, @NonNull FrameLayout leftFrame,
            @NonNull GlowingRadiationView glowingRadiation, @NonNull FrameLayout rightFrame,
            @NonNull StarBurstRemixView starBurst1, @NonNull StarBurstRemixView starBurst2,
            @NonNull SunBurstRaysView sunBurst) {
        this.rootView = rootView;
        this.background = background;
        this.image = image;
        this.leftFrame = leftFrame;
        this.glowingRadiation = glowingRadiation;
        this.rightFrame = rightFrame;
        this.starBurst1 = starBurst1;
        this.starBurst2 = starBurst2;
        this.sunBurst = sunBurst;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static SlotsWinAnimationGreatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-specific layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotsWinAnimationGreatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; attaching, if wanted,
    // is done separately so that root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.slots_win_animation_great, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotsWinAnimationGreatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The sequence of id assignments sets which view is named on failure; with background, image
      // and left_frame present but glowing_radiation missing, the exception names
      // glowing_radiation and the four views after it are not searched.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.left_frame;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.glowing_radiation;
      GlowingRadiationView glowingRadiation = ViewBindings.findChildViewById(rootView, id);
      if (glowingRadiation == null) {
        break missingId;
      }

      id = R.id.right_frame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.star_burst1;
      StarBurstRemixView starBurst1 = ViewBindings.findChildViewById(rootView, id);
      if (starBurst1 == null) {
        break missingId;
      }

      id = R.id.star_burst2;
      StarBurstRemixView starBurst2 = ViewBindings.findChildViewById(rootView, id);
      if (starBurst2 == null) {
        break missingId;
      }

      id = R.id.sun_burst;
      SunBurstRaysView sunBurst = ViewBindings.findChildViewById(rootView, id);
      if (sunBurst == null) {
        break missingId;
      }

      // The cast to PercentRelativeLayout happens last and throws ClassCastException if the root
      // is of another type.
      return new SlotsWinAnimationGreatBinding((PercentRelativeLayout) rootView, background, image, leftFrame, glowingRadiation, rightFrame, starBurst1, starBurst2, sunBurst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
