package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.epic.EpicSignView;
import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.epic.FireworksShowView;

/**
 * Binds the epic win animation, with a fireworks show, an epic sign and an image on each side. The
 * field order follows left image, sign, right image.
 */
public final class SlotsWinAnimationEpicBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View background;

    @NonNull
    public final FireworksShowView fireworksShow;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final EpicSignView epicSign;

    @NonNull
    public final ImageView rightImage;

    /**
     * leftImage and rightImage share a type, so swapping them would compile and mirror the layout.
     */
    public SlotsWinAnimationEpicBinding(@NonNull View rootView, @NonNull View background,
            @NonNull FireworksShowView fireworksShow, @NonNull ImageView leftImage,
            @NonNull EpicSignView epicSign, @NonNull ImageView rightImage) {
        this.rootView = rootView;
        this.background = background;
        this.fireworksShow = fireworksShow;
        this.leftImage = leftImage;
        this.epicSign = epicSign;
        this.rightImage = rightImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
