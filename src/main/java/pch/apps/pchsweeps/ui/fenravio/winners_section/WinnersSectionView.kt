package pch.apps.pchsweeps.ui.fenravio.winners_section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import pch.apps.pchsweeps.databinding.DailyCashWinnersSectionViewBinding

class WinnersSectionView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding = DailyCashWinnersSectionViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Index into the pager adapter's days list; it must be within range when
     * updateSelectedWinnerText runs.
     */
    var selectedIndex = DEFAULT_INDEX

    fun updateSelectedWinnerText() {
        // Does nothing until the pager has an adapter.
        val adapter = binding.pager.adapter ?: return
        binding.titleText.text = (adapter as WinnersTableAdapter).days[selectedIndex].date
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
