/*
 * Clips its children to a rectangle whose corners are rounded on one edge only. Which edge and how
 * large the radius is come from XML attributes. Without them the defaults are the view_8dp
 * dimension and MODE_BOTTOM. onSizeChanged rebuilds the clip path whenever the size changes, and
 * dispatchDraw clips every child drawing to that path.
 */
package pch.apps.libraries.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import pch.apps.libraries.ui.R

open class RoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val path = Path()
    private var cornerRadius: Int = context.resources.getDimensionPixelSize(R.dimen.view_8dp)
    private var roundMode = MODE_BOTTOM

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UIRoundedFrameLayout, 0, 0)
            try {
                roundMode = typedArray.getInt(R.styleable.UIRoundedFrameLayout_roundAttr, roundMode)
                cornerRadius = typedArray.getDimensionPixelSize(
                    R.styleable.UIRoundedFrameLayout_corner_radius, cornerRadius
                )
            } finally {
                typedArray.recycle()
            }
        }
    }

    final override fun dispatchDraw(canvas: Canvas) {
        // Save and restore limit the clip to the children's drawing, so it does not carry over to
        // later drawing on the same canvas.
        val onCount = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(onCount)
    }
    final override fun onSizeChanged(width: Int, height: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(width, height, oldW, oldH)
        // The rect is shifted past the edge that must stay square so only the other corners are rounded
        val topOffset = if(roundMode == MODE_BOTTOM) -cornerRadius.toFloat() else 0f
        val bottomOffset = if(roundMode == MODE_TOP) cornerRadius.toFloat() else 0f
        path.reset()
        val rect = RectF(0f, topOffset, width.toFloat(), height + bottomOffset)
        path.addRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        path.close()
        // This clears the flag that lets a ViewGroup skip its own onDraw.
        setWillNotDraw(false)

    }
}

/**
 * These values are compared with the roundAttr integer read in init.
 */
const val MODE_BOTTOM = 1
const val MODE_TOP =0
