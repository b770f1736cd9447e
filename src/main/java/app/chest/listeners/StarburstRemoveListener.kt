/*
 * Removes the starburst view from the chest view once the starburst reports that it is complete.
 */
package app.chest.listeners

import pch.apps.pchsweeps.ui.common.StarBurstRemixView
import pch.apps.pchsweeps.ui.treasure_chest.OpenChestView

class StarburstRemoveListener(
    private val chestView: OpenChestView,
    private val burstView: StarBurstRemixView
) : StarBurstRemixView.StarburstCompleteListener {
    override fun onStarburstComplete() {
        chestView.removeView(burstView)
    }
}
