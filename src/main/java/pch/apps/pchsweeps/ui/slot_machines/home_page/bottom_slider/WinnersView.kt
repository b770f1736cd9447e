/*
 * Fills a bottom-slider page with two winners widgets inflated from a layout, and starts or stops
 * their animations together when the page becomes active or inactive.
 */
package pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider

import android.content.Context
import android.view.LayoutInflater
import java.util.Calendar
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.SlotsHomePageSliderWinnersBinding

class WinnersView(context: Context) : BottomSliderContentView(context) {

    lateinit var binding: SlotsHomePageSliderWinnersBinding

    override fun setupRecyclerAdapter() {

    }

    override fun setActive(active: Boolean) {
        val calendar = Calendar.getInstance()
        // Both widgets get the same start time, three seconds from now, so activating at
        // 12:00:00.000 schedules both for 12:00:03.000.
        calendar.timeInMillis = Calendar.getInstance().timeInMillis + 3 * 1000
        if (active) {
            binding.secondWinners.setupAnimations(calendar.time)
            binding.firstWinners.setupAnimations(calendar.time)
        }
        // This also runs on deactivation, so the animations are switched off without being given
        // new start times.
        binding.secondWinners.setAnimationEnabled(active)
        binding.firstWinners.setAnimationEnabled(active)
    }

    override fun inflateContent(context: Context, root: BottomSliderContentView) {
        LayoutInflater.from(context).inflate(R.layout.slots_home_page_slider_winners, root)
        binding = SlotsHomePageSliderWinnersBinding.bind(root)
    }
}
