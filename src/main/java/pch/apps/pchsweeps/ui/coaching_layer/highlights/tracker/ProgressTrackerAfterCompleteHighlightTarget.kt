/*
 * Adds an instruction text and a tilted arrow image to the coaching overlay's ConstraintLayout,
 * next to the highlighted progress tracker, and cuts the tracker's image out of the overlay
 * through an ImageShape built from the same ImageView. The mission value fixed at construction
 * picks the side. ONE puts the arrow and text after the target, and TWO mirrors the arrow and puts
 * both before it. The target view id arrives as startToEnd and anchors both the side and the top
 * of the arrow. The text is then chained off the arrow's id, so the arrow's placement decides
 * where the text lands.
 */
package pch.apps.pchsweeps.ui.coaching_layer.highlights.tracker

import android.graphics.Color
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.coaching_layer.CoachingLayerView
import pch.apps.pchsweeps.ui.coaching_layer.shape.ImageShape
import pch.apps.pchsweeps.ui.coaching_layer.target.ViewTarget

/**
 *  [ViewTarget] for the progress tracker in mission [MISSION.ONE] or [MISSION.TWO]
 *
 *  @param imageView The imageView corresponding to this highlight target
 *  @param mission Either one or two dependant on what widget mission the progress tracker is in
 */
class ProgressTrackerAfterCompleteHighlightTarget(
    imageView: ImageView,
    private val mission: MISSION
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
        val rotationArrow = ImageView(rootView.context)
        // the size of the instruction text
        val textSize = rootView.resources.getDimensionPixelSize(R.dimen.rounded_tracker_arrow_text_size).toFloat()
        val textViewSize = rootView.context.resources.getDimension(R.dimen.rounded_tracker_arrow_view_size).toInt()
        // the instruction
        val instructions = rootView.resources.getString(R.string.rounded_tracker_manage_all_started_missions)
        val padding = rootView.resources.getDimension(R.dimen.rounded_tracker_arrow_padding).toInt()
        val textWidth = rootView.context.resources.getDimension(R.dimen.rounded_tracker_arrow_text_width).toInt()


        // A generated id lets the text view constrain itself to the arrow through
        // rotationArrow.id.
        rotationArrow.id = View.generateViewId()
        // The arrow's layout size takes textWidth as its width and textViewSize as its height,
        // both pixel dimensions truncated to Int.
        rotationArrow.layoutParams = ConstraintLayout.LayoutParams(textWidth, textViewSize)
        // Tilts the arrow 33 degrees counter-clockwise; the TWO branch flips this sign.
        rotationArrow.rotation = -33F

        rotationArrow.setImageResource(R.drawable.ic_arrow_rotated)
        rotationArrow.visibility = View.INVISIBLE
        // the arrow and the text aim at the same highlight target
        val textView = TextView(rootView.context).apply {
            id = View.generateViewId()
            // Width 0 is match-constraint, so the text stretches between the arrow and whichever
            // parent edge the branch picks; the height wraps the text.
            layoutParams = ConstraintLayout.LayoutParams(
                0,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            text = instructions
            setPadding(padding, padding, padding, padding)
            // COMPLEX_UNIT_PX is used because getDimensionPixelSize has already converted textSize
            // to pixels, and a scaled unit would convert it a second time.
            setTextSize(COMPLEX_UNIT_PX, textSize)
            setTextColor(Color.WHITE)
        }
        rootView.run {
            addView(rotationArrow)
            addView(textView)

            when (mission) {
                MISSION.ONE -> {
                    val rotationConstraints =
                        rotationArrow.layoutParams as ConstraintLayout.LayoutParams
                    // The arrow's start meets the target's end and their tops line up, so the
                    // arrow sits just after the target.
                    rotationConstraints.startToEnd = startToEnd
                    rotationConstraints.topToTop = startToEnd
                    rotationArrow.layoutParams = rotationConstraints

                    val textLayoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
                    // The text runs from the arrow's end to the parent's end and is top-aligned
                    // with the arrow.
                    textLayoutParams.startToEnd = rotationArrow.id
                    textLayoutParams.topToTop = rotationArrow.id
                    textLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    textView.layoutParams = textLayoutParams
                }
                MISSION.TWO -> {
                    // mirror the arrow so it points the other way
                    rotationArrow.scaleX = -1F
                    // With the -33 set above this gives 33, and together with scaleX = -1 the
                    // arrow takes the mirror-image tilt.
                    rotationArrow.rotation *= -1

                    val rotationConstraints =
                        rotationArrow.layoutParams as ConstraintLayout.LayoutParams
                    // Mirror of the ONE case: the arrow's end meets the target's start, so the
                    // arrow sits before the target.
                    rotationConstraints.endToStart = startToEnd
                    rotationConstraints.topToTop = startToEnd
                    rotationArrow.layoutParams = rotationConstraints

                    // END gravity pushes the text against the arrow, because here the text fills
                    // the space from the parent's start up to the arrow.
                    textView.gravity = Gravity.END

                    val textLayoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
                    textLayoutParams.endToStart = rotationArrow.id
                    textLayoutParams.topToTop = rotationArrow.id
                    textLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    textView.layoutParams = textLayoutParams
                }

            }
        }

    }

    /**
     * Selects which side of the target the arrow and text go on; the when above handles exactly
     * these two values.
     */
    enum class MISSION {
        ONE, TWO
    }
}
