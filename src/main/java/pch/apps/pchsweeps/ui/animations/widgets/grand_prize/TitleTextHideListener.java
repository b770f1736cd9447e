package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.animation.Animator;
import android.view.View;

import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;

/**
 * After the fade-out, hides the title and puts its alpha back to 1 so a later show is fully
 * opaque.
 */
class TitleTextHideListener extends SimpleEndAnimatorListener {
    public final WinnersTitle title;

    public TitleTextHideListener(WinnersTitle title) {
        this.title = title;
    }

    @Override
    public final void onAnimationFinished(Animator animation) {
        title.binding.titleText.setVisibility(View.INVISIBLE);
        title.binding.titleText.setAlpha(1);
    }
}
