/*
 * This lays out a grid of DashboardCheckMark views in a ConstraintLayout, plus one extra reward
 * mark. layoutCheckMarks sizes the marks, creates any missing ones through addCheckMark, and then
 * removes marks beyond the requested count. Marks are identified by ids from check_marks_ids, and
 * position 16 is used for the reward. completedMark holds the reward mark, and currentChildCount
 * leaves it out so that regular marks can be counted from childCount.
 */
package pch.apps.pchsweeps.ui.dashboard.tracker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CardTrackerStatus
import pch.apps.pchsweeps.ui.ktx.updateConstraintSet

class DashboardCheckMarkContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    /**
     * This is set once when the reward mark is created. While it is non-null, addCheckMark skips
     * the reward and currentChildCount subtracts one.
     */
    internal var completedMark: DashboardCheckMark? = null

    val completedColor = ContextCompat.getColor(context, R.color.chest_check_mark_completed)
    val animatedColor = ContextCompat.getColor(context, R.color.chest_check_mark_animated)
    val uncompletedColor = ContextCompat.getColor(context, R.color.chest_tracker_gray)
    val uncompletedBgColor = ContextCompat.getColor(
        context,
        R.color.chest_tracker_gray_bg
    )

    /**
     * Regular mark i takes the id at position i of this array, and the reward takes position 16.
     */
    internal val checkMarkIds = resources.obtainTypedArray(R.array.check_marks_ids)

    private fun addCheckMark(width: Int, height: Int, margin: Int, index: Int, isReward: Boolean) {
        // A regular mark is created only when index reaches past the current count. For example,
        // with 5 marks present, index 4 gives 5 <= 5 and is skipped, while index 5 gives 6 <= 5
        // and is created.
        val hasCheckMark = if (isReward) completedMark != null else index + 1 <= currentChildCount
        if (!hasCheckMark) {
            val checkMark = DashboardCheckMark(context).apply {
                layoutParams = ConstraintLayout.LayoutParams(width, height)
            }
            val id = if (isReward) {
                with(checkMark) {
                    applyStatus(
                        status = CardTrackerStatus.COMPLETED,
                        highlighted = false,
                        completedColor = completedColor,
                        animatedColor = animatedColor,
                        uncompletedColor = uncompletedColor,
                        uncompletedBgColor = uncompletedBgColor,
                    )
                    visibility = View.INVISIBLE
                    completedMark = this
                }
                // The reward mark starts painted as completed but INVISIBLE.
                checkMarkIds.getResourceId(16, 0)
            } else {
                checkMarkIds.getResourceId(index, 0)
            }
            checkMark.id = id
            addView(checkMark)

            // Indexes 0 and 8 start a row and attach to the container's start edge without a
            // margin. The reward also uses index 0, so it attaches there too.
            val showBelow = index == 0 || index == 8
            val previousId = when (showBelow) {
                true -> this.id
                false -> checkMarkIds.getResourceId(index - 1, 0)
            }
            val side = ConstraintSet.START
            // Any other mark chains its start to the previous id's end, with the given margin.
            val oppositeSide = if (!showBelow) ConstraintSet.END else ConstraintSet.START

            updateConstraintSet {
                if (showBelow) {
                    connect(id, side, previousId, oppositeSide)
                } else {
                    connect(id, side, previousId, oppositeSide, margin)
                }
                // rows hold 8 check marks; from the second row on, sit below the mark above
                if (index >= 8) {
                    val aboveId = checkMarkIds.getResourceId(index - 8, 0)
                    connect(id, ConstraintSet.TOP, aboveId, ConstraintSet.BOTTOM, margin)
                }
            }
        }
    }

    /**
     * Nothing happens when transition is true. For example, size 200 gives width 100, margin 10,
     * marks 9 by 9, and a gap of 1.
     */
    fun layoutCheckMarks(checkMarks: Int, size: Float, transition: Boolean) {
        if (!transition) {
            val width = size / 2
            val margin = width * 0.8 / 8
            val gWidth = (margin * 0.9).toInt()
            val gHeight = (margin * 0.9 * 1f).toInt()
            val gMargin = (margin * 0.1).toInt()
            for (i in 0 until checkMarks) {
                addCheckMark(gWidth, gHeight, gMargin, i, isReward = false)
            }

            // reward
            addCheckMark(gWidth, gHeight, gMargin, 0, isReward = true)

            // Remove the extras
            val inUseCheckMarks = currentChildCount
            // The range is computed before any removal, so removing views does not shift it. For
            // example, with 10 marks in use and 6 requested, ids 6 to 9 are removed; the range is
            // empty when nothing is extra.
            val unUsedCheckMarks = checkMarks until inUseCheckMarks
            for (i in unUsedCheckMarks) {
                val mark = findViewById<DashboardCheckMark>(checkMarkIds.getResourceId(i, 0))
                removeView(mark)
            }
        }
    }

    /**
     * This is the number of regular marks: childCount without the reward mark, if the reward
     * exists.
     */
    private val currentChildCount: Int
        get() {
            val offset = if (completedMark == null) 0 else 1
            return childCount - offset
        }
}
