package pch.apps.libraries.slotcommons.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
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

    /** How many games the tournament has; the progress is kept within it. */
    var mTotalGames = 7

    init {
        binding = SlotsHomePageTournamentProgressBinding.inflate(LayoutInflater.from(context), this)

        // Drops extra font padding so the title text sits closer to its bounds.
        binding.slotsHomeGameProgressTitle.includeFontPadding = false
    }

    /**
     * Marks the games before progress complete and the one at progress current; animate makes the
     * current game active, which shows the prize on the first. The tiles are drawn again once the
     * tracker is laid out, when its width is known.
     */
    fun updateProgress(progress: Int, animate: Boolean) {
        this.progress = progress.coerceIn(initialState, mTotalGames)
        val adapter = gameProgressAdapter
        if (adapter == null) {
            if (binding.gameTracker.width == 0) {
                binding.gameTracker.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        if (gameProgressAdapter == null) updateProgress(this@TournamentProgressView.progress, animate)
                    }
                })
                return
            }
            binding.gameTracker.layoutManager = NonVerticalGridLayoutManager(context)
            val newAdapter = GameProgressRVAdapter(animate, true, this.progress, binding.gameTracker.width)
            gameProgressAdapter = newAdapter
            binding.gameTracker.adapter = newAdapter
        } else {
            adapter.active = animate
            adapter.progress = this.progress
        }
        binding.gameTracker.viewTreeObserver.addOnGlobalLayoutListener(GameTrackerLayoutListener(this))
    }
}
