package pch.apps.libraries.slotcommons.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import pch.apps.libraries.slotcommons.R
import pch.apps.libraries.slotcommons.databinding.SlotsHomePageTournamentProgressBinding
import pch.apps.libraries.slotcommons.home.game_progress.GameProgressRVAdapter

/**
 * Relative layout for tournament progress; binding and adapter are internal so a layout listener
 * in this module can reach them.
 */
class TournamentProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    internal val binding: SlotsHomePageTournamentProgressBinding
    internal var gameProgressAdapter: GameProgressRVAdapter? = null

    companion object {
        const val initialState = 0
    }

    private var progress: Int = initialState

    init {
        binding = SlotsHomePageTournamentProgressBinding.inflate(LayoutInflater.from(context), this)

        // Drops extra font padding so the title text sits closer to its bounds.
        binding.slotsHomeGameProgressTitle.includeFontPadding = false
    }
}
