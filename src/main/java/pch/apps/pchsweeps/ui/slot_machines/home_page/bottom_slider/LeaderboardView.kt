/*
 * Leaderboard page of the bottom slider: it inflates its layout into itself, shows scores through
 * a ScoresRVAdapter and ignores any change to its active state.
 */
package pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider

import android.content.Context
import android.view.LayoutInflater

import pch.apps.pchsweeps.databinding.SlotsHomePageSliderLeaderboardBinding

class LeaderboardView(context: Context) : BottomSliderContentView(context) {
    var scoresAdapter: ScoresRVAdapter? = null
    lateinit var binding: SlotsHomePageSliderLeaderboardBinding

    override fun inflateContent(context: Context, root: BottomSliderContentView) {
        // Passing root attaches the inflated views directly to this page.
        binding = SlotsHomePageSliderLeaderboardBinding.inflate(LayoutInflater.from(context), root)
    }

    override fun setActive(isActive: Boolean) {}

    override fun setupRecyclerAdapter() {
        // binding must already be inflated, because reading an unset lateinit throws. Each call
        // replaces the adapter.
        scoresAdapter = ScoresRVAdapter()
        binding.recyclerView.adapter = scoresAdapter
    }
}
