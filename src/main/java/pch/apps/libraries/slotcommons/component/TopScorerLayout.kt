/*
 * Shows one scoreboard entry inside a flip view as a rank-prefixed, length-limited name and a
 * score. bind fills the two text views that the inflated binding exposes through nameTextView and
 * scoreTextView, and hide hides only the name.
 */
package pch.apps.libraries.slotcommons.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import pch.apps.libraries.slotcommons.databinding.SlotsComponentTopScorerLayoutBinding
import pch.apps.libraries.ui.utils.StringUtils

/**
 * Inner view used on {@link TopScorersFlipView}.
 */
class TopScorerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), FlipView.InnerView {

    private val binding: SlotsComponentTopScorerLayoutBinding = SlotsComponentTopScorerLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    override val nameTextView: TextView
        get() = binding.leaderName

    override val scoreTextView: TextView
        get() = binding.leaderScoreValue

    override fun bind(values: ScoreboardItem, position: Int) {
        // Position -1 means no rank prefix; otherwise the zero-based position is shown one-based,
        // e.g. 0 gives "1. ".
        val positionString = if (position == -1) "" else "${(position + 1)}. "

        // The name is truncated with a limit of 15 before the rank prefix is joined to it.
        val winnerNameString = StringUtils.truncateName(15, values.name, false)

        val title = StringBuilder(positionString)
                .append(winnerNameString)
                .toString()

        nameTextView.text = title
        scoreTextView.text = values.score
    }

    override fun hide() {
        // Only the name line is hidden; the score stays visible.
        nameTextView.visibility = View.GONE
    }
}
