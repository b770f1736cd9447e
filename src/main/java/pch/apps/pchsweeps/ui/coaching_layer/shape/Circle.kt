/*
 * Draws a circle of the given radius around a center point and counts a touch as a hit when it
 * falls within that radius.
 */
package pch.apps.pchsweeps.ui.coaching_layer.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.MotionEvent
import kotlin.math.sqrt

/**
 * A simple [Shape] object that draws on a [Canvas] a circle given a [PointF] center point
 */
class Circle(private val radius: Float) : Shape {
    override fun draw(canvas: Canvas, paint: Paint, point: PointF, scale: Float) {
        canvas.drawCircle(
            point.x,
            point.y,
            radius * scale,
            paint
        )
    }

    override fun hitTest(targetPoint: PointF, clickEvent: MotionEvent): Boolean {
        val dx = targetPoint.x - clickEvent.x
        val dy = targetPoint.y - clickEvent.y
        val distance = sqrt((dy * dy + dx * dx).toDouble())
        // Uses the unscaled radius and rounds the distance first. With radius 10, a touch 10.4 px
        // away rounds to 10 and hits, while 10.5 rounds to 11 and misses.
        return Math.round(distance) <= radius
    }

    override fun getSize(): Pair<Int, Int> {
        // The diameter is truncated, so radius 12.7 gives 25 by 25.
        return (radius * 2).toInt().run { this to this }
    }
}
