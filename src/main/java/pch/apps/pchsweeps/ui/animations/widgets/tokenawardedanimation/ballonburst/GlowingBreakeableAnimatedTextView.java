/*
 * Splits a number into one glowing view per character and builds an animation that scatters them
 * from a burst point. For each character view, one sequence first rotates it about a pivot chosen
 * from where the burst lies. It then shrinks the view to half size and fades it out. All the
 * sequences run together, so characters close to the burst vanish early and far ones vanish later.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingBreakeableAnimatedTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingTextView;

public class GlowingBreakeableAnimatedTextView extends BaseGlowingBreakeableAnimatedTextView {

    public GlowingBreakeableAnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The result must be started by the caller. It is empty if setText has not built any character
     * views. Null entries in the list are skipped.
     */
    public final AnimatorSet createBurstAnimator(long time, Point startingPosition) {
        final DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        final int singleCharScatter = displayMetrics.widthPixels;
        final int size = digits.size();
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<AnimatorSet> animatorSets = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            BaseGlowingTextView digit = digits.get(i);
            if (digit != null) {
                // A spec of 0 is UNSPECIFIED, so the measured size is the size the view wants even
                // before layout.
                digit.measure(0, 0);
                final int[] locationOnScreen = new int[2];
                digit.getLocationOnScreen(locationOnScreen);
                // startingPosition is compared with screen coordinates from getLocationOnScreen,
                // so it is taken as a screen point. deltaX and deltaY run from the view's centre
                // to that point.
                int deltaX = startingPosition.x - (digit.getMeasuredWidth() / 2 + locationOnScreen[0]);
                int deltaY = startingPosition.y - (digit.getMeasuredHeight() / 2 + locationOnScreen[1]);
                // digits closer to the burst point tilt more; the direction depends on the quadrant
                int rotation = -(int) (20 * (singleCharScatter - (2 * Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2)))) / singleCharScatter);
                // Same-sign deltas mean the burst is below-right or above-left of the character,
                // and the tilt is mirrored.
                if (deltaX * deltaY > 0) {
                    rotation = -rotation;
                }
                final float pivotX = digit.getMeasuredWidth() / 2;
                // The pivot sits on the edge away from the burst: the top edge when the burst is
                // below the centre, otherwise the bottom edge.
                final float pivotY = deltaY > 0 ? 0 : digit.getMeasuredHeight();
                // Each pivot holder has one value, so it moves from the view's current pivot to
                // this one over the rotation phase.
                PropertyValuesHolder pvhPivotX = PropertyValuesHolder.ofFloat("pivotX", pivotX);
                PropertyValuesHolder pvhPivotY = PropertyValuesHolder.ofFloat("pivotY", pivotY);

                ObjectAnimator moveAnim = ObjectAnimator.ofPropertyValuesHolder(digit,
                        PropertyValuesHolder.ofFloat(ROTATION, 0, rotation),
                        pvhPivotX, pvhPivotY
                );

                moveAnim.setDuration((long) (time * 0.64f));


                Keyframe p0 = Keyframe.ofFloat(0.0f, 1.0f);
                Keyframe p1 = null;
                Keyframe p2 = null;
                Keyframe p3 = null;

                float delay = 0.3f;
                // W/8 uses integer division; for W=1080 the limit is 135 px. Characters that close
                // get no delay.
                if (Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2)) < singleCharScatter / 8) {
                    delay = 0;
                }

                // The scale keyframes hold 1 until 0.01+delay, drop to 0.5 by 0.02+delay and stay
                // there. The values are fractions of the second phase.
                p1 = Keyframe.ofFloat(0.01f + delay, 1f);
                p2 = Keyframe.ofFloat(0.02f + delay, 0.5f);
                p3 = Keyframe.ofFloat(1.0f, 0.5f);
                Keyframe[] p0to1v2 = {p0, p1, p2, p3};
                // p0 to p3 are reassigned here. The earlier array already holds the scale
                // keyframes, so reusing the variables does not change them.
                p0 = Keyframe.ofFloat(0.0f, 1f);
                // Alpha holds 1 until 0.05+delay and reaches 0 by 0.07+delay. With delay 0.3 a far
                // character disappears about a third of the way into the second phase.
                p1 = Keyframe.ofFloat(0.05f + delay, 1.0f);
                p2 = Keyframe.ofFloat(delay + 0.07f, 0.0f);
                p3 = Keyframe.ofFloat(1.0f, 0.0f);

                Keyframe[] alphaKeyframes = {p0, p1, p2, p3};
                PropertyValuesHolder alphaPvh = PropertyValuesHolder.ofKeyframe(
                        View.ALPHA, alphaKeyframes);
                PropertyValuesHolder scalePvhX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, p0to1v2);
                PropertyValuesHolder scalePvhY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, p0to1v2);
                ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(digit, alphaPvh,
                        scalePvhX, scalePvhY);
                scale.setDuration((long) ((time * 0.36f)));

                AnimatorSet set = new AnimatorSet();
                set.playSequentially(moveAnim, scale);
                animatorSets.add(set);
            }
        }

        // The set's interpolator is passed down to every child; each child sequence keeps its
        // 64/36 split of time, so the whole burst takes time.
        animatorSet.playTogether(animatorSets.toArray(new AnimatorSet[]{}));
        animatorSet.setInterpolator(new DecelerateInterpolator());
        return animatorSet;
    }
}
