/*
 * Binds the views of the awesome win animation layout: a background, an image, a
 * GlowingRadiationView, a StarBurstRemixView and a SunBurstRaysView under a PercentRelativeLayout
 * root. The layout is inflated as a standalone root, optionally added to a parent, and then passed
 * to bind, which looks up the five children by ID and fails with a NullPointerException naming the
 * first one absent.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.common.SunBurstRaysView;
import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.GlowingRadiationView;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

public final class SlotsWinAnimationAwesomeBinding implements ViewBinding {
    @NonNull
    public final PercentRelativeLayout rootView;

    /**
     * Typed only as View, so any view class carrying the background ID satisfies the lookup.
     */
    @NonNull
    public final View background;

    @NonNull
    public final ImageView image;

    @NonNull
    public final GlowingRadiationView glowingRadiation;

    @NonNull
    public final StarBurstRemixView starBurst;

    @NonNull
    public final SunBurstRaysView sunBurst;

    public SlotsWinAnimationAwesomeBinding(@NonNull PercentRelativeLayout rootView,
            @NonNull View background, @NonNull ImageView image,
            @NonNull GlowingRadiationView glowingRadiation, @NonNull StarBurstRemixView starBurst,
            @NonNull SunBurstRaysView sunBurst) {
        this.rootView = rootView;
        this.background = background;
        this.image = image;
        this.glowingRadiation = glowingRadiation;
        this.starBurst = starBurst;
        this.sunBurst = sunBurst;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static SlotsWinAnimationAwesomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotsWinAnimationAwesomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters here; adding it is a separate step below so
    // the binding's root stays the layout's own PercentRelativeLayout.
    View root = inflater.inflate(R.layout.slots_win_animation_awesome, parent, false);
    if (attachToParent) {
      // The view is added to parent before bind runs, so it stays attached even if bind then
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotsWinAnimationAwesomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if both image and sun_burst are missing, the
      // message names image because it is checked first and the search stops there.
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

      id = R.id.glowing_radiation;
      GlowingRadiationView glowingRadiation = ViewBindings.findChildViewById(rootView, id);
      if (glowingRadiation == null) {
        break missingId;
      }

      id = R.id.star_burst;
      StarBurstRemixView starBurst = ViewBindings.findChildViewById(rootView, id);
      if (starBurst == null) {
        break missingId;
      }

      id = R.id.sun_burst;
      SunBurstRaysView sunBurst = ViewBindings.findChildViewById(rootView, id);
      if (sunBurst == null) {
        break missingId;
      }

      return new SlotsWinAnimationAwesomeBinding((PercentRelativeLayout) rootView, background, image, glowingRadiation, starBurst, sunBurst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
