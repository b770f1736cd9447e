package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.reveal_animation.CircleCurtain;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.reveal_animation.FireWorksSprite;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.reveal_animation.GateContainer;

/**
 * Holds the reveal container's views: curtain, fireworks sprite, gate container and prize image,
 * all non-null references fixed at construction.
 */
public final class DaiyPrizeRevealContainerBinding implements ViewBinding {
    @NonNull
    public final CircleCurtain circleCurtain;
    @NonNull
    public final FireWorksSprite fireworksSprite;
    @NonNull
    public final GateContainer gateContainer;
    @NonNull
    public final ImageView prizeImage;
    @NonNull
    public final View rootView;

    public DaiyPrizeRevealContainerBinding(@NonNull final View rootView, @NonNull final CircleCurtain circleCurtain, @NonNull final FireWorksSprite fireworksSprite, @NonNull final GateContainer gateContainer, @NonNull final ImageView prizeImage) {
        this.rootView = rootView;
        this.circleCurtain = circleCurtain;
        this.fireworksSprite = fireworksSprite;
        this.gateContainer = gateContainer;
        this.prizeImage = prizeImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
