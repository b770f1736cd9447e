package pch.apps.pchsweeps.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pch.apps.pchsweeps.R;

/** The winner row's binding inflates its layout and finds its two texts by their ids. */
@RunWith(RobolectricTestRunner.class)
public class DailyCashWinnerViewHolderBindingTest {

    @Test
    public void inflatesLayoutAndBindsItsTexts() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        DailyCashWinnerViewHolderBinding binding =
                DailyCashWinnerViewHolderBinding.inflate(inflater, parent, true);

        assertTrue(binding.getRoot() instanceof LinearLayout);
        assertSame(parent, binding.getRoot().getParent());
        assertSame(binding.nameText, binding.getRoot().findViewById(R.id.name_text));
        assertSame(binding.amountText, binding.getRoot().findViewById(R.id.amount_text));
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        LinearLayout empty = new LinearLayout(RuntimeEnvironment.getApplication());
        try {
            DailyCashWinnerViewHolderBinding.bind(empty);
            fail("bind() accepted a view without the row's children");
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: pch.apps.pchsweeps:id/name_text",
                    e.getMessage());
        }
    }
}
