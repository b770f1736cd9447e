/*
 * Moves a WinnersSectionView pager back one page on click, then dims and disables the left arrow
 * at index 0 and re-enables the right arrow.
 */
package app.winners.paging

import android.view.View

import pch.apps.pchsweeps.ui.fenravio.winners_section.WinnersSectionView

class PreviousPageListener(
    private val section: WinnersSectionView,
    private val pageCount: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        section.apply {
            // Nothing here stops the index at zero; the left arrow, disabled once index 0 is
            // reached, keeps it from going negative.
            selectedIndex--
            binding.pager.setCurrentItem(selectedIndex, true)
            updateSelectedWinnerText()

            if (selectedIndex == 0) {
                with(binding.leftArrow) {
                    isEnabled = false
                    alpha = 0.2f
                }
            }

            if (pageCount > 1) {
                with(binding.rightArrow) {
                    isEnabled = true
                    alpha = 1.0f
                }
            }
        }
    }
}
