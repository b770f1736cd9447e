/*
 * Draws a tinted overlay across the whole view and cuts a blurred, cleared hole for each Target,
 * growing each hole and optionally pulsing it afterwards. Each addTargetView call adds an
 * invisible view centered on the target point and lets the target add constraints against the
 * shared guidelines. It also pairs the target with a ValueAnimator whose updates invalidate the
 * view, and onDraw hands every target the hole paint and its animator's current value. A touch
 * down passes through only where a touch-consuming target handles it. Detaching cancels and drops
 * every per-target animator and every animator callers put in animators.
 */
package pch.apps.pchsweeps.ui.coaching_layer

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.coaching_layer.target.Target
import pch.apps.pchsweeps.ui.ktx.updateConstraintSet
import pch.apps.pchsweeps.utils.ktx.getStatusBarHeight

/**
 * There is no (Context, AttributeSet) constructor, so the view cannot be inflated from XML, and
 * the lint warning is suppressed.
 */
@SuppressLint("ViewConstructor")
class CoachingLayerView(
    context: Activity,
    @ColorRes color: Int,
    private val onCloseCallback: OnCloseCallbackListener,
    isOnboarding: Boolean
) : ConstraintLayout(context, null) {

    private val overlayPaint = Paint().apply {
        this.color = ContextCompat.getColor(context, color)
    }

    /**
     * CLEAR erases pixels already drawn, such as the overlay, wherever a target draws with this
     * paint, and the blur mask softens the hole's edge using the 32dp dimension as its radius.
     */
    private val holePaint = Paint().apply {
        val radius = context.resources.getDimension(R.dimen.coaching_dimen_32_dp)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
    }

    /**
     * Holds one entry per added target, and onDraw and onTouchEvent both read it; when a pulsing
     * target finishes growing, its animator is swapped for the pulse animator.
     */
    private val targetAnimations = arrayListOf<Pair<Target, ValueAnimator>>()
    private val guidelines = Constraints()
    /**
     * Animators supplied by callers; this view only cancels and clears them on detach.
     */
    val animators = arrayListOf<Animator>()

    init {
        bringToFront()
        // A ViewGroup skips onDraw by default, so without this the overlay and holes would never
        // be drawn.
        setWillNotDraw(false)
        // BlurMaskFilter is not supported by hardware-accelerated drawing, and with its own
        // software layer CLEAR erases only this view's pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        updateConstraintSet {
            create(guidelines.centerHorizontalGuidelineId, ConstraintSet.HORIZONTAL_GUIDELINE)
            setGuidelinePercent(guidelines.centerHorizontalGuidelineId, 0.5f)

            create(guidelines.centerVerticalGuidelineId, ConstraintSet.VERTICAL_GUIDELINE)
            setGuidelinePercent(guidelines.centerVerticalGuidelineId, 0.5f)

            // This guideline sits one status-bar height below the top, so the close button stays
            // clear of the status bar.
            create(guidelines.topGuidelineId, ConstraintSet.HORIZONTAL_GUIDELINE)
            connect(guidelines.topGuidelineId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            setGuidelineBegin(guidelines.topGuidelineId, context.getStatusBarHeight())

            create(guidelines.bottomGuidelineId, ConstraintSet.HORIZONTAL_GUIDELINE)
            connect(guidelines.bottomGuidelineId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            setGuidelineBegin(guidelines.bottomGuidelineId, context.resources.displayMetrics.heightPixels)
        }

        if (!isOnboarding) {
            val closeButton = View(context).apply {
                id = R.id.close_coaching_layout_iv
                val size = context.resources.getDimension(R.dimen.coaching_dimen_20_dp).toInt()
                val drawable = ContextCompat.getDrawable(context, R.drawable.coaching_bg_close_button)!!
                layoutParams = LayoutParams(size, size)
                ViewCompat.setBackground(this, drawable)
                setOnClickListener {
                    this@CoachingLayerView.onCloseCallback.onClose()
                }
            }

            val closeIcon = ImageView(context).apply {
                id = R.id.close_coaching_layout_icon
                layoutParams = LayoutParams(0, 0)
                setImageResource(R.drawable.coaching_ic_close_coaching_layout)
            }

            addView(closeButton, 4)
            addView(closeIcon, 5)

            // The icon has 0x0 params, so it stretches between the constraints to all four button
            // edges, inset 2dp on each side; a 20dp button gives a 16dp icon.
            updateConstraintSet {
                val margin = context.resources.getDimension(R.dimen.coaching_dimen_2_dp).toInt()
                connect(closeIcon.id, ConstraintSet.TOP, closeButton.id, ConstraintSet.TOP, margin)
                connect(closeIcon.id, ConstraintSet.BOTTOM, closeButton.id, ConstraintSet.BOTTOM, margin)
                connect(closeIcon.id, ConstraintSet.START, closeButton.id, ConstraintSet.START, margin)
                connect(closeIcon.id, ConstraintSet.END, closeButton.id, ConstraintSet.END, margin)

                // The button sits twice that margin, 4dp, below the top guideline and in from the
                // end edge.
                val double = (margin * 2)
                connect(closeButton.id, ConstraintSet.TOP, guidelines.topGuidelineId, ConstraintSet.TOP, double)
                connect(closeButton.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, double)
            }
        }
    }

    fun addTargetView(target: Target) {
        // The shape must report a size; the !! throws if getSize returns null.
        val shapeSize = target.shape.getSize()!!
        val targetView = View(context).apply {
            id = generateViewId()
            layoutParams = LayoutParams(shapeSize.first, shapeSize.second)
            visibility = INVISIBLE
        }

        addView(targetView)

        // Place the invisible view so that its center lies on the target point
        updateConstraintSet {
            val x = target.point.x.toInt()
            val y = target.point.y.toInt()
            // For a point (200, 500) and a size of 100x60, the offsets are 150 and 470, so the
            // view spans 150..250 and 470..530, centered on the point.
            val offsetX = x - shapeSize.first / 2
            val offsetY = y - shapeSize.second / 2

            connect(targetView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, offsetY)
            connect(targetView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, offsetX)
        }

        // This runs after the view is added and placed, so the target works with an id that is
        // already in this layout.
        target.applyConstraints(this@CoachingLayerView, targetView.id, guidelines)

        // The value runs from 0 to 1 over target.duration, and each frame invalidates the view so
        // onDraw redraws the holes with the new value.
        ValueAnimator.ofFloat(0.0f, 1.0f).also {
            it.addUpdateListener {
                invalidate()
            }

            it.interpolator = target.interpolator
            it.duration = target.duration
            if (target.showPulse) {
                // Once grown, the hole pulses between full size and a tenth larger until detached.
                it.doOnEnd { _ ->
                    val index = targetAnimations.indexOfFirst { pair -> pair.first === target }
                    // If the entry is gone because the list was cleared, no pulse is started.
                    if (index >= 0) {
                        val pulse = ValueAnimator.ofFloat(1.0f, 1.1f).apply {
                            addUpdateListener { invalidate() }
                            duration = target.duration
                            repeatMode = ValueAnimator.REVERSE
                            repeatCount = ValueAnimator.INFINITE
                        }
                        // Replacing the entry makes onDraw read the pulse value, which runs 1.0 to
                        // 1.1 and back repeatedly.
                        targetAnimations[index] = target to pulse
                        pulse.start()
                    }
                }
            }
            it.start()

            targetAnimations.add(target to it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setLayerType(View.LAYER_TYPE_NONE, null)
        targetAnimations.forEach {
            // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
            // would otherwise run doOnEnd and start an endless pulse.
            it.second.removeAllListeners()
            it.second.removeAllUpdateListeners()
            it.second.cancel()
        }
        targetAnimations.clear()

        animators.forEach {
            it.removeAllListeners()
            it.cancel()
        }
        animators.clear()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The overlay must be drawn first so that each target's CLEAR paint has something to
        // erase.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)

        if (targetAnimations.size > 0) {
            targetAnimations.forEach {
                // The cast holds because every animator in the list comes from ofFloat.
                it.first.draw(canvas, holePaint, it.second.animatedValue as Float)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when {
            // A down is refused (false) when a consuming target handles it, so that gesture goes
            // to views below; this view then gets none of that gesture's later events, so any
            // other event reaching it is consumed.
            event != null && event.action == MotionEvent.ACTION_DOWN -> {
                !targetAnimations.any { it.first.consumesTouch && it.first.handleTouch(event) }
            }

            else -> true
        }
    }

    /**
     * Each instance generates fresh view ids, and the same ids reach every target through
     * applyConstraints.
     */
    data class Constraints(
        val topGuidelineId: Int = View.generateViewId(),
        val bottomGuidelineId: Int = View.generateViewId(),
        val centerHorizontalGuidelineId: Int = View.generateViewId(),
        val centerVerticalGuidelineId: Int = View.generateViewId()
    )

    companion object {
        const val DEFAULT_ID = 0
    }

    interface OnCloseCallbackListener {
        fun onClose()
    }
}
