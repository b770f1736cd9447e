package pch.apps.pchsweeps.ui.coaching_layer.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.MotionEvent

/**
 * `Shape` interface is used to draw shapes on the coaching overlay to act as "holes" for the
 * underlying widget target. It exposes methods to draw the shape onto the canvas and manages the
 * click target and bounds of the shape
 */
interface Shape {
    /**
     * Draw on the canvas using the necessary configurations and a center point. The scale can be
     * applied to the size of the shape.
     */
    fun draw(canvas: Canvas, paint: Paint, point: PointF, scale: Float)

    /**
     * Checks if the touch event hits the target of the highlight target
     */
    fun hitTest(targetPoint: PointF, clickEvent: MotionEvent): Boolean

    /**
     * @return The size of this shape as width to height
     */
    fun getSize(): Pair<Int, Int>
}
