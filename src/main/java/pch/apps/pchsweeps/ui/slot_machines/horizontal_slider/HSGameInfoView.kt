/*
 * Hosts a game-info panel, made of a round info section and a board, that is inflated from a
 * layout in the constructor. bindNavigation sends the board's forward and back navigation to the
 * given HSLeftViewInterface and marks the view initialized. getAnimationViews collects the round
 * info's animations plus the board. createAnimation builds one AnimatorSet that plays the round
 * info's tournament-end animation together with the board's end score animation, and the board
 * shows flips once the score animation ends.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.text.StringFormatter.animatorSetWithDelay
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.SlotMachineGameInfoBinding
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener

open class HSGameInfoView(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs, 0) {

    val binding: SlotMachineGameInfoBinding
    /**
     * Only bindNavigation sets this, so it stays false until navigation has been bound.
     */
    var isInitialized: Boolean = false
        private set

    init {

        val layoutInflater = LayoutInflater.from(context)
        val parentView = this
        val attachToRoot = false
        // The view is inflated against this parent for its layout params but not attached, then
        // added explicitly so the binding can bind to the inflated root.
        val view = layoutInflater.inflate(R.layout.slot_machine_game_info, parentView, attachToRoot)
        addView(view)

        binding = SlotMachineGameInfoBinding.bind(view)
    }

    fun bindNavigation(hslvi: HSLeftViewInterface, members: List<String>) {
        binding.roundInfo.initialize(hslvi, members)
        binding.board.bindNavigator(object : NavigationHandler {
            override fun navigateForward() {
                hslvi.onLeftViewClosed()
            }

            override fun goBack() {
                hslvi.goBack()
            }
        })
        isInitialized = true
    }

    open fun getAnimationViews(): List<pch.apps.pchsweeps.ui.animations.widgets.common.Animation> {
        val animationViews = arrayListOf<pch.apps.pchsweeps.ui.animations.widgets.common.Animation>()
        // When round info returns null, the list holds only the board.
        binding.roundInfo.getAnimationViews()?.let {
            animationViews.addAll(it)
        }
        animationViews.add(binding.board)
        return animationViews
    }

    /** Hides the round info; showing pause info makes it visible again. */
    fun hideInfo() {
        binding.roundInfo.visibility = View.GONE
    }

    /** Hides the round info's pause, round end and tournament end screens. */
    fun resetInfo() {
        binding.roundInfo.hideViews()
    }

    //region Animation
    fun createAnimation(tournamentConfigId: Int,
                        userPosition: Int,
                        userScore: Int,
                        winnerScore: Int,
                        multiplier: Int,
                        multiplierAreabet: String): AnimatorSet {
        val delay = 15000L
        // With the 15000 ms base, round info and the score animation both wait 9000 ms, and the
        // board's end animation is also passed 6000 ms (delay * 0.4).
        val roundInfoDelay = (delay * 0.6f).toLong()
        val scoreDelay = roundInfoDelay

        val animatorSet = animatorSetWithDelay(0)
        // Each argument goes to a parameter with a different name, for example userPosition as
        // subtotalScore; userScore is not passed here but goes to the board below.
        animatorSet.playTogether(binding.roundInfo.createTournamentEndAnimation(roundInfoDelay,

                finishedRound = tournamentConfigId,
                subtotalScore = userPosition,
                tempSealScore = winnerScore,
                lastPrize = multiplier,
                lastExpires = multiplierAreabet
        ))

        val scoreAnimation = binding.board.createEndAnimation(userScore, (delay * 0.4f).toLong(), scoreDelay)
        scoreAnimation.addListener(object : SimpleEndAnimatorListener() {
            override fun onAnimationFinished(animator: Animator?) {
                // Flips appear only after the score animation finishes, with a 3000 ms auto-flip
                // delay.
                binding.board.showFlips(autoFlipDelay = 3 * 1000)
            }
        })
        // Both playTogether calls add to the same set without ordering, so round info and the
        // score animation start at the same moment.
        animatorSet.playTogether(scoreAnimation)
        return animatorSet

    }
    //endregion Animation
}
