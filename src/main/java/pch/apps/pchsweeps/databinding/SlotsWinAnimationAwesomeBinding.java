package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.common.SunBurstRaysView;
import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.GlowingRadiationView;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

/**
 * Binds the awesome win animation. The root is kept as a PercentRelativeLayout, so callers can
 * reach its percent layout params without a cast.
 */
public final class SlotsWinAnimationAwesomeBinding implements ViewBinding {
    @NonNull
    public final PercentRelativeLayout rootView;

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

    /**
     * Only stores the views. The background is a plain View, while image, glowingRadiation,
     * starBurst and sunBurst keep their concrete types.
     */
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
}
