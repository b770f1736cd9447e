/*
 * Fills a winner row inflated from ItemComponentBoxListBinding for use inside a flip view. bind
 * writes a rank-prefixed, length-limited name and the score into the two text views exposed
 * through nameTextView and scoreTextView.
 */
package pch.apps.libraries.slotcommons.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import pch.apps.libraries.slotcommons.databinding.ItemComponentBoxListBinding
import pch.apps.libraries.ui.utils.StringUtils

/**
 * Inner view based on {@link ItemComponentBoxListBinding} used on {@link WinnersFlipView}.
 */
class WinnerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), FlipView.InnerView {

    private val binding: ItemComponentBoxListBinding = ItemComponentBoxListBinding.inflate(LayoutInflater.from(context), this, true)

    override val nameTextView: TextView
        get() = binding.playerName

    override val scoreTextView: TextView
        get() = binding.playerScore

    override fun bind(values: ScoreboardItem, position: Int) {
        // Position -1 means no rank prefix; otherwise the zero-based position is shown one-based,
        // e.g. 2 gives "3. ".
        val positionString = if (position == -1) "" else "${(position + 1)}. "

        val winnerNameString = StringUtils.truncateName(15, values.name, false)

        val title = StringBuilder(positionString)
                .append(winnerNameString)
                .toString()

        nameTextView.text = title
        scoreTextView.text = values.score
    }

    /**
     * Does nothing, so this row stays fully visible when the flip view asks it to hide.
     */
    override fun hide() {}
}
