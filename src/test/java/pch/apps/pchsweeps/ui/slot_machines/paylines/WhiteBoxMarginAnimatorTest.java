/*
 * Drives a float ValueAnimator by hand, without starting it, and checks that a
 * WhiteBoxMarginAnimator listening to it leaves the latest frame's value in the box's rightMargin.
 */
package pch.apps.pchsweeps.ui.slot_machines.paylines;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The box's right margin follows the animated value frame by frame. */
@RunWith(RobolectricTestRunner.class)
public class WhiteBoxMarginAnimatorTest {

    @Test
    public void theMarginIsTheAnimatedValueOfEachFrame() {
        WhiteBox box = new WhiteBox(RuntimeEnvironment.getApplication(), new Point(), new Point(100, 80), null, 0, 0);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new WhiteBoxMarginAnimator(box));
        animator.setCurrentFraction(0.5f);
        // The second frame must overwrite the first, and the expected value is read back from the
        // animator because its default interpolator does not turn fraction 0.8 into value 0.8.
        animator.setCurrentFraction(0.8f);
        assertEquals((float) animator.getAnimatedValue(), box.rightMargin, 0f);
    }
}
