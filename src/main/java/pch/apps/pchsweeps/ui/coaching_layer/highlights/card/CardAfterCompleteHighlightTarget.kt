/*
 * Highlights a screen point with a pulsing rounded rectangle and asks for a tap with a flipped,
 * tilted arrow and a bold italic caption above it. applyConstraints stretches the arrow from just
 * past the highlight's end to near the parent's end and aligns its bottom with the highlight's
 * bottom. It centres the caption over the arrow at the arrow's width. Once the views are in place,
 * it posts ArrowPaddingTask for the arrow, so that task runs later and not during this call.
 */
package pch.apps.pchsweeps.ui.coaching_layer.highlights.card

import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.coaching_layer.CoachingLayerView
import pch.apps.pchsweeps.ui.coaching_layer.shape.RoundedRectangle
import pch.apps.pchsweeps.ui.coaching_layer.target.SimpleTarget
import pch.apps.pchsweeps.ui.ktx.updateConstraintSet
import app.ui.treasure.ArrowPaddingTask

class CardAfterCompleteHighlightTarget(
    cardPoint: PointF,
    height: Float,
    width: Float,
    radius: Float
) : SimpleTarget(
    point = cardPoint,
    shapeAnimator = DecelerateInterpolator(2f),
    shape = RoundedRectangle(
        rectWidth = width,
        radius = radius,
        rectHeight = height
    ),
    showPulse = true
) {
    override fun applyConstraints(
        rootView: ConstraintLayout,
        viewId: Int,
        rootConstraints: CoachingLayerView.Constraints
    ) {
        lateinit var textView: TextView
        lateinit var arrowView: ImageView
        val margin: Int = rootView.resources.getDimension(R.dimen.coaching_title_margin).toInt()
        val desiredHeightA: Int = rootView.context.resources.getDimension(R.dimen.arrow_width).toInt()
        arrowView = ImageView(rootView.context).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                desiredHeightA
            )
            // Multiplying flips the current vertical scale, from 1 to -1 on a new view, so the
            // arrow is mirrored top to bottom and also tilted 15 degrees.
            scaleY *= -1f
            rotation = 15f
            setImageResource(R.drawable.ic_arrow)
        }

        textView = TextView(rootView.context).apply {
            val textSize =
                rootView.resources.getDimensionPixelSize(R.dimen.coaching_label_text_size_largest)
                    .toFloat()
            val text =  rootView.resources.getString(R.string.coaching_layer_tap_now)
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            this.text = text
            gravity = Gravity.CENTER
            setPadding(margin, margin, margin, margin)
            setTypeface(null, Typeface.BOLD_ITALIC);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            setTextColor(Color.WHITE)
        }

        rootView.addView(arrowView)
        rootView.addView(textView)

        rootView.updateConstraintSet {
            // Horizontally the arrow spans from two margins past the highlight's end to two
            // margins before the parent's end; with a 12px margin that is 24px on each side.
            connect(
                arrowView.id,
                ConstraintSet.START,
                viewId,
                ConstraintSet.END,
                2 * margin
            )
            // The arrow's bottom sits one margin above the highlight's bottom edge.
            connect(
                arrowView.id,
                ConstraintSet.BOTTOM,
                viewId,
                ConstraintSet.BOTTOM,
                margin
            )
            connect(
                arrowView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                2 * margin
            )
        }

        (textView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Sharing the arrow's start and end with MATCH_CONSTRAINT width makes the caption
            // exactly as wide as the arrow, with its centred text on top of it.
            startToStart = arrowView.id
            endToEnd = arrowView.id
            bottomToTop = arrowView.id
        }.also { textView.layoutParams = it }

        // post queues the task on the arrow's UI-thread message queue, so it runs later and not
        // inside this call.
        arrowView.post(ArrowPaddingTask(arrowView, 0))
    }
}
