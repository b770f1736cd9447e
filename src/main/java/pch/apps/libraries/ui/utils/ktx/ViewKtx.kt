/*
 * Gives a view's position within its window, either at its top-left corner or at its center.
 */
package pch.apps.libraries.ui.utils.ktx

import android.graphics.PointF
import android.view.View

/**
 * With includeCenter, half the width and height are added, so a 50x40 view at (100,200) gives
 * (125,220).
 */
fun View.getWindowLocation(includeCenter: Boolean = false): PointF {
    val loc = IntArray(2)
    getLocationInWindow(loc)
    var x = loc[0].toFloat()
    var y = loc[1].toFloat()
    if (includeCenter) {
        x += width / 2f
        y += height / 2f
    }

    return PointF(x, y)
}
