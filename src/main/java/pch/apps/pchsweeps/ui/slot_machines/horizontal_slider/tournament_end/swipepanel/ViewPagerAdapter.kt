/*
 * Serves four pages that are created once in the constructor and kept in a fixed list.
 * instantiateItem adds the stored view and returns that same view as the page key, which
 * isViewFromObject matches by identity. destroyItem only detaches the view, so a page re-added
 * later keeps its state.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.tournament_end.swipepanel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

import pch.apps.pchsweeps.databinding.SlotMachineTournamentEndAlltimeTotalsBinding
import pch.apps.pchsweeps.databinding.SlotMachineTournamentEndLeaderboardBinding

/**
 * The tournament end swipe panel's pages, built once and kept: the tokens reward (the first
 * page), the leaderboard, the winners (the third) and the all-time totals.
 */
class ViewPagerAdapter(context: Context) : PagerAdapter() {
    /**
     * These two pages are also kept as fields so callers can reach them directly.
     */
    val tokensRewardView = TokensRewardView(context)
    val winnersView = WinnersView(context)
    private val pages: List<View> = listOf(
        tokensRewardView,
        SlotMachineTournamentEndLeaderboardBinding.inflate(LayoutInflater.from(context)).root,
        winnersView,
        SlotMachineTournamentEndAlltimeTotalsBinding.inflate(LayoutInflater.from(context)).root
    )

    /**
     * Always 4.
     */
    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    /**
     * The page must have no parent here, which holds because destroyItem removed it before it
     * comes back.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
