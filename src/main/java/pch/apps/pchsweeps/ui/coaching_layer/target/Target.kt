package pch.apps.pchsweeps.ui.coaching_layer.target

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import pch.apps.pchsweeps.ui.coaching_layer.CoachingLayerView
import pch.apps.pchsweeps.ui.coaching_layer.shape.Shape

/**
 * Each target fixes a point, a highlight shape and an animation timing. Subclasses supply the
 * drawing and hit testing against those values.
 */
abstract class Target(
    val point: PointF,
    val duration: Long,
    animation: DecelerateInterpolator,
    highlightShape: Shape,
    val consumesTouch: Boolean,
    /** When set, the highlight keeps pulsing once it has grown to full size. */
    val showPulse: Boolean = false
) {

    /**
     * This exposes the decelerate interpolator as a plain TimeInterpolator, so callers depend only
     * on the timing curve.
     */
    val interpolator: TimeInterpolator = animation

    val shape: Shape = highlightShape

    /**
     * This does nothing by default. Subclasses that lay out extra views override it.
     */
    open fun applyConstraints(rootView: ConstraintLayout, radius: Int, rootConstraints: CoachingLayerView.Constraints) {}

    /**
     * Each Target implementation must implement its draw function
     */
    abstract fun draw(canvas: Canvas, paint: Paint, progress: Float)

    /**
     * Each Target implementation must implement its click handling function
     */
    abstract fun handleTouch(clickEvent: MotionEvent): Boolean
}
