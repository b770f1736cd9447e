/*
 * Stand-in for the swipe-menu library's vertical layout (com.tubb.smrv, not served by Maven
 * Central): a SwipeMenuLayout whose menus come out from the top (begin) and bottom (end); the
 * slots home page's bottom slider is one.
 */
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeVerticalMenuLayout extends SwipeMenuLayout {
    public SwipeVerticalMenuLayout(Context context) {
        super(context);
    }

    public SwipeVerticalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeVerticalMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isHorizontal() {
        return false;
    }
}
