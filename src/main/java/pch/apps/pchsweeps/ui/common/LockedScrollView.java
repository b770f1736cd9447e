/*
 * Shows its content through a scroll view that never handles touches, so only calls in code can
 * move it.
 */
package pch.apps.pchsweeps.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that cannot be scrolled by the user.
 */
public class LockedScrollView extends ScrollView {

    public LockedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);

        // Visual adjustments.
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // With both scroll bars disabled, the overlay style only affects how padding is laid out.
        setScrollBarStyle(SCROLLBARS_OUTSIDE_OVERLAY);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never taking a gesture from the children leaves taps and drags to them.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Declining every event means drags never scroll this view.
        return false;
    }
}
