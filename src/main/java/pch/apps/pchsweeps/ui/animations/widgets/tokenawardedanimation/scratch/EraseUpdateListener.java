/*
 * Turns the erase animator's value into a left-margin factor for one digit of a
 * ScratchGlowingBreakeableAnimatedTextView, using the segment ends and width that view prepared.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch;

import android.animation.ValueAnimator;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingTextView;

class EraseUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final ScratchGlowingBreakeableAnimatedTextView textView;

    public EraseUpdateListener(ScratchGlowingBreakeableAnimatedTextView textView) {
        this.textView = textView;
    }

    // Moves the left margin of the digit whose segment holds the current erase value
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The scan finds the first segment whose end is at or past the value. Past the last end,
        // or with no digits, n2 becomes -1 and nothing changes.
        final float floatValue = (Float)valueAnimator.getAnimatedValue();
        int n2 = 0;
        while (true) {
            if (n2 >= this.textView.segmentEnds.length) {
                n2 = -1;
                break;
            }
            if (floatValue <= this.textView.segmentEnds[n2]) {
                break;
            }
            ++n2;
        }
        if (n2 == -1) {
            return;
        }
        final BaseGlowingTextView baseGlowingTextView = this.textView.digits.get(n2);
        final float segmentWidth = this.textView.segmentWidth;
        // Fraction of that segment already passed, clamped below at 0: with four segments of width
        // 1, value 2.5 selects digit 2 and gives 0.5.
        final float n4 = floatValue - n2 * segmentWidth;
        baseGlowingTextView.setLeftMarginFactor(n4 > 0.0f ? n4 / segmentWidth : 0.0f);
    }
}
