package pch.apps.pchsweeps.ui.tiles_subscreen;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException;

import timber.log.Timber;

/**
 * This does the same as SubscreenProgressView$1: it starts the sparkles when the animation starts
 * and logs the error if the sprite is not loaded.
 */
class SubscreenProgressView$3 extends SimpleStartAnimatorListener {
    public final SubscreenProgressView view;

    public SubscreenProgressView$3(SubscreenProgressView progressView) {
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
