package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.tournament_end.swipepanel

import android.animation.AnimatorSet
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import pch.apps.libraries.slotcommons.component.TokenEarnedAnimationListener
import pch.apps.pchsweeps.databinding.SlotMachineTournamentEndTokensRewardBinding

/**
 * The swipe panel's first page: the sealed score box that counts the tokens earned.
 */
class TokensRewardView(context: Context) : FrameLayout(context) {
    val binding: SlotMachineTournamentEndTokensRewardBinding =
        SlotMachineTournamentEndTokensRewardBinding.inflate(LayoutInflater.from(context), this, true)

    /** The box counts up to tokens over duration (ms); the listener hears the token animation. */
    fun startAnimation(duration: Long, tokens: Int, listener: TokenEarnedAnimationListener?): AnimatorSet {
        return binding.sealedScoreBox.createScoreAnimation(duration, 0L, tokens, listener)
    }
}
