package app.animation.listeners;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pch.apps.libraries.ui.common.ProgressRingView;

/**
 * The ring hands its stroke-width animation to RingStyleUpdateListener, which sets each animated
 * width on the ring.
 */
@RunWith(RobolectricTestRunner.class)
public class RingStyleUpdateListenerTest {

    @Test
    public void strokeWidthAnimatorMovesTheRingsStrokeWidth() {
        ProgressRingView ring = new ProgressRingView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        ValueAnimator animator = ring.createFloatAnimator(4f, 12f);

        animator.setCurrentFraction(0.5f);
        assertEquals(8f, ring.getRingStrokeWidthPx(), 0.001f);

        animator.setCurrentFraction(1f);
        assertEquals(12f, ring.getRingStrokeWidthPx(), 0.001f);
    }
}
