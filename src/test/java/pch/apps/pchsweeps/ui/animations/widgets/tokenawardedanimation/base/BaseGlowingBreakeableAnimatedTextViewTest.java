/*
 * Checks that the base animated text view's children follow only its latest text: a second setText
 * leaves one child per character of the new text.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new text shows its own characters alone. */
@RunWith(RobolectricTestRunner.class)
public class BaseGlowingBreakeableAnimatedTextViewTest {

    @Test
    public void aSecondTextReplacesTheFirstOnesCharacters() {
        BaseGlowingBreakeableAnimatedTextView view = new BaseGlowingBreakeableAnimatedTextView(RuntimeEnvironment.getApplication(), null);
        view.setText("25");
        view.setText("TOKENS");
        // "TOKENS" has six characters; had the two children from "25" stayed, the count would be
        // eight.
        assertEquals(6, view.getChildCount());
    }
}
