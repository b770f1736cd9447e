/*
 * Handles three dashboard clicks by kind: kind 0 moves the carousel back one page, kind 1 moves it
 * forward one page, and any other kind opens the subscreen; kinds 0 and 1 do nothing while the
 * binding is null.
 */
package app.dashboard.listeners

import android.view.View
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.dashboard.DashboardFragment

class DashboardPageClickListener(
    val fragment: DashboardFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = this.fragment
                val binding = fragment.binding
                if (binding != null) {
                    val currentItem = binding.viewPager.currentItem
                    // Page 0 has no previous page, so the click is ignored there.
                    if (currentItem > 0) {
                        // isDataLoaded is true only while scrollCarouselTo runs and is reset right
                        // after it returns.
                        fragment.isDataLoaded = true
                        // sound resource id
                        fragment.mSoundPlayer.playSound(R.raw.dashboard_carousel_swipe)
                        fragment.scrollCarouselTo(currentItem - 1, true)
                        fragment.isDataLoaded = false
                    }
                }
            }
            1 -> {
                val fragment2 = this.fragment
                val binding2 = fragment2.binding
                if (binding2 != null) {
                    val currentItem2 = binding2.viewPager.currentItem
                    // With 5 pages the last index is 4, so a click on page 4 is ignored; a null
                    // adapter gives a bound of -1 and blocks every forward step.
                    if (currentItem2 < ((fragment2.pagerAdapter?.getCount()) ?: 0) - 1) {
                        fragment2.isDataLoaded = true
                        fragment2.mSoundPlayer.playSound(R.raw.dashboard_carousel_swipe)
                        fragment2.scrollCarouselTo(currentItem2 + 1, true)
                        fragment2.isDataLoaded = false
                    }
                }
            }
            else -> {
                val fragment3 = this.fragment
                // The subscreen opens only while no path is executing.
                if (!fragment3.isExecutingPath()) {
                    fragment3.mainActivity?.showSubscreen()
                }
            }
        }
    }
}
