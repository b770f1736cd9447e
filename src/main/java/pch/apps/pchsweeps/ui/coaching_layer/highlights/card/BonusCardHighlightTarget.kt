/*
 * Highlights a screen point rather than a view, using a pulsing rounded rectangle of caller-given
 * size, and explains it with a left-pointing arrow and a white description. applyConstraints first
 * picks text size and margin from the screen density and then adds both views. It hangs the arrow
 * below the highlight, ending at the root's central vertical guideline. The text goes to the
 * arrow's right and stretches to the parent's end.
 */
package pch.apps.pchsweeps.ui.coaching_layer.highlights.card

import android.graphics.Color
import android.graphics.PointF
import android.util.DisplayMetrics
import android.util.TypedValue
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

class BonusCardHighlightTarget(
    cardPoint: PointF,
    height: Float,
    width: Float,
    radius: Float
) : SimpleTarget(
    point = cardPoint,
    shapeAnimator = DecelerateInterpolator(2F),
    shape = RoundedRectangle(
        rectWidth = width,
        radius = radius,
        rectHeight = height),
    showPulse = true
) {
    override fun applyConstraints(
        rootView: ConstraintLayout,
        viewId: Int,
        rootConstraints: CoachingLayerView.Constraints
    ) {
        lateinit var textView: TextView
        lateinit var arrowView: ImageView
        val context = rootView.context!!
        // density times DENSITY_DEFAULT (160) gives dots per inch: density 2.0 gives exactly 320
        // and takes the standard sizes, while 3.0 gives 480 and takes the large ones.
        val dpi: Float = context.resources.displayMetrics.density * DisplayMetrics.DENSITY_DEFAULT
        val textSize: Float
        val margin: Float
        // Larger text and margins on screens denser than xhdpi
        if (dpi > 320f) {
            textSize =
                rootView.resources.getDimensionPixelSize(R.dimen.coaching_label_text_size_large)
                    .toFloat()
            margin = rootView.resources.getDimension(R.dimen.coaching_title_margin_large)
        } else {
            textSize =
                rootView.resources.getDimensionPixelSize(R.dimen.coaching_label_text_size)
                    .toFloat()
            margin = rootView.resources.getDimension(R.dimen.coaching_title_margin)
        }
        // The float margin is truncated once and reused for both the padding and the arrow's top
        // offset.
        val marginInt = margin.toInt()
        // The arrow's height comes from arrow_width, while its width wraps the drawable.
        val desiredHeightA: Int = rootView.context.resources.getDimension(R.dimen.arrow_width).toInt()
        arrowView = ImageView(rootView.context)
        val text = rootView.resources.getString(R.string.coaching_layer_tap_begin_description)
        arrowView.apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                desiredHeightA
            )
            setImageResource(R.drawable.ic_arrow_left)
        }

        textView = TextView(rootView.context)
        textView.apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            this.text = text
            setPadding(marginInt, marginInt, marginInt, marginInt)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            setTextColor(Color.WHITE)
        }

        // Add the new views to the root layout
        rootView.addView(arrowView)
        rootView.addView(textView)

        rootView.updateConstraintSet {
            connect(
                arrowView.id,
                ConstraintSet.TOP,
                viewId,
                ConstraintSet.BOTTOM,
                marginInt
            )
            // Ending at the start of centerVerticalGuidelineId keeps the arrow, whose width wraps
            // its content, on the start side of that guideline.
            connect(
                arrowView.id,
                ConstraintSet.END,
                rootConstraints.centerVerticalGuidelineId,
                ConstraintSet.START
            )
        }

        // Update LayoutParams of the TextView
        (textView.layoutParams as ConstraintLayout.LayoutParams).apply {
            startToEnd = arrowView.id // Start the text after the arrow
            // With its top pinned to the arrow's bottom and its bottom pinned to the same edge,
            // ConstraintLayout centres the text vertically on that edge at the default bias.
            topToBottom = arrowView.id // Place the text below the arrow
            bottomToBottom = arrowView.id // Align with the bottom of the arrow
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }.also { textView.layoutParams = it }

    }
}
