package pch.apps.pchsweeps.ui.coaching_layer.target

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import pch.apps.pchsweeps.ui.coaching_layer.shape.Shape

/**
 * Targets built this way always animate for 500 ms, while ViewTarget lets the caller choose the
 * duration.
 */
open class SimpleTarget(
    point: PointF,
    shapeAnimator: DecelerateInterpolator,
    shape: Shape,
    showPulse: Boolean = false,
    consumesTouch: Boolean = false
) : Target(
    point,
    500,
    shapeAnimator,
    shape,
    consumesTouch,
    showPulse
) {

    /**
     * Draw the shape on the canvas
     */
    final override fun draw(canvas: Canvas, paint: Paint, progress: Float) {
        shape.draw(canvas, paint, point, progress)
    }

    /**
     * When the simple target is clicked, return whether or not we clicked inside the shape
     */
    final override fun handleTouch(clickEvent: MotionEvent): Boolean {
        // True only when the event lands inside the highlight shape anchored at point. What
        // happens with a false result is left to the caller.
        return shape.hitTest(point, clickEvent)
    }
}
