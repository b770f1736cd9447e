package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.ObjectAnimator;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pch.apps.pchsweeps.R;

/** The star reads its styleable by index (0 to 3): each attribute lands in its own field. */
@RunWith(RobolectricTestRunner.class)
public class BaseWhiteStarTest {

    @Test
    public void readsEachAttributeByItsIndex() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.max_scale, "1.5")
                .addAttribute(R.attr.stayAlive, "true")
                .addAttribute(R.attr.translateDistanceX, "12px")
                .addAttribute(R.attr.translateDistanceY, "-30px")
                .build();
        BaseWhiteStar star = new BaseWhiteStar(RuntimeEnvironment.getApplication(), attrs);

        assertEquals(1.5f, star.maxScale, 0f);
        assertTrue(star.endsVisible);
        assertEquals(12, star.translationX);
        assertEquals(-30, star.translationY);

        // A scale other than 1 adds the shrink to the translation: four value holders.
        ObjectAnimator animator = star.getStarTranslation();
        assertEquals(4, animator.getValues().length);
    }
}
