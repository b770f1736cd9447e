/*
 * On the ship view's first layout change, moves its trace down by the ship's now-known height,
 * then unregisters itself. Later layouts do not reapply the offset.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast;

import android.view.View;

class ShipViewLayoutListener implements View.OnLayoutChangeListener {
    public final ShipView shipView;

    public ShipViewLayoutListener(ShipView shipView) {
        this.shipView = shipView;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        shipView.trace.setTranslationY(shipView.getHeight());

        shipView.removeOnLayoutChangeListener(this);
    }
}
