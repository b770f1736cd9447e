/*
 * Draws a circular progress indicator. It is either one ring or two concentric half-width rings,
 * split into sliceCount arcs separated by gaps, over an optional grayed background circle. The
 * constructor reads sizes, colors and alphas from XML attributes, and updateRingRadii derives the
 * radii from them. onDraw paints from these fields, starting at the top and sweeping clockwise up
 * to currentProgressAngle. Each setter stores its value and calls refreshRing. The factory methods
 * build animators whose updates feed back into those setters, either directly or through
 * RingStyleUpdateListener and RingValueUpdateListener.
 */
package pch.apps.libraries.ui.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.FloatEvaluator
import android.animation.IntEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.animation.listeners.RingStyleUpdateListener
import app.animation.listeners.RingValueUpdateListener
import pch.apps.libraries.ui.R
import pch.apps.libraries.ui.utils.ktx.parseDimension

class ProgressRingView : View {

    private lateinit var mContext: Context

    /**
     * Canvas angles start at three o'clock, so -90 degrees places the first slice at twelve
     * o'clock.
     */
    private val startAngle: Float = -90f
    /**
     * These three names are the only targets createColorAnimator accepts for choosing which stroke
     * color to animate.
     */
    private val singleRingName: String = "SINGLE_RING"
    internal val internalRingName: String = "INTERNAL_RING"
    internal val externalRingName: String = "EXTERNAL_RING"
    private val grayedStrokePaint: Paint = Paint()
    private val ringStrokePaint: Paint = Paint()
    private val internalStrokePaint: Paint = Paint()
    private val externalStrokePaint: Paint = Paint()
    private val ringBounds: RectF = RectF()
    private val internalRingBounds: RectF = RectF()
    private val externalRingBounds: RectF = RectF()

    /**
     * Inset in pixels that updateRingRadii subtracts from every radius, so the rings sit this far
     * inside the diameter.
     */
    internal var ringMargin: Int = 0
    private var ringGlowingMargin: Int = 0
    /**
     * Angular gap in degrees. onDraw integer-divides it by 2, so an odd value such as 7 acts as 3.
     */
    internal var sliceGap: Int = 0
    internal var sliceCount: Int = 1
    /**
     * The progress value that maps to a full 360-degree circle; it must be non-zero because it is
     * a divisor. Changing it does not redraw.
     */
    var MAX_PROGRESS_PERCENTAGE: Int = 100
    /**
     * Assigning this always triggers a redraw without relayout, which is how animated progress
     * angles reach the screen.
     */
    internal var currentProgressAngle: Float = 0f
        set(value) {
            field = value
            refreshRing(false)
        }
    private var ringStrokeWidth: Float = 0f
    private var ringRadius: Float = 0f
    private var internalRingRadius: Float = 0f
    private var externalRingRadius: Float = 0f
    private var ringDiameter: Float = 0f
    private var baseStrokeWidth: Float = 0f
    /**
     * The stroke width plus the glow margin on both sides, for example 10 + 2 * 3 = 16.
     */
    private var outerRingWidth: Float = 0f

    private var defaultColor: Int = 0
    private var internalStrokeColor: Int = 0
    private var externalStrokeColor: Int = 0
    private var ringStrokeColor: Int = 0
    /**
     * Alpha from 0 to 255, shared by the single, internal and external ring paints.
     */
    private var ringStrokeAlpha: Int = 0

    private var grayedStrokeWidth: Float = 0f
    private var grayedStrokeColor: Int = 0
    private var grayedRingRadius: Float = 0f
    /**
     * Stored on the 0 to 255 scale; 0 hides the grayed circle entirely.
     */
    private var grayedRingAlpha: Float = 0f

    internal var doubleRing: Boolean = false

    val ringMarginPx: Int
        get() = ringMargin

    val ringStrokeWidthPx: Float
        get() = ringStrokeWidth

