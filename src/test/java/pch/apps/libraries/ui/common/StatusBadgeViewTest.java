package pch.apps.libraries.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pch.apps.libraries.ui.R;

/**
 * The badge inflates view_status_badge, sizes its container from the innerSize attribute and shows
 * the badge image, tint and initials of the data it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusBadgeViewTest {

    private StatusBadgeView badge() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.innerSize, "48px")
                .build();
        return new StatusBadgeView(RuntimeEnvironment.getApplication(), attrs);
    }

    private static TextView initials(StatusBadgeView view) {
        return (TextView) view.findViewById(R.id.tvUserInitials);
    }

    @Test
    public void showsTheBadgeOfItsDataInAContainerOfInnerSize() {
        StatusBadgeView view = badge();
        assertEquals(48, view.getBadgeContainer().getLayoutParams().width);
        assertEquals(48, view.getBadgeContainer().getLayoutParams().height);

        view.setUpBadge(new UserBadgeData(R.drawable.badge_vip, "JD", Color.RED, "VIP"));

        assertEquals(R.drawable.badge_vip, shadowOf(view.getBadge().getDrawable()).getCreatedFromResId());
        assertNotNull(view.getBadge().getColorFilter());
        assertEquals("JD", initials(view).getText().toString());
    }

    @Test
    public void zeroColorClearsTheTintAndNoDataKeepsTheBadge() {
        StatusBadgeView view = badge();
        view.setUpBadge(new UserBadgeData(R.drawable.badge_vip, "JD", Color.RED, "VIP"));

        view.setUpBadge(new UserBadgeData(R.drawable.badge_star, "", 0, "Star"));
        assertEquals(R.drawable.badge_star, shadowOf(view.getBadge().getDrawable()).getCreatedFromResId());
        assertNull(view.getBadge().getColorFilter());
        assertEquals("", initials(view).getText().toString());

        view.setUpBadge(null);
        assertEquals(R.drawable.badge_star, shadowOf(view.getBadge().getDrawable()).getCreatedFromResId());
    }
}
