package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.tournament_end

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.text.StringFormatter.animatorSetWithDelay
import pch.apps.libraries.slotcommons.component.TokenEarnedAnimationListener
import pch.apps.libraries.ui.common.SimpleStartAnimatorListener
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.SlotMachineTournamentEndBoardBinding
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.NavigationHandler
import java.util.Date

open class BoardView : Animation {

    private val binding = SlotMachineTournamentEndBoardBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes)

    final override fun startAnimation() = Unit

    override fun getSoundResourceIds(): IntArray {
        return intArrayOf(
            R.raw.board_label,
            R.raw.token_stamp,
            R.raw.token_bounce,
            R.raw.token_whoosh
        )
    }

    /**
     * Creates animation to display this item.
     *
     * @param duration how long the animation lasts
     * @param startDelay how much time to pass before starting the whole animation - set to 0 if do not want a delay
     * @return animation of appearing item
     */
    fun createEndAnimation(msgCount: Int, duration: Long, startDelay: Long): AnimatorSet {
        val fullAnimation = animatorSetWithDelay(startDelay)

        val durationLong = duration.toFloat()
        // The slide-ins get 11% of the total as their own duration, e.g. 1000 ms gives 110 ms.
        val startDelayTransition = (durationLong * 0.11f).toLong()

        val switchMono = AnimatorSet()

        val boardShowAnimation = createSlideAnimation(binding.totals, true, startDelayTransition)
        boardShowAnimation.addListener(
            object : SimpleStartAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    // The board is made visible only when its slide-in starts, so it never shows
                    // at rest before the motion begins.
                    visibility = View.VISIBLE
                    playSound(R.raw.board_label)
                }
            }
        )
        // The board and the swipe panel slide in from opposite sides at the same time.
        switchMono.playTogether(boardShowAnimation)

        switchMono.playTogether(createSlideAnimation(binding.swipePanel, false, startDelayTransition))
        fullAnimation.playTogether(switchMono)

        val boxView = binding.totals
        // Started with the same delay as the slide-ins, so the totals box animates while it is
        // still sliding into place.
        val atStartOfToken = boxView.startAnimation(startDelayTransition)
        fullAnimation.playTogether(atStartOfToken)

        // The swipe panel receives the full duration, so it sets the overall length of the end
        // animation; msgCount is passed on unchanged.
        fullAnimation.playTogether(
            binding.swipePanel.createSwipeAnimation(
                (durationLong * 1f).toLong(),
                msgCount,
                soundInteraction = object : TokenEarnedAnimationListener {
                    override fun onTokenAnimationStart() {
                        playSound(R.raw.token_stamp)
                    }

                    override fun onTokenAnimationEnd() {
                        playSound(R.raw.token_bounce)
                    }

                    override fun onTokenAnimationReset() {
                        playSound(R.raw.token_whoosh)
                    }
                }
            )
        )

        return fullAnimation
    }

    /**
     * Creates animation that slides the view into place with a small bounce.
     *
     * @param view view to be translated
     * @param hide true to slide in from the left, false to slide in from the right
     * @param duration how long the animation lasts
     * @return animation of sliding the view in
     */
    fun createSlideAnimation(
        view: FrameLayout,
        hide: Boolean,
        duration: Long,
    ): AnimatorSet {
        // -1 starts the view one width to the left and bounces it left; 1 does both on the right.
        val direction: Int = if (hide) -1 else 1
        val xBounceValue = resources.getDimension(R.dimen.view_12dp) * direction

        val durationFloat = duration.toFloat()
        // The three phases take 67%, 20% and 13% of the duration, which add up to 100%. With 110
        // ms that gives 73, 22 and 14 ms.
        val startDelayBounce = (durationFloat * 0.67f).toLong()
        val startDelayEnd = (durationFloat * 0.2f).toLong()

        // The start value is read from view.width when the animation is built. If the view has not
        // been laid out yet, the width is 0 and there is no slide, only the bounce.
        val startAnimatePositionView = ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_X,
            view.width.toFloat() * direction,
            DEFAULT_LEFT_POSITION
        )
        startAnimatePositionView.duration = startDelayBounce

        val bounce = ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_X,
            DEFAULT_LEFT_POSITION,
            xBounceValue
        )
        bounce.duration = startDelayEnd
        val endAnimatePositionView = ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_X,
            xBounceValue,
            DEFAULT_LEFT_POSITION
        )
        endAnimatePositionView.duration = (durationFloat * 0.13f).toLong()

        val toRight = AnimatorSet()
        // The steps run in order: slide to rest, overshoot by 12dp, then settle back at rest.
        toRight.playSequentially(startAnimatePositionView, bounce, endAnimatePositionView)
        toRight.startDelay = DEFAULT_START_DELAY

        return toRight
    }

    /** The swipe panel's arrows navigate through navigator. */
    fun bindNavigator(navigator: NavigationHandler) {
        binding.swipePanel.setNavigator(navigator)
    }

    /** The totals' scores start flipping, the first flip autoFlipDelay ms from now. */
    fun showFlips(autoFlipDelay: Int) {
        binding.totals.binding.doubleScoreBox.startFlipAnimation(Date(System.currentTimeMillis() + autoFlipDelay))
    }

    companion object {

        private const val DEFAULT_LEFT_POSITION = 0f
        private const val DEFAULT_START_DELAY = 0L
    }
}
