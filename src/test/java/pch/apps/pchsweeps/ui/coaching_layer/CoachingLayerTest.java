/*
 * Starts two coaching layers on one Robolectric activity, one marked closeable and one left at its
 * default, then looks up the close image in each started layer's view.
 */
package pch.apps.pchsweeps.ui.coaching_layer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pch.apps.pchsweeps.R;

/** A closeable layer shows a close button; a layer not closeable shows none. */
@RunWith(RobolectricTestRunner.class)
public class CoachingLayerTest {

    @Test
    public void onlyACloseableLayerHasACloseButton() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoachingLayer closeable = new CoachingLayer(activity);
        closeable.setCloseable(true);
        closeable.start();
        CoachingLayer fixed = new CoachingLayer(activity);
        fixed.start();
        assertNotNull(closeable.getView().findViewById(R.id.close_coaching_layout_iv));
        // A null lookup means the close image is absent from this layer's view tree, not merely
        // hidden.
        assertNull(fixed.getView().findViewById(R.id.close_coaching_layout_iv));
    }
}
