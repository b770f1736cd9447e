/*
 * For each ready set, builds one AnimatorSet and starts it. The set runs four animations together:
 * the life feed's score animation for the reel, the round info's round-end animation with this
 * subscriber's values, the slider's sequence wrapped around the ready set, and the stars'
 * animator.
 */
package pch.apps.pchsweeps.ui.slot_machines

import android.animation.AnimatorSet
import pch.apps.pchsweeps.ui.dashboard.tracker.AsyncAnimatorSubscriber

internal class LeftSliderReelSubscriber(
    val sliderView: LeftSliderView,
    val reel: Int,
    val row: Int,
    val column: Int,
    val payout: Int,
    val label: String,
    val animated: Boolean
) : AsyncAnimatorSubscriber {

    override fun onAnimatorSetReady(readySet: AnimatorSet) {
        val payout = this.payout
        val label = this.label

        val tallySet = AnimatorSet()
        tallySet.playTogether(
            sliderView.binding.lifeFeedView.createScoreAnimation(
                reel
            )
        )
        val projection = sliderView.binding.gameInfoView
        val scoreAnimator = projection.binding.roundInfo.createRoundEndAnimation(
            4239L, reel, row, column, payout, label,
            animated
        )
        val scrollAnimator = sliderView.createSequenceAnimator(
            3454L,
            readySet
        )
        val logoAnimator = projection.binding.roundInfo.binding.logoView.logoBinding.starsView.createAnimator(
            2040L, 13345L
        )
        // Each playTogether call adds its animators without ordering them, so all four start
        // together.
        tallySet.playTogether(scoreAnimator)
        tallySet.playTogether(scrollAnimator)
        tallySet.playTogether(logoAnimator)
        tallySet.start()
    }
}
