/*
 * Tournament totals page of the bottom slider: when made active it starts its score box flip
 * animation, set for three seconds ahead, and it has no list adapter.
 */
package pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider

import android.content.Context
import android.view.LayoutInflater

import java.util.Calendar

import pch.apps.pchsweeps.databinding.SlotsHomePageSliderTournamentTotalsBinding

class TournamentTotalsView(context: Context) : BottomSliderContentView(context) {
    lateinit var binding: SlotsHomePageSliderTournamentTotalsBinding
        private set

    init {
        // Lets child views draw outside this page's bounds.
        clipChildren = false
    }

    override fun inflateContent(context: Context, root: BottomSliderContentView) {
        binding =
            SlotsHomePageSliderTournamentTotalsBinding.inflate(LayoutInflater.from(context), root)
    }

    public override fun setupRecyclerAdapter() {
        //no-op
    }

    /**
     * Passing false does nothing, so this method never stops an animation that is already running.
     */
    override fun setActive(isActive: Boolean) {
        if (isActive) {
            //This rigs up a future calendar time at which to flip
            val futureCalendar = Calendar.getInstance()
            // The flip time is now plus 3000 ms.
            futureCalendar.timeInMillis =
                Calendar.getInstance().timeInMillis + 3000

            val futureDate = futureCalendar.time

            binding.scoreBox.startFlipAnimation(futureDate)
        }
    }
}
