/*
 * Makes the given trace view visible when its animator starts, after any start delay. Until then
 * the trace keeps whatever visibility it had.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast;

import android.animation.Animator;
import android.view.View;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;

class ShipTraceViewStartListener extends SimpleStartAnimatorListener {
    public final ShipTraceView traceView;

    public ShipTraceViewStartListener(ShipTraceView traceView) {
        this.traceView = traceView;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        traceView.setVisibility(View.VISIBLE);
    }
}
