package pch.apps.pchsweeps.ui.treasure_chest

/**
 * Runs on the view's thread after the delay set in SylaNorEndListener.
 */
internal class SylaNorDelayRunnable(
    private val chestView: OpenChestView
): Runnable {
    override fun run() {
        chestView.afterPrizeBarAnimListener?.onDelayedDone()
    }
}
