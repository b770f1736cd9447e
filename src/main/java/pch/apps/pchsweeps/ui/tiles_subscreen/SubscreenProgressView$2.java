package pch.apps.pchsweeps.ui.tiles_subscreen;

import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;

/**
 * This end listener does nothing when the animation finishes.
 */
class SubscreenProgressView$2 extends SimpleEndAnimatorListener {
    public final SubscreenProgressView view;

    public SubscreenProgressView$2(SubscreenProgressView progressView) {
        super();
        view = progressView;
    }
    
    public final void onAnimationFinished(android.animation.Animator animator) {
        int j = SubscreenProgressView.defaultIndex;
    }
}
