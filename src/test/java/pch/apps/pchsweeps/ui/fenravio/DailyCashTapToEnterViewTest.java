package pch.apps.pchsweeps.ui.fenravio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pch.apps.pchsweeps.R;

/** The tap-to-enter view inflates its layout and shows the joined text in the bound view. */
@RunWith(RobolectricTestRunner.class)
public class DailyCashTapToEnterViewTest {

    @Test
    public void inflatesAndShowsTheProcessingText() {
        Context context = RuntimeEnvironment.getApplication();
        DailyCashTapToEnterView view = new DailyCashTapToEnterView(context, null);

        assertSame(view, view.getProcessingTextView().getParent());
        assertEquals(View.VISIBLE, view.getProcessingTextView().getVisibility());
        assertEquals(context.getString(R.string.tap_to) + context.getString(R.string.enter),
                view.getProcessingTextView().getText().toString());
    }
}
