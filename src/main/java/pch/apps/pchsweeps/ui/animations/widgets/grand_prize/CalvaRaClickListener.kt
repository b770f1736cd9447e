/*
 * Sends a click to one of several grand-prize widgets. The kind given at construction picks how
 * the target view is cast and which call it receives: 0 animates a CalvaRaAnimation out, 1 closes
 * past winners, 2 runs the hero-view flow, 3 continues winners processing, and any other value
 * continues a WinnersSign. For the hero view, the click disables the prize button and may log
 * analytics. It then slides the button off, or skips the slide, and HeroPageSwitchListener
 * receives the end.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup

import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener

/**
 * kind must match the real class of target; on a mismatch the cast in onClick throws
 * ClassCastException.
 */
class CalvaRaClickListener(
    val target: ViewGroup,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            DEFAULT_INDEX -> (target as CalvaRaAnimation).animateOut()
            HERO_VIEW_INDEX -> handleClickForHeroView()
            WINNERS_PROCESSING_INDEX -> (target as WinnersProcessing).listener?.onContinue()
            PAST_WINNERS_INDEX -> (target as CalvaRaPastWinners).listener?.onClose()
            else -> (target as WinnersSign).listener?.onContinue()
        }
    }

    private fun handleClickForHeroView() {
        val heroView = target as HeroView
        val binding = heroView.binding

        // A disabled prize button means a hero click is already under way; this click turns it off
        // before any animation starts.
        if (!binding.prizeButton.isEnabled) {
            return  // prevent double clicks
        }

        // The more-info click is logged only from the first pager page, and only when both
        // the listener and the title are set.
        if (binding.heroPager.currentItem == 0) {
            heroView.analyticsListener?.let { listener ->
                heroView.title?.let { heroId ->
                    listener.onCalvaRaSwivelMoreInfo(heroId)
                }
            }
        }

        val listener: SimpleEndAnimatorListener = HeroPageSwitchListener(heroView)

        with(binding.prizeButton) {
            isEnabled = false
            // With no hide duration, the end listener runs at once with no animator, skipping the
            // slide.
            if (hideDuration == 0L) {
                listener.onAnimationFinished(null)
            } else {
                // With left 200, right 300 and width 100, dest is 400, so the button's left edge
                // moves to 600, past where its right edge was.
                val dest = ((this.right) + this.width).toFloat()
                val anim = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, dest)
                anim.duration = this.hideDuration
                anim.addListener(listener)
                anim.start()
            }
        }
    }

    /**
     * The numbers are not in branch order, and any value outside 0 to 3 falls to the WinnersSign
     * branch.
     */
    companion object {
        private const val DEFAULT_INDEX = 0

        const val HERO_VIEW_INDEX = 2
        const val WINNERS_PROCESSING_INDEX = 3
        const val PAST_WINNERS_INDEX = 1
    }
}
