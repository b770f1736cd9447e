/*
 * A HorizontalScrollView that the user cannot drag, because it never intercepts or consumes touch
 * events, and that hides both scrollbars. Its content can still be moved by calls such as scrollTo
 * or smoothScrollTo.
 */
package pch.apps.libraries.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView

open class HorizontalLockedScrollView(context: Context?, attrs: AttributeSet?, defStyle: Int) : HorizontalScrollView(context, attrs, defStyle) {

    constructor(context: Context?, attrs: AttributeSet?): this(context, attrs, 0)

    init {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
    }

    /**
     * These overrides are final, so subclasses cannot bring back touch scrolling. Returning false
     * here lets child views receive the touch events.
     */
    final override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    final override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
