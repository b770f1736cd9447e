package pch.apps.pchsweeps.ui.slot_machines.paylines;

import android.animation.ValueAnimator;

/**
 * On each animation frame, multiplies the box's current rightMargin by the animated value. This is
 * a product, not an assignment, so the scales compound: 0.5 at 0.8, then 0.9, gives 0.36. The
 * result must stay within 0..1, or onDraw throws.
 */
class WhiteBoxMarginAnimator implements ValueAnimator.AnimatorUpdateListener{

    private final WhiteBox box;

    public WhiteBoxMarginAnimator(WhiteBox box) {
        this.box = box;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (float)animation.getAnimatedValue();
        box.rightMargin *= scale;
        box.invalidate();
    }

}
