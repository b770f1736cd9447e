package pch.apps.pchsweeps.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * BaseNormalFragment saves its @State fields in onSaveInstanceState and restores them in
 * onCreateView, through Icepick and the class's $$Icepick helper.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseNormalFragmentStateTest {

    private static LayoutInflater inflater() {
        return LayoutInflater.from(RuntimeEnvironment.getApplication());
    }

    @Test
    public void stateFieldComesBackInTheRecreatedFragment() {
        SavedKeyFragment before = new SavedKeyFragment();
        before.componentKey = "component-7";
        Bundle saved = new Bundle();
        before.onSaveInstanceState(saved);

        SavedKeyFragment after = new SavedKeyFragment();
        after.onCreateView(inflater(), null, saved);

        assertEquals("component-7", after.componentKey);
    }

    @Test
    public void firstCreationLeavesTheFieldAsItIs() {
        SavedKeyFragment fresh = new SavedKeyFragment();
        fresh.onCreateView(inflater(), null, null);

        assertNull(fresh.componentKey);
    }
}
