package pch.apps.pchsweeps.ui.slot_machines.paylines;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import pch.apps.libraries.ui.utils.Utility;

/**
 * The animated value is used directly as the stroke colour (ARGB int).
 */
class WhiteBoxBorderAnimator implements ValueAnimator.AnimatorUpdateListener{
    private final WhiteBox box;

    public WhiteBoxBorderAnimator(WhiteBox box) {
        this.box = box;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        View borderView = box.border;
        int color = (int)animator.getAnimatedValue();
        // A new drawable is built on every frame, replacing the background set by WhiteBorder. The
        // 4 dp stroke width must match WhiteBorder to avoid a jump.
        GradientDrawable border = new GradientDrawable();
        border.setColor(0x00000000); //transparent background
        border.setStroke((int) Utility.dpToPx(borderView.getContext(),4), color); //border in the animated color
        borderView.setBackground(border);
    }
}
