/*
 * Animator listener that switches the epic sign view to VISIBLE when the animation it is attached
 * to starts, so a sign hidden since construction appears once its intro runs.
 */
package pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.epic;

import android.animation.Animator;
import android.view.View;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;

class EpicSignIntroListener extends SimpleStartAnimatorListener {
    public final EpicSignView signView;

    public EpicSignIntroListener(EpicSignView signView) {
        this.signView = signView;
    }

    @Override // pch.apps.libraries.ui.common.SimpleStartAnimatorListener
    public final void onAnimationStart(Animator animation) {
        this.signView.setVisibility(View.VISIBLE);
    }
}
