package pch.apps.libraries.slotcommons.home.hero

import androidx.viewpager.widget.ViewPager

/**
 * A page change listener that moves the pager back to the middle when it reaches either end,
 * and otherwise updates the tracker.
 */
internal class HeroViewPageChangeListener(
    private val heroView: HeroView,
    private val bannerCount: Int
) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // This throws if no adapter has been set before a page is selected.
        val adapter = heroView.pagerAdapter!!
        // The first and last pages would stop further swiping, so landing on either jumps back
        // near the middle.
        if (position == adapter.count - 1 || position == 0) {
            // Switch to the "middle".
            // Keep the middle switch such that it is a multiple of the actual list.
            heroView.pagerAdapter?.also {
                val count = it.count
                val middle = count / 2
                // count is urls.size * 100, so the middle is already a multiple of the list size.
                // For example, 3 urls give count 300 and index 150, which shows url 0.
                val listMiddleIndex = middle - (middle % it.urls.size)
                heroView.binding.pager.currentItem = listMiddleIndex
            }

            /**
             * Exit here!
             * The page listener will be re-triggered with the new position.
             */
            return
        }

        // This lines up with the url index only when bannerCount equals urls.size.
        val pageIndex = position % bannerCount

        // Update the tracker and restart the auto scroll.
        with(heroView) {
            harveyBalls.setSelectedIndex(pageIndex)
            if (autoScroll) {
                val handler = handler
                val autoScrollRunnable = autoScrollRunnable
                handler.removeCallbacks(autoScrollRunnable)
                handler.postDelayed(autoScrollRunnable, 3000L)
            }
        }
    }
}
