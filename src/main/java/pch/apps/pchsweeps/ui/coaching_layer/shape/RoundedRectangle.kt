/*
 * Draws a rounded rectangle centered on a point and tests touches against a box of the same
 * unscaled size centered on the target point.
 */
package pch.apps.pchsweeps.ui.coaching_layer.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent

/**
 * A simple [Shape] object that draws on a [Canvas] a rounded rectangle given a [PointF] center
 */
class RoundedRectangle(
    private val rectHeight: Float,
    private val rectWidth: Float,
    private val radius: Float
) : Shape {
    override fun draw(canvas: Canvas, paint: Paint, point: PointF, scale: Float) {
        // Each half-dimension is scaled before it is offset from the center, so scale 2 doubles
        // the box around the same center. The corner radius is not scaled.
        val left: Float = point.x - rectWidth.div(2) * scale
        val right: Float = point.x + rectWidth.div(2) * scale
        val top: Float = point.y - rectHeight.div(2) * scale
        val bottom: Float = point.y + rectHeight.div(2) * scale
        val rect = RectF(left, top, right, bottom)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun hitTest(targetPoint: PointF, clickEvent: MotionEvent): Boolean {
        // The hit box uses the unscaled size. A 100-wide rectangle centered at x = 200 accepts x
        // from 150 up to, but not including, 250, since RectF.contains excludes the right and
        // bottom edges.
        val left: Float = targetPoint.x - rectWidth.div(2)
        val right: Float = targetPoint.x + rectWidth.div(2)
        val top: Float = targetPoint.y - rectHeight.div(2)
        val bottom: Float = targetPoint.y + rectHeight.div(2)
        return RectF(left, top, right, bottom).contains(clickEvent.x, clickEvent.y)
    }

    override fun getSize(): Pair<Int, Int> {
        // Both values are truncated toward zero, so 40.9 wide by 20.5 high gives 40 to 20.
        return rectWidth.toInt().run { this to rectHeight.toInt() }
    }
}
