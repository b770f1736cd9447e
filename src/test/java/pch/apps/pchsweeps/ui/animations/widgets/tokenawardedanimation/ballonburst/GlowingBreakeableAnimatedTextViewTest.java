package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A digit's burst (its tilt, then its scale and fade) takes the time it is given. */
@RunWith(RobolectricTestRunner.class)
public class GlowingBreakeableAnimatedTextViewTest {

    @Test
    public void aBurstTakesItsGivenTime() {
        GlowingBreakeableAnimatedTextView view = new GlowingBreakeableAnimatedTextView(RuntimeEnvironment.getApplication(), null);
        view.setText("25");
        assertEquals(1000, view.createBurstAnimator(1000, new Point()).getTotalDuration());
    }
}
