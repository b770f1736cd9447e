/*
 * A single tracker check mark view that inflates its layout into itself and repaints to match a
 * CardTrackerStatus. applyStatus is its only operation: COMPLETED shows the tick icon, UNCOMPLETED
 * shows only the tinted background, and READY_TO_BE_ANIMATED hides the whole view. The caller
 * passes in the colours; the shown callers pass the DashboardCheckMarkContainer colour fields.
 */
package pch.apps.pchsweeps.ui.dashboard.tracker

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import pch.apps.pchsweeps.databinding.DashboardCheckMarkBinding
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CardTrackerStatus

class DashboardCheckMark(context: Context) : RelativeLayout(context, null, 0) {

    private val binding: DashboardCheckMarkBinding =
        DashboardCheckMarkBinding.inflate(LayoutInflater.from(context), this)

    /**
     * SRC_ATOP filters recolour each drawable while keeping its shape, so only the tint changes,
     * not the outline.
     */
    fun applyStatus(
        status: CardTrackerStatus,
        highlighted: Boolean,
        completedColor: Int,
        animatedColor: Int,
        uncompletedColor: Int,
        uncompletedBgColor: Int,
    ) {
        when (status) {
            CardTrackerStatus.COMPLETED -> {
                visibility = View.VISIBLE
                binding.checkMarkIcon.visibility = View.VISIBLE
                val checkMarkIcon = binding.checkMarkIcon
                val checkMarkView = binding.checkMarkView
                // When not highlighted, the background takes uncompletedColor, the icon takes
                // completedColor, and the mark is fully opaque. When highlighted, the background
                // becomes completedColor, the icon becomes animatedColor, and the mark is at half
                // alpha.
                if (!highlighted) {
                    checkMarkView.background.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            uncompletedColor,
                            BlendModeCompat.SRC_ATOP
                        )
                    checkMarkIcon.colorFilter =
                        PorterDuffColorFilter(completedColor, PorterDuff.Mode.SRC_ATOP)
                    checkMarkView.alpha = 1f
                } else {
                    checkMarkView.background.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            completedColor,
                            BlendModeCompat.SRC_ATOP
                        )
                    checkMarkIcon.colorFilter =
                        PorterDuffColorFilter(animatedColor, PorterDuff.Mode.SRC_ATOP)
                    checkMarkView.alpha = 0.5f
                }
            }
            CardTrackerStatus.UNCOMPLETED -> {
                visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the icon's space, so the mark's size does not
                // change between statuses.
                binding.checkMarkIcon.visibility = View.INVISIBLE
                val checkMarkView = binding.checkMarkView
                checkMarkView.background.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        uncompletedBgColor,
                        BlendModeCompat.SRC_ATOP
                    )
                // In this branch highlighting only halves the alpha; the background colour is the
                // same either way.
                if (highlighted) checkMarkView.alpha = 0.5f else checkMarkView.alpha = 1f
            }
            CardTrackerStatus.READY_TO_BE_ANIMATED -> {
                // Only the outer view is hidden; the icon and background keep their last tint and
                // alpha until another status is applied.
                visibility = View.INVISIBLE
            }
        }
    }
}