    /**
     * Dimension attributes are read as strings and converted by parseDimension. If the resulting
     * diameter or stroke width is not positive, onDraw draws nothing.
     */
    constructor(context: Context, set: AttributeSet): super(context, set) {
        this.mContext = context
        defaultColor = ContextCompat.getColor(mContext, R.color.white)

        set?.also { ats ->
            val array = getContext().theme.obtainStyledAttributes(ats, R.styleable.UIProgressRingView, 0, 0)
            this.doubleRing = array.getBoolean(R.styleable.UIProgressRingView_double_ring, false)
            val diameter = array.getString(R.styleable.UIProgressRingView_ring_diameter)
            val strokeWidth = array.getString(R.styleable.UIProgressRingView_ring_stroke_width)
            this.ringDiameter = parseDimension(context, diameter)
            this.ringStrokeWidth = parseDimension(context, strokeWidth)
            this.ringStrokeColor = array.getInt(R.styleable.UIProgressRingView_ring_stroke_color, DEFAULT_VALUE)
            val margin = array.getString(R.styleable.UIProgressRingView_ring_margin)
            val glowingMargin = array.getString(R.styleable.UIProgressRingView_ring_glowing_margin)
            this.ringMargin = parseDimension(context, margin).toInt()
            this.ringGlowingMargin = parseDimension(context, glowingMargin).toInt()
            // When the attribute is absent, the alpha falls back to the NO_ALPHA_VALUE integer
            // resource.
            this.ringStrokeAlpha = array.getInt(
                R.styleable.UIProgressRingView_ring_stroke_alpha,
                resources.getInteger(R.integer.NO_ALPHA_VALUE)
            )
            this.baseStrokeWidth = ringStrokeWidth
            this.outerRingWidth = ringStrokeWidth + this.ringGlowingMargin * 2
            this.internalStrokeColor =
                    array.getInt(R.styleable.UIProgressRingView_internal_stroke_color, DEFAULT_VALUE)
            this.externalStrokeColor =
                    array.getInt(R.styleable.UIProgressRingView_external_stroke_color, DEFAULT_VALUE)
            val grayedWidthScale = array.getFloat(R.styleable.UIProgressRingView_grayed_stroke_width_scale, 0f)
            // The scale is used only when it is strictly between 0 and 1. For example, a stroke of
            // 12 with scale 0.5 gives a grayed width of 6, while 0 or a value of 1 or more keeps
            // the full stroke width.
            this.grayedStrokeWidth = if (grayedWidthScale > 0f && grayedWidthScale < 1f) ringStrokeWidth * grayedWidthScale else ringStrokeWidth
            this.grayedStrokeColor = array.getInt(R.styleable.UIProgressRingView_grayed_stroke_color, DEFAULT_VALUE)
            this.grayedRingAlpha = array.getFloat(R.styleable.UIProgressRingView_grayed_stroke_alpha, 0f)
            // An XML fraction in (0, 1] becomes 0 to 255, for example 0.4 gives 102. Anything else
            // becomes 0, which hides the grayed circle.
            this.grayedRingAlpha = if (grayedRingAlpha > 0f && grayedRingAlpha <= 1f) 255 * grayedRingAlpha else 0f
            array.recycle()
            // The radii depend on diameter, stroke width, grayed width and margin, so this must
            // run again whenever any of them changes.
            updateRingRadii()
        }
    }

    /**
     * Flips the view about its Y axis over 300 ms in total. It turns edge-on (0 to -90 degrees),
     * jumps to the opposite edge-on angle, then returns to 0, so the jump is never visible.
     */
    fun createRotationAnimator(): AnimatorSet {
        return AnimatorSet().apply {
            playSequentially(
                createPropertyAnimator("rotationY", 0f, -90f, 150),
                createPropertyAnimator("rotationY", 90f, 0f, 150)
            )
        }
    }

