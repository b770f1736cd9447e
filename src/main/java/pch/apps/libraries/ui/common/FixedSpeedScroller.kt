/*
 * A Scroller that ignores any duration a caller requests. It runs every scroll for the
 * scrollDuration passed at construction, in milliseconds as Scroller treats durations.
 */
package pch.apps.libraries.ui.common

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

class FixedSpeedScroller(context: Context?, interpolator: DecelerateInterpolator?, private val scrollDuration: Int) : Scroller(context, interpolator) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    /**
     * Without this override, the four-argument form would fall back to Scroller's own default
     * duration.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }
}
