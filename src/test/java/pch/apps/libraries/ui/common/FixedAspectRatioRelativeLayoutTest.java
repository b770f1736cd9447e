package pch.apps.libraries.ui.common;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pch.apps.libraries.ui.R;

/** The layout reads its ratio from the styleable attributes that aapt linked, and keeps it. */
@RunWith(RobolectricTestRunner.class)
public class FixedAspectRatioRelativeLayoutTest {

    private FixedAspectRatioRelativeLayout layout(String width, String height) {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.aspectRatioWidth, width)
                .addAttribute(R.attr.aspectRatioHeight, height)
                .build();
        return new FixedAspectRatioRelativeLayout(RuntimeEnvironment.getApplication(), attrs);
    }

    private static int atMost(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
    }

    @Test
    public void heightFollowsWidthWhenItFits() {
        FixedAspectRatioRelativeLayout view = layout("16", "9");
        view.measure(atMost(1600), atMost(2000));
        assertEquals(1600, view.getMeasuredWidth());
        assertEquals(900, view.getMeasuredHeight());
    }

    @Test
    public void widthShrinksWhenHeightWouldOverflow() {
        FixedAspectRatioRelativeLayout view = layout("16", "9");
        view.measure(atMost(1600), atMost(450));
        assertEquals(800, view.getMeasuredWidth());
        assertEquals(450, view.getMeasuredHeight());
    }
}
