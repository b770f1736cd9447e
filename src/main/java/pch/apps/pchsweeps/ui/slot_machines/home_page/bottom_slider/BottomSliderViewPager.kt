/*
 * Holds the four bottom-slider pages as fixed views created along with the pager and shows them
 * through an inner adapter in this order: tournament totals, leaderboard, winners, all-time
 * totals. onPageSelected uses the same positions to make the tournament totals page active only at
 * 0 and the winners page active only at 2. BottomSliderView reads the page fields and the
 * scalesApplied flag directly. setPlayButtonListener hands one play callback to every page.
 */
package pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class BottomSliderViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {
    val tournamentTotals = TournamentTotalsView(context)
    val leaderboard = LeaderboardView(context)
    val allTimeTotals = AllTimeTotalsView(context)
    val winners = WinnersView(context)

    private val adapter: BottomSliderPagerAdapter
    /**
     * BottomSliderView sets this flag on the first swipe fraction, so the page target scales are
     * applied only once.
     */
    var scalesApplied = false

    init {
        // With four pages, a limit of 4 keeps every page within range of any current item, so
        // paging never drops one.
        offscreenPageLimit = 4
        adapter = BottomSliderPagerAdapter()
        setAdapter(adapter)
        currentItem = 0
    }

    /**
     * This is not a ViewPager override. BottomSliderView calls it with the container's current
     * page, and positions 1, 3 and any others turn off both pages.
     */
    fun onPageSelected(newPosition: Int) {
        val tournamentContainer = tournamentTotals
        val winnersContainer = winners
        //only the tournament totals and winners pages are toggled:
        //the selected one is set active, the other inactive
        when (newPosition) {
            0 -> {
                setContentActive(winnersContainer, false)
                setContentActive(tournamentContainer, true)
            }

            1 -> {
                setContentActive(winnersContainer, false)
                setContentActive(tournamentContainer, false)
            }

            2 -> {
                setContentActive(winnersContainer, true)
                setContentActive(tournamentContainer, false)
            }

            3 -> {
                setContentActive(winnersContainer, false)
                setContentActive(tournamentContainer, false)
            }

            else -> {
                setContentActive(winnersContainer, false)
                setContentActive(tournamentContainer, false)
            }
        }
    }

    fun setPlayButtonListener(buttonInterface: PlayButtonInterface) {
        tournamentTotals.setButtonInterface(buttonInterface)
        leaderboard.setButtonInterface(buttonInterface)
        winners.setButtonInterface(buttonInterface)
        allTimeTotals.setButtonInterface(buttonInterface)
    }

    inner class BottomSliderPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            // The fixed count must match the positions handled by instantiateItem and
            // onPageSelected.
            return 4
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // The pages act as their own keys, because instantiateItem returns the view itself.
            return view == `object`
        }

        /**
         * Returns the prebuilt instance for the position instead of creating a new view.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val layout = when (position) {
                0 -> tournamentTotals
                1 -> leaderboard
                2 -> winners
                3 -> allTimeTotals
                else -> allTimeTotals
            }
            container.addView(layout)
            return layout
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    companion object {
        /**
         * A null view is ignored.
         */
        fun setContentActive(view: BottomSliderContentView?, isActive: Boolean) {
            view?.setActive(isActive)
        }
    }
}
