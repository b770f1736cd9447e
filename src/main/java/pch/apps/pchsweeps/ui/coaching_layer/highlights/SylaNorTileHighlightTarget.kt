/*
 * Highlights a tile view with a pulsing rounded rectangle, taking width and radius from the caller
 * and height from the tile's measured size. applyConstraints adds a tilted arrow and a white label
 * above the tile, and isFirstCase picks which of two strings the label shows. The arrow is tied to
 * the tile through updateConstraintSet. The label is then placed relative to the arrow through its
 * own layout params.
 */
package pch.apps.pchsweeps.ui.coaching_layer.highlights

import android.graphics.Color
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
import pch.apps.pchsweeps.ui.coaching_layer.target.ViewTarget
import pch.apps.pchsweeps.ui.ktx.updateConstraintSet

class SylaNorTileHighlightTarget(
    sylaNorTileView: View,
    width: Float,
    radius: Float,
    private val isFirstCase: Boolean
) : ViewTarget(
    target = sylaNorTileView,
    shapeAnimator = DecelerateInterpolator(2f),
    shape = RoundedRectangle(
        rectWidth = width,
        radius = radius,
        rectHeight = sylaNorTileView.measuredHeight.toFloat(),
    ),
    showPulse = true
) {
    override fun applyConstraints(
        rootView: ConstraintLayout,
        viewId: Int,
        rootConstraints: CoachingLayerView.Constraints
    ) {
        val margin: Int = rootView.resources.getDimension(R.dimen.coaching_title_margin).toInt()
        val arrowView = ImageView(rootView.context)
        // The arrow_width dimension becomes the view's height; the -90 degree rotation below turns
        // the drawing without changing the layout bounds.
        val desiredHeightA: Int = rootView.context.resources.getDimension(R.dimen.arrow_width).toInt()
        arrowView.apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                desiredHeightA
            )
            rotation = -90f
            setImageResource(R.drawable.ic_arrow)
        }
        val textView = TextView(rootView.context)
        val size = rootView.resources.getDimensionPixelSize(R.dimen.coaching_label_text_size_small).toFloat()
        val textA = if (isFirstCase) {
            rootView.resources.getString(R.string.coaming_sylanor_request_free_entry)
        } else {
            rootView.resources.getString(R.string.coaming_sylanor_claim_free_prize)
        }

        textView.apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            text = textA
            // BOTTOM gravity keeps the text next to the arrow when the label gets more height than
            // it needs between the root's top and the arrow.
            gravity =  Gravity.BOTTOM
            setPadding(margin, margin, margin, margin)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            setTextColor(Color.WHITE)
        }

        // Add the new views to the root layout
        rootView.addView(arrowView)
        rootView.addView(textView)

        rootView.updateConstraintSet {
            connect(
                arrowView.id,
                ConstraintSet.START,
                viewId,
                ConstraintSet.START
            )
            // The arrow's bottom sits four margins above the tile's top; with a 10px margin the
            // gap is 40px.
            connect(
                arrowView.id,
                ConstraintSet.BOTTOM,
                viewId,
                ConstraintSet.TOP,
                margin * 4
            )
        }

        // Update LayoutParams of the TextView
        (textView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // With MATCH_CONSTRAINT width the label spans from the arrow's end to the tile's end.
            startToEnd = arrowView.id // Start the text after the arrow

            bottomToTop = arrowView.id // Keep the text above the arrow
            endToEnd = viewId // Align with the end of the target
            topToTop = rootView.id // Align with the top of the root layout
        }.also { textView.layoutParams = it }
    }
}
