package pch.apps.pchsweeps.ui.tiles_subscreen;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException;

import timber.log.Timber;

/**
 * When the animation starts, this starts the sparkles sprite. A sprite that is not loaded is
 * logged instead of crashing the animation.
 */
class SubscreenProgressView$1 extends SimpleStartAnimatorListener {
    public final SubscreenProgressView view;

    public SubscreenProgressView$1(SubscreenProgressView progressView) {
        super();
        view = progressView;
    }
    
    public final void onAnimationStart(android.animation.Animator animation) {
        try {
            this.view.binding.sparkles.start();
        }
        catch(SpriteNotLoadedException e) {
            Timber.tag(this.view.binding.sparkles.getSpriteName()).e(e.getMessage());
        }
    }
}
