package pch.apps.pchsweeps.ui.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Holds a carousel card on its slide page. While swipe is off, a touch that starts on the card
 * keeps the carousel's pager from taking the drag, so the card cannot be swiped out of the centre;
 * the dashboard turns swipe on only for the open card in the centre.
 */
class SwipeContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var swipeEnabled: Boolean = true

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    /** Never takes the touch itself; the card's own views still get every event. */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            parent?.requestDisallowInterceptTouchEvent(!swipeEnabled)
        }
        return false
    }
}