    /**
     * Each value goes to setRingAlpha, so the ring and the grayed circle fade together; values
     * should lie between 0 and 255.
     */
    fun createIntAnimator(start: Int, end: Int, duration: Int): ValueAnimator {
        return ValueAnimator.ofObject(IntEvaluator(), start, end).apply {
            this.duration = duration.toLong()
            addUpdateListener { setRingAlpha(it.animatedValue as Int) }
        }
    }

    fun createIntegerAnimator(start: Int, end: Int, duration: Int): ValueAnimator {
        return ValueAnimator.ofObject(IntEvaluator(), start, end).apply {
            this.duration = duration.toLong()
            addUpdateListener(RingStyleUpdateListener(this@ProgressRingView, 5))
        }
    }

    /**
     * Interpolates in ARGB space over 250 ms; the returned animator is not started.
     */
    fun createColorAnimator(start: Int, end: Int, target: String): ValueAnimator {
        return ValueAnimator.ofObject(ArgbEvaluator(), start, end).apply {
            duration = 250
            addUpdateListener { animator ->
                val color = animator.animatedValue as Int
                // The target must be one of the ring names; any other string animates
                // nothing.
                when (target) {
                    singleRingName -> setRingStrokeColor(color)
                    internalRingName -> setInternalStrokeColor(color)
                    externalRingName -> setExternalStrokeColor(color)
                }
            }
        }
    }

    /**
     * The start value is applied and drawn at once, before the animator runs, and only the end
     * value is clamped. Example: with a maximum of 100, start 25 and end 150, the angle starts at
     * 90 and the end is clamped to 100, giving 360. An end of 0 or below yields an angle of 0.
     */
    fun animateProgress(start: Int, end: Int, duration: Int): ValueAnimator {
        setCurrentProgress(start)
        val value: Int = if (end > MAX_PROGRESS_PERCENTAGE) MAX_PROGRESS_PERCENTAGE else end
        //this prevents the default rotation. The progress will grow rather than turn around
        val progressAngleStart = this.currentProgressAngle
        val progressAngleEnd =
            if (value > 0) 360f * value / MAX_PROGRESS_PERCENTAGE else 0f
        return ValueAnimator.ofObject(FloatEvaluator(), progressAngleStart, progressAngleEnd).apply {
            this.duration = duration.toLong()
            addUpdateListener(RingStyleUpdateListener(this@ProgressRingView, 1))
        }
    }

    fun createFloatAnimator(start: Float, end: Float): ValueAnimator {
        return ValueAnimator.ofObject(FloatEvaluator(), start, end).apply {
            duration = 250
            addUpdateListener(RingStyleUpdateListener(this@ProgressRingView, 3))
        }
    }

