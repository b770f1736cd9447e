/*
 * Builds a starburst from an attribute set with type "2", as inflation from a layout would, and
 * checks that its first star's image got a drawable.
 */
package pch.apps.pchsweeps.ui.common;

import static org.junit.Assert.assertNotNull;

import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pch.apps.pchsweeps.R;

/** A layered burst from a layout gives its stars the layered star. */
@RunWith(RobolectricTestRunner.class)
public class StarBurstRemixViewTest {

    @Test
    public void aLayeredBurstFromALayoutDrawsItsStars() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.type, "2").build();
        StarBurstRemixView view = new StarBurstRemixView(RuntimeEnvironment.getApplication(), attrs);
        // A null drawable here means the star image was never set for this type.
        assertNotNull(((StarView) view.getChildAt(0)).binding.starImage.getDrawable());
    }
}
