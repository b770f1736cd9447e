package pch.apps.pchsweeps.ui.slot_machines.paylines;

import android.animation.ValueAnimator;

/**
 * On each animation frame, sets the box's rightMargin to the animated value, so the box is cut
 * from the right by that share of its width. The value must stay within 0..1, or onDraw throws.
 */
class WhiteBoxMarginAnimator implements ValueAnimator.AnimatorUpdateListener{

    private final WhiteBox box;

    public WhiteBoxMarginAnimator(WhiteBox box) {
        this.box = box;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (float)animation.getAnimatedValue();
        box.rightMargin = scale;
        box.invalidate();
    }

}