    /**
     * Scales both axes from explodedScale to preserveScale while animating the slice gap from
     * oldGap to newGap, all in 150 ms. With revert set, the end listener fixes the final state to
     * start slices and newGap. That also happens on cancel, because Animator calls onAnimationEnd
     * after onAnimationCancel.
     */
    fun getSlicesExplosionAnimator(
        start: Int,
        oldGap: Int,
        newGap: Int,
        explodedScale: Float,
        preserveScale: Float,
        revert: Boolean
    ) : AnimatorSet {
        return AnimatorSet().apply {
            this.playTogether(
                AnimatorSet().apply {
                    this.playTogether(
                        createPropertyAnimator("scaleX", explodedScale, preserveScale, 150),
                        createPropertyAnimator("scaleY", explodedScale, preserveScale, 150)
                    )
                },
                if (!revert) {
                    ValueAnimator.ofObject(IntEvaluator(), oldGap, newGap).apply {
                        duration = 150
                        addUpdateListener(RingValueUpdateListener(this@ProgressRingView, start))
                    }
                } else {
                    ValueAnimator.ofObject(IntEvaluator(), oldGap, newGap).apply {
                        duration = 150
                        addUpdateListener(RingStyleUpdateListener(this@ProgressRingView, 0))
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {
                                DEFAULT_VALUE
                                sliceCount = start
                                sliceGap = newGap
                                refreshRing(false)
                            }
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationStart(animation: Animator) {}
                        })
                    }
                }
            )
        }
    }

    /**
     * ObjectAnimator finds the setter from the property name, so "rotationY" drives setRotationY;
     * an unknown name animates nothing.
     */
    fun createPropertyAnimator(propertyName: String, value1: Float, value2: Float, duration: Int): ObjectAnimator {
        return ObjectAnimator.ofFloat(this, propertyName, value1, value2).apply { this.duration = duration.toLong() }
    }

    /**
     * invalidate schedules onDraw. requestLayout is needed only when the drawn size may change, as
     * in setRingStrokeWidth.
     */
    fun refreshRing(updateSize: Boolean) {
        invalidate()
        if (updateSize) {
            requestLayout()
        }
    }

    /**
     * Example: a diameter of 100, stroke 10 and margin 5 give a single-ring radius of 50 - 5 - 5 =
     * 40. In double mode the external radius is 50 - 2.5 - 5 = 42.5 and the internal radius is
     * 37.5. Their half-width strokes cover 40 to 45 and 35 to 40, together tiling the full stroke
     * band.
     */
    internal fun updateRingRadii() {
        if (doubleRing) {
            val grayedDiffer = grayedStrokeWidth != ringStrokeWidth
            // The external ring moves in by 1 pixel when a nonzero grayed width differs from the
            // ring stroke width.
            val margin = if (grayedDiffer && grayedStrokeWidth != 0f) 1 else 0
            externalRingRadius = ringDiameter / 2f - 0.25f * ringStrokeWidth - ringMargin - margin
            internalRingRadius = ringDiameter / 2f - ringStrokeWidth * 0.75f - ringMargin
        } else {
            ringRadius = ringDiameter / 2f - ringStrokeWidth * 0.5f - ringMargin
        }
        // Algebraically this equals diameter/2 - stroke/2 - margin. For example, 50 - 2 - 3 - 5 =
        // 40 with a grayed width of 6, so the grayed circle shares the single ring's centre line
        // whatever its width.
        grayedRingRadius = ringDiameter / 2f -
            (ringStrokeWidth - grayedStrokeWidth) / 2 -
            grayedStrokeWidth / 2f -
            ringMargin
    }

    /**
     * Drawing is centred at (diameter/2, diameter/2), not on the view's measured size. The paints
     * are rebuilt from the fields on every frame, so setters take effect on the next draw.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (ringDiameter <= 0f || ringStrokeWidth <= 0f) return
        grayedStrokePaint.run {
            isAntiAlias = true
            strokeWidth = grayedStrokeWidth
            style = Paint.Style.STROKE
            color = grayedStrokeColor
            // Alpha is set after color because Paint's setColor also overwrites alpha with the
            // color's own alpha.
            alpha = grayedRingAlpha.toInt()
        }
        ringStrokePaint.run {
            isAntiAlias = true
            strokeWidth = ringStrokeWidth
            style = Paint.Style.STROKE
            color = ringStrokeColor
            alpha = ringStrokeAlpha
        }
        internalStrokePaint.run {
            isAntiAlias = true
            strokeWidth = ringStrokeWidth / 2
            style = Paint.Style.STROKE
            color = internalStrokeColor
            alpha = ringStrokeAlpha
        }
        externalStrokePaint.run {
            isAntiAlias = true
            strokeWidth = ringStrokeWidth / 2
            style = Paint.Style.STROKE
            color = externalStrokeColor
            alpha = ringStrokeAlpha
        }
        // The grayed circle is drawn first, so the progress arcs paint over it.
        if (grayedRingAlpha != 0f) {
            canvas.drawCircle(
                ringDiameter / 2.toFloat(),
                ringDiameter / 2.toFloat(),
                grayedRingRadius, grayedStrokePaint
            )
        }
        // A progress of zero shows only the grayed circle, if any.
        if (currentProgressAngle <= 0f) return
        // Example: 270 degrees in 3 slices gives sweeps of 90. With a sliceGap of 10, slice 0
        // covers -85 to 0 and slice 1 covers 5 to 90.
        val sweepAngle = currentProgressAngle / sliceCount
        if (doubleRing) {
            val baseDistance = ringDiameter / 2f
            internalRingBounds.set(
                baseDistance - internalRingRadius, baseDistance - internalRingRadius,
                baseDistance + internalRingRadius, baseDistance + internalRingRadius
            )
            externalRingBounds.set(
                baseDistance - externalRingRadius, baseDistance - externalRingRadius,
                baseDistance + externalRingRadius, baseDistance + externalRingRadius
            )
            // Both rings use identical angles for each slice, so their gaps line up.
            for (i in 0 until sliceCount) {
                canvas.drawArc(
                    internalRingBounds,
                    startAngle + i * sweepAngle + sliceGap / 2,
                    sweepAngle - sliceGap / 2,
                    false,
                    internalStrokePaint
                )

                canvas.drawArc(
                    externalRingBounds,
                    startAngle + i * sweepAngle + sliceGap / 2,
                    sweepAngle - sliceGap / 2,
                    false,
                    externalStrokePaint
                )
            }
        } else {
            val baseDistance = ringDiameter / 2f
            ringBounds.set(
                baseDistance - ringRadius, baseDistance - ringRadius,
                baseDistance + ringRadius, baseDistance + ringRadius
            )
            for (i in 0 until sliceCount) {
                canvas.drawArc(
                    ringBounds,
                    startAngle + i * sweepAngle + sliceGap / 2,
                    sweepAngle - sliceGap / 2,
                    false,
                    ringStrokePaint
                )
            }
        }
    }

    /**
     * Example: 50 of 100 gives 180 degrees. Values above MAX_PROGRESS_PERCENTAGE are not clamped
     * here, unlike the end value in animateProgress.
     */
    fun setCurrentProgress(progress: Int) {
        currentProgressAngle = if (progress > 0) 360f * progress / MAX_PROGRESS_PERCENTAGE else 0f
    }

    fun setExternalStrokeColor(color: Int) {
        externalStrokeColor = color
        refreshRing(false)
    }

    /**
     * Takes a value from 0 to 255 directly, unlike the 0-to-1 fraction read from XML.
     */
    fun setGrayedRingAlpha(alpha: Int) {
        grayedRingAlpha = alpha.toFloat()
        refreshRing(false)
    }

    fun setInternalStrokeColor(color: Int) {
        internalStrokeColor = color
        refreshRing(false)
    }

    fun setRingAlpha(alpha: Int) {
        setRingStrokeAlpha(alpha)
        setGrayedRingAlpha(alpha)
    }

    fun setRingStrokeAlpha(alpha: Int) {
        ringStrokeAlpha = alpha
        refreshRing(false)
    }

    fun setRingStrokeColor(color: Int) {
        ringStrokeColor = color
        refreshRing(false)
    }

    /**
     * This requests a relayout, but the radii and the grayed width keep their old values until
     * updateRingRadii runs.
     */
    fun setRingStrokeWidth(width: Float) {
        ringStrokeWidth = width
        refreshRing(true)
    }

    companion object {
        /**
         * Used as the default for every color attribute; a color int of 0 is fully transparent.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Moves the drawn progress to the animator's current angle, in degrees.
         */
        @JvmStatic
        fun onProgressAngleUpdate(ring: ProgressRingView, animation: ValueAnimator) {
            // animatedValue must be a Float, as the FloatEvaluator in animateProgress produces;
            // the property setter redraws the ring.
            ring.currentProgressAngle = animation.animatedValue as Float
        }
    }
}
