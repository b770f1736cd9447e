package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.common.SunBurstRaysView;
import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.GlowingRadiationView;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

/**
 * Binds the great win animation. A glowing radiation view sits between a left and a right frame,
 * with two star bursts and a sun burst. The root keeps its PercentRelativeLayout type.
 */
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

    @NonNull
    public final StarBurstRemixView starBurst1;

    @NonNull
    public final StarBurstRemixView starBurst2;

    @NonNull
    public final SunBurstRaysView sunBurst;

    /**
     * The two FrameLayouts and the two StarBurstRemixViews are each positional pairs of one type,
     * so argument order is the only thing telling them apart.
     */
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
}
