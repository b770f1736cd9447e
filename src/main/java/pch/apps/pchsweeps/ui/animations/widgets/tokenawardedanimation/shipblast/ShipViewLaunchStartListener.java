/*
 * Passes an animator's start event on to ShipListener.onLaunchStart. ShipView attaches it to the
 * first flight segment only, so it fires after the flight delay. A null listener is ignored.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast;

import android.animation.Animator;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;

class ShipViewLaunchStartListener extends SimpleStartAnimatorListener {
    public final ShipView.ShipListener listener;

    public ShipViewLaunchStartListener(ShipView.ShipListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (listener != null)
            listener.onLaunchStart();
    }
}
