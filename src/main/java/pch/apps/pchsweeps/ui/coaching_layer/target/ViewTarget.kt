/*
 * Highlights an Android view for the coaching layer by anchoring a target at the view's window
 * location, then delegating both drawing and touch hit-testing to the shape at that fixed point.
 */
package pch.apps.pchsweeps.ui.coaching_layer.target

import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import pch.apps.libraries.ui.utils.ktx.getWindowLocation
import pch.apps.pchsweeps.ui.coaching_layer.shape.Shape

/**
 * The point is computed once at construction, so if the view moves later the highlight stays where
 * it was.
 */
open class ViewTarget(
    target: View,
    shapeAnimator: DecelerateInterpolator,
    shape: Shape,
    showPulse: Boolean = false,
    duration: Long = 500,
    consumesTouch: Boolean = false
) : Target(
    point = target.getWindowLocation(true),
    duration = duration,
    animation = shapeAnimator,
    highlightShape = shape,
    consumesTouch = consumesTouch,
    showPulse = showPulse
) {

    final override fun draw(canvas: Canvas, paint: Paint, progress: Float) {
        shape.draw(canvas, paint, point, progress)
    }

    final override fun handleTouch(clickEvent: MotionEvent): Boolean = shape.hitTest(
        point,
        clickEvent
    )
}
