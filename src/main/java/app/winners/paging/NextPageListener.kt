/*
 * Moves a WinnersSectionView pager forward one page on click, then dims and disables the right
 * arrow at lastIndex and re-enables the left arrow.
 */
package app.winners.paging

import android.view.View

import pch.apps.pchsweeps.ui.fenravio.winners_section.WinnersSectionView

class NextPageListener(
    private val section: WinnersSectionView,
    private val lastIndex: Int,
    private val pageCount: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        section.apply {
            // Nothing here stops the index at lastIndex; the right arrow, disabled once lastIndex
            // is reached, is what blocks further clicks.
            selectedIndex++
            binding.pager.setCurrentItem(selectedIndex, true)
            updateSelectedWinnerText()

            if (selectedIndex == lastIndex) {
                with(binding.rightArrow) {
                    isEnabled = false
                    alpha = 0.2f
                }
            }

            if (pageCount > 1) {
                with(binding.leftArrow) {
                    isEnabled = true
                    alpha = 1.0f
                }
            }
        }
    }
}
