/*
 * A glowing row of digits that an erase animator wipes one after another. createEraseAnimator
 * splits a fixed length of 4.0 into one equal segment per current digit, and EraseUpdateListener
 * maps each animated value onto those segments.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingBreakeableAnimatedTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingTextView;

public class ScratchGlowingBreakeableAnimatedTextView extends BaseGlowingBreakeableAnimatedTextView
{
    public float eraseLength;
    /**
     * Cumulative end of each digit's segment, in digit order; sized from the digits present when
     * createEraseAnimator last ran.
     */
    public float[] segmentEnds;
    public float segmentWidth;

    public ScratchGlowingBreakeableAnimatedTextView(final Context context, final AttributeSet set) {
        super(context, set, 0);
    }

    /**
     * Digits must already exist. With four digits each segment is 1.0 and the ends are 1, 2, 3, 4.
     * With no digits the array is empty and the width is 4.0/0, which is infinity, so the listener
     * finds no segment and does nothing. Every digit gets post-processing enabled.
     */
    private void setUpEraseAnimation(final float eraseLength) {
        this.eraseLength = eraseLength;
        this.segmentEnds = new float[this.digits.size()];
        this.segmentWidth = this.eraseLength / this.segmentEnds.length;
        final int length = this.segmentEnds.length;
        int i = 0;
        if (length > 0) {
            this.segmentEnds[0] = this.segmentWidth;
            this.digits.get(0).setPostProcessEnabled(true);
            ++i;
            while (i < this.segmentEnds.length) {
                final float[] segmentEnds = this.segmentEnds;
                final int n = i - 1;
                segmentEnds[i] = segmentEnds[n] + this.segmentWidth;
                this.digits.get(i).setPostProcessEnabled(true);
                ++i;
            }
        }
    }

    /**
     * Enables post-processing on each newly created digit as well.
     */
    @Override
    public final BaseGlowingTextView createDigitView(final LinearLayout.LayoutParams layoutParams, final int n) {
        final BaseGlowingTextView digitView = super.createDigitView(layoutParams, n);
        digitView.setPostProcessEnabled(true);
        return digitView;
    }

    @Override
    public final void initFromAttributes(final AttributeSet set) {
        super.initFromAttributes(set);
    }

    /**
     * The accelerate interpolator with factor 0.85 makes the wipe start slowly and speed up, so
     * later digits clear faster than earlier ones. The listener is attached here; starting the
     * animator is left to the caller.
     */
    public final ValueAnimator createEraseAnimator(final long duration) {
        this.setUpEraseAnimation(4.0f);
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 4.0f);
        ofFloat.setDuration(duration);
        ofFloat.setStartDelay(0L);
        ofFloat.setInterpolator(new AccelerateInterpolator(0.85f));
        ofFloat.addUpdateListener(new EraseUpdateListener(this));
        return ofFloat;
    }
}
