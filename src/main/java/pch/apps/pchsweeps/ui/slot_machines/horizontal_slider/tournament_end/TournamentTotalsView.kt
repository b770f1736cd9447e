package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.tournament_end

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pch.apps.pchsweeps.databinding.SlotMachineTournamentEndTotalsBinding

/**
 * The tournament end board's totals: the double score box (and the score box) that BoardView
 * slides in; their scores shake once the board starts showing.
 */
class TournamentTotalsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    val binding: SlotMachineTournamentEndTotalsBinding =
        SlotMachineTournamentEndTotalsBinding.inflate(LayoutInflater.from(context), this, true)

    /** The shake of both totals, starting after startDelay (ms). */
    fun startAnimation(startDelay: Long): Animator {
        val set = AnimatorSet()
        set.startDelay = startDelay
        set.play(binding.doubleScoreBox.createScoreAnimator(SHAKE_DURATION))
        return set
    }

    companion object {
        private const val SHAKE_DURATION = 600L
    }
}
