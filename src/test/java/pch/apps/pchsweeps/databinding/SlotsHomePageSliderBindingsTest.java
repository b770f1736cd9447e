/*
 * For each of three slider-page bindings, an anonymous BottomSliderContentView runs the binding's
 * inflate with attachToRoot true from inflateContent. The test then checks that the binding's root
 * is that page object itself, which is what a merge layout inflated into its parent gives.
 */
package pch.apps.pchsweeps.databinding;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Function;

import androidx.viewbinding.ViewBinding;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider.BottomSliderContentView;

/** A slider page's merge layout (in the app's theme), inflated by its binding's three-argument form into the page it attaches to. */
@RunWith(RobolectricTestRunner.class)
public class SlotsHomePageSliderBindingsTest {

    private static void assertBindsItsPage(Function<BottomSliderContentView, ViewBinding> inflate) {
        ViewBinding[] bound = new ViewBinding[1];
        // The app theme wrapped around the context lets the layouts' theme attributes resolve
        // while they inflate.
        BottomSliderContentView page = new BottomSliderContentView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)) {
            @Override
            protected void inflateContent(Context context, BottomSliderContentView root) {
                bound[0] = inflate.apply(root);
            }

            // Left empty: only the inflation is under test.
            @Override
            public void setActive(boolean active) {
            }

            @Override
            public void setupRecyclerAdapter() {
            }
        };
        // Identity, not equality: the binding's root must be the very page it was inflated into.
        assertSame(page, bound[0].getRoot());
    }

    @Test
    public void eachPageInflatesIntoThePageItAttachesTo() {
        assertBindsItsPage(root -> SlotsHomePageSliderTournamentTotalsBinding.inflate(LayoutInflater.from(root.getContext()), root, true));
        assertBindsItsPage(root -> SlotsHomePageSliderWinnersBinding.inflate(LayoutInflater.from(root.getContext()), root, true));
        assertBindsItsPage(root -> SlotsHomePageSliderAlltimeTotalsBinding.inflate(LayoutInflater.from(root.getContext()), root, true));
    }
}
