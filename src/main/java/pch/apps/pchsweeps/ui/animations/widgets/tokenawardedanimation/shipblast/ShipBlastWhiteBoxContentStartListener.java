/*
 * Passes an animator's start event on to WhiteBoxContentListener.onContentStart, so the content
 * hears when its entrance actually begins, after any start delay. A null listener is ignored.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast;

import android.animation.Animator;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;

class ShipBlastWhiteBoxContentStartListener extends SimpleStartAnimatorListener {
    public final ShipBlastWhiteBoxContent.WhiteBoxContentListener listener;

    public ShipBlastWhiteBoxContentStartListener(ShipBlastWhiteBoxContent.WhiteBoxContentListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (listener != null)
            listener.onContentStart();
    }
}
