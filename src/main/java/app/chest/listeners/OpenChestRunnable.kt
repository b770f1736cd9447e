package app.chest.listeners

import android.view.View
import pch.apps.pchsweeps.ui.treasure_chest.OpenChestView

/**
 * Runs one of four UI steps picked by action: 0 sets up the bottom bar views, 1 calls e() on the
 * lottie animation, 2 shows the prize holder, any other value hides it.
 */
class OpenChestRunnable(
    private val chestView: OpenChestView,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> OpenChestView.setUpBottomBarViews(chestView)
            1 -> {
                chestView.binding.chestAnimation.playAnimation()
            }
            2 -> {
                chestView.binding.prizeBars.generatePrizes.holder.visibility = View.VISIBLE
            }
            else -> {
                chestView.binding.prizeBars.generatePrizes.holder.visibility = View.GONE
            }
        }
    }
}
