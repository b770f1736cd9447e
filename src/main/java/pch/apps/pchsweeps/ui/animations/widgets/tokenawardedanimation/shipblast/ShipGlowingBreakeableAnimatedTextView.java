/*
 * Adds two per-digit animations for the ship's glowing token count. Each digit's motion depends on
 * how far its center sits from the view's horizontal center. createDropAnimator lowers each digit
 * over 2800 ms, pausing partway down. createScatterAnimator waits 3520 ms, then flings the digits
 * up and outward, rotating and fading. Both read digit positions and sizes when called, so the
 * view must already be laid out and its digits present.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingBreakeableAnimatedTextView;

public class ShipGlowingBreakeableAnimatedTextView extends BaseGlowingBreakeableAnimatedTextView {
    public ShipGlowingBreakeableAnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final AnimatorSet createScatterAnimator() {
        //scatters each digit up and to the sides based on how far away from center it is when it starts
        AnimatorSet set = new AnimatorSet();
        for (int i = 0; i < getDigitSize(); i++) {
            View digit = digits.get(i);

            // This is the digit center's signed distance from the view center, negative on the
            // left. Both halves use integer division; for example, a width of 401 gives a center
            // of 200.
            float digitOffset = digit.getX() + digit.getWidth() / 2 - getWidth() / 2;

            float digitDistFromCenter = Math.abs(digit.getX() + digit.getWidth() / 2 - getWidth() / 2);
            // Rotation is 90 degrees scaled by closeness to center. With width 400 and distance
            // 100, that is 90*200/400 = 45. A digit at the edge gets 0, and the cast to int
            // truncates.
            int rot = (int) (360 / 4 * (getWidth() - 2 * digitDistFromCenter) / (float) (getWidth()));
            // Left-side digits keep a positive rotation. Digits at the center or on the right turn
            // the other way.
            if (!(digitOffset < 0))
                rot = -rot;

            PropertyValuesHolder pivotX = PropertyValuesHolder.ofFloat("pivotX", digit.getMeasuredWidth() / 2);
            PropertyValuesHolder pivotY = PropertyValuesHolder.ofFloat("pivotY", 0f);

            PropertyValuesHolder rotAnim = PropertyValuesHolder.ofFloat(View.ROTATION, 0, rot);
            PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f);

            float negativeY = -this.getY();
            float animDuration = 720;
            float animStartDelay = 3520;
            // The rise is 300 px at the center and falls to 0 at the edge. With width 400 and
            // distance 100, it is (200-100)/200*300 = 150.
            float animUpDistance = ((float) (getWidth() / 2) - digitDistFromCenter) / (getWidth() / 2) * 300;
            // Only the sign of the offset is used, so the side move is plus or minus rise + 100;
            // a digit exactly at center gets no side move.
            float animSideDistance = Math.signum(digitOffset) * (animUpDistance + 100f);

            // The target Y is this view's own Y negated, minus the rise, so digits nearer the
            // center end higher.
            PropertyValuesHolder yAnim = PropertyValuesHolder.ofFloat(View.Y, negativeY - animUpDistance);
            PropertyValuesHolder xAnim = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, animSideDistance);
            ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(digit, pivotX, pivotY, rotAnim, alpha, yAnim, xAnim);
            anim.setDuration((long) animDuration);
            anim.setStartDelay((long) animStartDelay);

            // Each call adds another animator to the same set, so all the digits scatter in
            // parallel.
            set.playTogether(anim);
        }
        return set;
    }

    public final AnimatorSet createDropAnimator(float distance) {
        // drops each digit by the given distance, holding at 80% of the target position; digits further from center reach that hold later
        AnimatorSet set = new AnimatorSet();
        for (int i = 0; i < getDigitSize(); i++) {
            View digit = digits.get(i);
            float originalY = digit.getY();
            // The hold point is 80% of the full target, not 80% of the distance. For example,
            // originalY 100 and distance 200 give a hold at 240 and a final position of 300.
            float midY = (originalY + distance) * 0.8f;
            float dropTo = originalY + distance;

            float digitDistFromCenter = Math.abs(digit.getX() + digit.getWidth() / 2 - getWidth() / 2);

            // The int cast and the int division put the distance into width/8 buckets. With width
            // 400 and distance 120, the bucket is 120/50 = 2, so the hold is reached at 0.4. A
            // digit at the very edge (distance 200) gets bucket 4, giving 0.6.
            float animMidDelayPercentage = 0.2f + (float) ((int) digitDistFromCenter / (getWidth() / 8)) * 0.1f;
            Keyframe kf0 = Keyframe.ofFloat(0f, originalY);
            Keyframe kf1 = Keyframe.ofFloat(animMidDelayPercentage, midY);
            // Every digit holds until 60% of the run. It then falls to its final position over the
            // last 1120 ms.
            Keyframe kf2 = Keyframe.ofFloat(0.6f, midY);
            Keyframe kf3 = Keyframe.ofFloat(1f, dropTo);

            PropertyValuesHolder yAnim = PropertyValuesHolder.ofKeyframe(View.Y, kf0, kf1, kf2, kf3);
            ObjectAnimator dropAnimator = ObjectAnimator.ofPropertyValuesHolder(digit, yAnim);
            dropAnimator.setDuration(2800);
            dropAnimator.setStartDelay(0L);

            set.playTogether(dropAnimator);
        }
        return set;
    }
}
