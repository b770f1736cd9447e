package pch.apps.libraries.ui.base;

import org.junit.Test;

/**
 * A screen whose composite was made but got no view (its add was given none) is destroyed: the
 * clear finds nothing to clear.
 */
public class LifeCycleViewCompositeTest {

    @Test
    public void clearingACompositeThatNeverHeldAViewDoesNothing() {
        LifeCycleViewComposite composite = new LifeCycleViewComposite();
        composite.addView(null);
        composite.clearViews();
    }
}
