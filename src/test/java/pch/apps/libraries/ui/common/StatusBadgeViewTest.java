package pch.apps.libraries.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pch.apps.libraries.ui.R;

/**
 * The badge's data as the VIP drop-down and the toolbar hand it on, level after level: a level
 * without a colour clears the tint the last one left, and no data keeps the badge shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusBadgeViewTest {

    private static TextView initials(StatusBadgeView view) {
        return (TextView) view.findViewById(R.id.tvUserInitials);
    }

    @Test
    public void zeroColorClearsTheTintAndNoDataKeepsTheBadge() {
        StatusBadgeView view = new StatusBadgeView(RuntimeEnvironment.getApplication(), null);
        view.setUpBadge(new UserBadgeData(R.drawable.badge_vip, "JD", Color.RED, "VIP"));

        view.setUpBadge(new UserBadgeData(R.drawable.badge_star, "", 0, "Star"));
        assertEquals(R.drawable.badge_star, shadowOf(view.getBadge().getDrawable()).getCreatedFromResId());
        assertNull(view.getBadge().getColorFilter());
        assertEquals("", initials(view).getText().toString());

        view.setUpBadge(null);
        assertEquals(R.drawable.badge_star, shadowOf(view.getBadge().getDrawable()).getCreatedFromResId());
    }
}
