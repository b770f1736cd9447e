/*
 * Draws a highlight around a check-mark container and labels it with a white warning text and an
 * arrow. The constructor hands the container to ViewTarget with a rounded rectangle that is
 * `width` wider than the container, reuses `width` as the corner radius, and turns the pulse off.
 * applyConstraints creates the arrow and label and adds both to the root layout. It then anchors
 * them beside the highlighted view: to its right for mission ONE, mirrored to its left for mission
 * TWO. Any other mission leaves both views added but unconstrained.
 */
package pch.apps.pchsweeps.ui.coaching_layer.highlights

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.coaching_layer.CoachingLayerView
import pch.apps.pchsweeps.ui.coaching_layer.highlights.tracker.ProgressTrackerAfterCompleteHighlightTarget
import pch.apps.pchsweeps.ui.coaching_layer.shape.RoundedRectangle
import pch.apps.pchsweeps.ui.coaching_layer.target.ViewTarget
import pch.apps.pchsweeps.ui.dashboard.tracker.DashboardCheckMarkContainer

class ChekMarksAfterCompleteHighlightTarget(
    bonusCashLabelView: DashboardCheckMarkContainer,
    private val mission: ProgressTrackerAfterCompleteHighlightTarget.MISSION,
    width: Float
) : ViewTarget(
    target = bonusCashLabelView,
    shapeAnimator = DecelerateInterpolator(2f),
    shape = RoundedRectangle(
        rectHeight = bonusCashLabelView.measuredHeight.toFloat(),
        rectWidth = bonusCashLabelView.width + width,
        radius = width
    ),
    showPulse = false
) {
    override fun applyConstraints(
        rootView: ConstraintLayout,
        viewId: Int,
        rootConstraints: CoachingLayerView.Constraints
    ) {
        val arrowWidth = rootView.context.resources.getDimension(R.dimen.arrow_width).toInt()
        val arrowHeight = rootView.context.resources.getDimension(R.dimen.side_label_arrow_height).toInt()
        val arrowView = ImageView(rootView.context).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(arrowWidth, arrowHeight)
            // -33 degrees is the tilt for mission ONE; mission TWO flips the view and negates this
            // angle.
            rotation = -33f
            setImageResource(R.drawable.ic_arrow)
        }
        val context: Context = rootView.context
        val labelView = TextView(context).apply {
            // The TextView has no parent yet, so this.rootView is the TextView itself and its
            // resources come from the same context.
            val padding = this.rootView.resources.getDimension(R.dimen.label_padding).toInt()
            val textSize =
                this.rootView.resources.getDimensionPixelSize(R.dimen.coaching_label_text_size_small)
                    .toFloat()
            val bonusCashLabelTxt = this.rootView.resources.getString(R.string.coaching_confirm_warning)
            id = View.generateViewId()
            // Width 0 means MATCH_CONSTRAINT, so the label stretches between the anchors the
            // mission branch gives it, e.g. from the arrow's end to the parent's end for ONE.
            layoutParams = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            text = bonusCashLabelTxt
            setPadding(padding, padding, padding, padding)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            setTextColor(Color.WHITE)
        }
        rootView.addView(arrowView)
        rootView.addView(labelView)
        when (mission) {
            ProgressTrackerAfterCompleteHighlightTarget.MISSION.ONE -> {
                (arrowView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The arrow sits just past the highlighted view's end, top-aligned with it;
                    // writing the params back in also goes through setLayoutParams, which requests
                    // a relayout.
                    startToEnd = viewId
                    topToTop = viewId
                }.also { arrowView.layoutParams = it }
                (labelView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToEnd = arrowView.id
                    topToTop = arrowView.id
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }.also { labelView.layoutParams = it }
            }
            ProgressTrackerAfterCompleteHighlightTarget.MISSION.TWO -> {
                // scaleX -1 mirrors the image horizontally and the rotation becomes 33 degrees, so
                // the arrow is the mirror image of the ONE case and points back toward the
                // highlight.
                arrowView.scaleX = -1f
                arrowView.rotation = arrowView.rotation * -1
                (arrowView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    endToStart = viewId
                    topToTop = viewId
                }.also { arrowView.layoutParams = it }
                // END gravity keeps the text against the arrow, which is now on the label's right.
                labelView.gravity = Gravity.END
                (labelView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    endToStart = arrowView.id
                    topToTop = arrowView.id
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                }.also { labelView.layoutParams = it }
            }
            else -> Unit
        }
    }
}
