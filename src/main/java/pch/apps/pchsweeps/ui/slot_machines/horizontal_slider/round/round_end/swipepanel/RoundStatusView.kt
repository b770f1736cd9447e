package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.round_end.swipepanel

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import pch.apps.libraries.slotcommons.component.TokenEarnedAnimationListener
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchsweeps.databinding.SlotMachineRoundEndRoundStatusBinding
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.tournament_end.swipepanel.SwipePanelView

/**
 * The swipe panel of a round's or the tournament's end with the round's status laid over it: the
 * round's score, the sealed score and the prize with the tokens earned. RoundInfoView builds its
 * end animations here and scales the status away through [binding].
 */
class RoundStatusView(context: Context, attrs: AttributeSet?) : SwipePanelView(context, attrs) {

    val binding: SlotMachineRoundEndRoundStatusBinding =
        SlotMachineRoundEndRoundStatusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shows the round's status, then slides the panel in; the token reward counts lastPrize
     * tokens and reports to [listener].
     */
    fun createRoundEndAnimation(
        duration: Long,
        subtotalScore: Int,
        tempSealScore: Int,
        lastPrize: Int,
        lastExpires: String,
        listener: TokenEarnedAnimationListener
    ): AnimatorSet {
        showStatus(subtotalScore, tempSealScore, lastPrize, lastExpires)
        return createSwipeAnimation(duration, lastPrize, listener)
    }

    /** As the round's end; the token reward's events change nothing else at the tournament's end (the box needs a listener). */
    fun createTournamentEndAnimation(
        duration: Long,
        subtotalScore: Int,
        tempSealScore: Int,
        lastPrize: Int,
        lastExpires: String
    ): AnimatorSet {
        showStatus(subtotalScore, tempSealScore, lastPrize, lastExpires)
        return createSwipeAnimation(duration, lastPrize, object : TokenEarnedAnimationListener {
            override fun onTokenAnimationStart() {}
            override fun onTokenAnimationEnd() {}
            override fun onTokenAnimationReset() {}
        })
    }

    private fun showStatus(subtotalScore: Int, tempSealScore: Int, lastPrize: Int, lastExpires: String) {
        binding.scoreBox.setScore(StringUtils.formatNumber(subtotalScore.toLong()))
        binding.sealedScoreBox.setScore(StringUtils.formatNumber(tempSealScore.toLong()))
        binding.sealedScoreBox.binding.popUpMessage.setPriceAndTokens(lastExpires, StringUtils.formatNumber(lastPrize.toLong()))
    }
}
