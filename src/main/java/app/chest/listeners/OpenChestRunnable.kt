package app.chest.listeners

import android.view.View
import pch.apps.pchsweeps.ui.treasure_chest.OpenChestView

/**
 * Runs one of four UI steps picked by action: 0 sets up the bottom bar views, 1 plays the lottie
 * animation, 2 shows the prize bars, any other value hides them.
 */
class OpenChestRunnable(
    private val chestView: OpenChestView,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> chestView.setUpBottomBarViews()
            1 -> {
                chestView.binding.chestAnimation.playAnimation()
            }
            2 -> {
                chestView.binding.prizeBars.visibility = View.VISIBLE
            }
            else -> {
                chestView.binding.prizeBars.visibility = View.GONE
            }
        }
    }
}
