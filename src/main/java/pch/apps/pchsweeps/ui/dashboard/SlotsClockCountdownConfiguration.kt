/*
 * Sets up the slots tile clock to count down the data's time left until midnight. The timer hands
 * its tile holder to the fragment and tells the presenter when it finishes.
 */
package pch.apps.pchsweeps.ui.dashboard

import androidx.recyclerview.widget.RecyclerView
import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountdown
import pch.apps.libraries.ui.widgets.clock_countdown.SimpleClockCountdownConfiguration
import pch.apps.pchsweeps.mvp.domain.services.slot_machines.SlotsTileData
import pch.apps.pchsweeps.ui.dashboard.tile.SlotsTileHolder

internal class SlotsClockCountdownConfiguration(
    private val data: SlotsTileData?,
    private val fragment: DashboardFragment
) : SimpleClockCountdownConfiguration() {
    /**
     * Declared as a getter, so each read builds a new listener object.
     */
    override val timerListener: ClockCountdown.OnClockTimerListener get() {
        return object : ClockCountdown.OnClockTimerListener {
            override fun bindParentHolder(parentHolder: RecyclerView.ViewHolder?) {
                // Holders of any other type are ignored, which leaves fragment.slotsTileHolder
                // unchanged.
                if (parentHolder is SlotsTileHolder) {
                    fragment.slotsTileHolder = parentHolder
                }
            }

            override fun onTimerFinished() {
                fragment.dashboardPresenter.handleTimerFinished()
            }

            override fun onNotification() {
            }
        }
    }

    override val durationMillis: Long get() {
        // data must be non-null whenever the duration is read.
        return data!!.remainingTimeToMidnight
    }
}
