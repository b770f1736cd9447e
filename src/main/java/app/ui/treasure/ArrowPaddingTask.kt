package app.ui.treasure

import android.widget.ImageView

import pch.apps.pchsweeps.ui.treasure_chest.OpenChestBottomBarView

/**
 * Runnable posted to run later; taskType picks the action, where 0 pads the arrow and any other
 * value sets its pivot for the swing-in animation.
 */
class ArrowPaddingTask(
    val arrow: ImageView,
    val taskType: Int // 0 = simple padding, otherwise the swing-in pivot
) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                // Half the measured width; measured size is 0 before the first measure pass, which
                // gives no padding.
                val pad = arrow.measuredWidth / 2
                arrow.setPadding(0, 0, pad, 0)
            }
            else -> {
                OpenChestBottomBarView.tapToOpenPivotFix(arrow)
            }
        }
    }
}
