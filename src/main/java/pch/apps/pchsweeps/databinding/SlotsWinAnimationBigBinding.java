package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.common.BalloonShowView;
import pch.apps.pchsweeps.ui.animations.widgets.common.BurstView;
import pch.apps.pchsweeps.ui.animations.widgets.common.StarShower;
import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.big.BigSignView;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

/**
 * Binds the big win animation: a background, balloons, burst, sign, star shower and four star
 * bursts. The root here is a plain View, unlike the awesome and great bindings.
 */
public final class SlotsWinAnimationBigBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View background;

    @NonNull
    public final BalloonShowView balloonShow;

    @NonNull
    public final BurstView burst;

    @NonNull
    public final BigSignView bigSign;

    @NonNull
    public final StarShower starShower;

    @NonNull
    public final StarBurstRemixView starBurst1;

    @NonNull
    public final StarBurstRemixView starBurst2;

    @NonNull
    public final StarBurstRemixView starBurst3;

    @NonNull
    public final StarBurstRemixView starBurst4;

    /**
     * The four StarBurstRemixView parameters share a type, so their order alone decides which
     * field each one fills; a swap still compiles.
     */
    public SlotsWinAnimationBigBinding(@NonNull View rootView, @NonNull View background,
            @NonNull BalloonShowView balloonShow, @NonNull BurstView burst,
            @NonNull BigSignView bigSign, @NonNull StarShower starShower,
            @NonNull StarBurstRemixView starBurst1, @NonNull StarBurstRemixView starBurst2,
            @NonNull StarBurstRemixView starBurst3, @NonNull StarBurstRemixView starBurst4) {
        this.rootView = rootView;
        this.background = background;
        this.balloonShow = balloonShow;
        this.burst = burst;
        this.bigSign = bigSign;
        this.starShower = starShower;
        this.starBurst1 = starBurst1;
        this.starBurst2 = starBurst2;
        this.starBurst3 = starBurst3;
        this.starBurst4 = starBurst4;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
