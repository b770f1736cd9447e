/*
 * Adds an arrow image, an instruction text and an empty spacer to the coaching overlay's
 * ConstraintLayout around the highlighted progress tracker, whose image an ImageShape cuts out of
 * the overlay. Screen density decides the text and padding sizes and also how the arrow is
 * anchored. Above the xhdpi bucket the arrow hangs below the target's end corner. Otherwise it is
 * pinned through the spacer to a point measured from the target's top. In both cases the text is
 * chained below the arrow and stretched to the parent's end and bottom, so it follows wherever the
 * arrow lands.
 */
package pch.apps.pchsweeps.ui.coaching_layer.highlights.tracker

import android.graphics.Color
import android.util.DisplayMetrics
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.coaching_layer.CoachingLayerView
import pch.apps.pchsweeps.ui.coaching_layer.shape.ImageShape
import pch.apps.pchsweeps.ui.coaching_layer.target.ViewTarget
import pch.apps.pchsweeps.ui.ktx.updateConstraintSet

/**
 *  [ViewTarget] for the progress tracker
 *
 *  @param imageView The imageView corresponding to this highlight target
 */
class ProgressTrackerHighlightTarget(
    imageView: ImageView
) : ViewTarget(
    imageView,
    DecelerateInterpolator(2f),
    ImageShape(imageView)
) {
    override fun applyConstraints(
        rootView: ConstraintLayout,
        startToEnd: Int,
        rootConstraints: CoachingLayerView.Constraints
    ) {
        // the arrow and the spacer are used depending on the screen density
        val density = rootView.context.resources.displayMetrics.density.times(DisplayMetrics.DENSITY_DEFAULT)
        val textSize: Float
        val paddingSize: Float
        // density times DENSITY_DEFAULT (160) gives dots per inch. A factor of 3.0 gives 480,
        // which is above DENSITY_XHIGH (320), so the xxl sizes apply. A factor of 2.0 gives
        // exactly 320 and falls to the standard sizes.
        if (density > DisplayMetrics.DENSITY_XHIGH) {
            // the size of the instruction text
            textSize = rootView.resources.getDimensionPixelSize(R.dimen.coaching_instructions_xxl).toFloat()
            paddingSize = rootView.resources.getDimension(R.dimen.coaching_text_padding_xxl)
        } else {
            textSize = rootView.resources.getDimensionPixelSize(R.dimen.coaching_instructions_standard).toFloat()
            paddingSize = rootView.resources.getDimension(R.dimen.coaching_text_padding_standard)
        }
        // Truncated to whole pixels because both setPadding and the connect margins take Int.
        val padding = paddingSize.toInt()

        val rotationArrow = ImageView(rootView.context)
        val textViewSize = rootView.context.resources.getDimension(R.dimen.rounded_tracker_arrow_size).toInt()
        rotationArrow.id = View.generateViewId()
        // The arrow is square, with textViewSize on both sides.
        rotationArrow.layoutParams = ConstraintLayout.LayoutParams(textViewSize, textViewSize)
        rotationArrow.setImageResource(R.drawable.ic_arrow_rotated)

        val textView = TextView(rootView.context)
        // the instruction
        val instructions = rootView.resources.getString(R.string.rounded_tracker_coaching_super_prize_description)
        textView.apply {
            id = View.generateViewId()
            // 0 by 0 is match-constraint in both directions, so the text's size comes entirely
            // from the four constraints set at the end.
            layoutParams = ConstraintLayout.LayoutParams(0, 0)
            text = instructions
            setPadding(padding, padding, padding, padding)
            setTextSize(COMPLEX_UNIT_PX, textSize)
            setTextColor(Color.WHITE)
        }

        // horizontal spacer the arrow is aligned to on lower densities
        val spacer = Space(rootView.context)
        spacer.id = View.generateViewId()
        // The spacer has a fixed height of 1 and no horizontal constraints, so the connections
        // below only set its vertical position.
        spacer.layoutParams = ConstraintLayout.LayoutParams(0, 1)

        // All three views are added before the constraint block, which refers to them by id.
        rootView.addView(rotationArrow)
        rootView.addView(textView)
        rootView.addView(spacer)

        rootView.run {
            updateConstraintSet {
                if (density > DisplayMetrics.DENSITY_XHIGH) {
                    // the arrow sits below and after the target
                    connect(rotationArrow.id, ConstraintSet.START, startToEnd, ConstraintSet.END, padding)
                    connect(rotationArrow.id, ConstraintSet.TOP, startToEnd, ConstraintSet.BOTTOM)
                } else {
                    // the spacer spans the target's height, offset by the padding, and the
                    // arrow starts at the spacer's top
                    connect(spacer.id, ConstraintSet.TOP, startToEnd, ConstraintSet.TOP, padding)
                    connect(spacer.id, ConstraintSet.BOTTOM, startToEnd, ConstraintSet.BOTTOM)
                    // The horizontal offset matches the high-density case; only the vertical
                    // anchor differs.
                    connect(rotationArrow.id, ConstraintSet.START, startToEnd, ConstraintSet.END, padding)
                    connect(rotationArrow.id, ConstraintSet.TOP, spacer.id, ConstraintSet.TOP)
                }
            }

            // The text's constraints are edited directly on its LayoutParams after the constraint
            // block and then assigned back, so the text view picks them up.
            val textConstraints = textView.layoutParams as (ConstraintLayout.LayoutParams)
            textConstraints.run {
                // the text goes below the arrow and fills the rest of the parent
                startToStart = rotationArrow.id
                // Because startToStart is the arrow, the text's left edge lines up with the arrow
                // rather than with the target.
                topToBottom = rotationArrow.id
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            textView.layoutParams = textConstraints
        }
    }
}
