/*
 * Places the burst view at half its own width and height plus the given offsets when run.
 */
package app.chest.listeners

import pch.apps.pchsweeps.ui.common.StarBurstRemixView

class CenterPositionRunnable(
    private val burstView: StarBurstRemixView,
    private val offsetX: Float,
    private val offsetY: Float
) : Runnable {
    override fun run() {
        burstView.x = burstView.width / 2.0f + offsetX
        burstView.y = burstView.height / 2.0f + offsetY
    }
}
