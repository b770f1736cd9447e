/*
 * A constraint-layout section that pages through days of winners. setWinners installs a table
 * adapter on the pager, keeps selectedIndex in step with the selected page, and shows that day's
 * date in the title. The arrow buttons move the pager relative to selectedIndex, and each page
 * change refreshes the title.
 */
package pch.apps.pchsweeps.ui.fenravio.winners_section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import pch.apps.pchsweeps.databinding.DailyCashWinnersSectionViewBinding
import pch.apps.pchsweeps.ui.fenravio.winners_section.model.DailyWinners

class WinnersSectionView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding = DailyCashWinnersSectionViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    var selectedIndex = DEFAULT_INDEX

    fun updateSelectedWinnerText() {
        val adapter = binding.pager.adapter ?: return
        // Reads the adapter's days at selectedIndex, so an empty list would throw
        // IndexOutOfBoundsException here.
        binding.titleText.text = (adapter as WinnersTableAdapter).days[selectedIndex].date
    }

    /**
     * One pager page per day of winners, titled with the selected day's date; the arrows step
     * through the days, and a day without winners offers onBackToLobby.
     */
    @Suppress("UNCHECKED_CAST")
    fun setWinners(winners: ArrayList<*>, secondaryColor: String, onBackToLobby: () -> Unit) {
        binding.pager.adapter = WinnersTableAdapter(secondaryColor, winners as ArrayList<DailyWinners>, onBackToLobby)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedIndex = position
                updateSelectedWinnerText()
            }
        })
        // ViewPager2 clamps the requested page into its range, so pressing left on page 0 or right
        // on the last page leaves the pager where it is.
        binding.leftArrow.setOnClickListener { binding.pager.currentItem = selectedIndex - 1 }
        binding.rightArrow.setOnClickListener { binding.pager.currentItem = selectedIndex + 1 }
        if (winners.isNotEmpty()) updateSelectedWinnerText()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
