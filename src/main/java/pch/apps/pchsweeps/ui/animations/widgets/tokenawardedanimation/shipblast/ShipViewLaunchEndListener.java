/*
 * Passes an animator's start event on to ShipListener.onLaunchEnd. ShipView attaches it to the
 * blast set, so the launch is reported as ended when the blast starts. A null listener is ignored.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast;

import android.animation.Animator;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;

class ShipViewLaunchEndListener extends SimpleStartAnimatorListener {
    public final ShipView.ShipListener listener;

    public ShipViewLaunchEndListener(ShipView.ShipListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (listener != null)
            listener.onLaunchEnd();
    }
}
