package app.ui.slider

import android.view.View
import pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider.BottomSliderContainerLayout

/**
 * [View.OnClickListener] that moves the bottom slider
 * to the previous or the next page.
 */
internal class BottomSliderClickListener(
    private val layout: BottomSliderContainerLayout,
    private val type: Int
) : View.OnClickListener {

    /**
     * Any type other than 0 moves forward.
     */
    override fun onClick(view: View) = when (type) {
        0 -> layout.binding.run {
            // Stops at the first page, so a back click there does nothing.
            if (viewPager.currentItem != 0)
                viewPager.currentItem = viewPager.currentItem - 1
        }
        else -> layout.binding.run {
            // 4 is the index of the last page
            if (viewPager.currentItem != 4)
                // Stops at index 4; pages past that are never reached by clicking.
                viewPager.currentItem = viewPager.currentItem + 1
        }
    }
}
