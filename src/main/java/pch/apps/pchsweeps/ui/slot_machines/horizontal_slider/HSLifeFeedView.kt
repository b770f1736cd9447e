/*
 * Shows a small horizontal-slider item with a title, a divider and a countdown clock, inflated
 * from a layout. After the first layout pass, and only then, it sizes the clock to the view's
 * width minus a gutter on each side. createScoreAnimation returns an AnimatorSet that animates the
 * title text to the score and blinks the divider. startCountdown configures the clock with a
 * duration and a listener supplied by the caller.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import app.text.StringFormatter.animatorSetWithDelay
import pch.apps.libraries.ui.common.SimpleStartAnimatorListener
import pch.apps.libraries.ui.widgets.animations.StringEvaluator
import pch.apps.libraries.ui.widgets.animations.TextViewTextProperty
import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountdown
import pch.apps.libraries.ui.widgets.clock_countdown.SimpleClockCountdownConfiguration
import pch.apps.libraries.ui.widgets.clock_countdown.SimpleOnClockTimerListener
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.ItemHorizontalSliderLifeFeedBinding

/**
 * This is view of small list item in Horizontal Slider
 */
open class HSLifeFeedView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    val binding: ItemHorizontalSliderLifeFeedBinding

    val duration: Int = context.resources.getInteger(R.integer.base_durations)
    val maxItems = 3

    init {
        val layoutInflater = LayoutInflater.from(context)
        val parentView = this
        val attachToRoot = false
        // The view is inflated against this parent for its layout params but not attached, then
        // added explicitly so the binding can bind to it.
        val view = layoutInflater.inflate(R.layout.item_horizontal_slider_life_feed, parentView, attachToRoot)
        addView(view)
        binding = ItemHorizontalSliderLifeFeedBinding.bind(view)

        // Sizing waits for global layout because the view's width is zero until it has been
        // measured.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val margin = resources.getDimensionPixelSize(R.dimen.gutter_small)
                //right margin is equal left margin
                val width = this@HSLifeFeedView.width - margin * 2
                binding.countdownClock.setWidth(width)
                val lp = binding.countdownClock.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = Math.round(margin * 0.75f)
                // The listener is removed after its first callback, so later size changes do not
                // resize the clock.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * The caller starts the returned set; nothing runs until then.
     */
    fun createScoreAnimation(userScore: Int): AnimatorSet {
        val delay = 0L

        val set = animatorSetWithDelay(delay)

        //region fly in score
        val scoreAnim = ObjectAnimator
                .ofObject(binding.titleText,
                        TextViewTextProperty,
                        StringEvaluator,
                        userScore.toString()
                )
        scoreAnim.duration = 315L
        // The score text starts changing at 315 ms and finishes at 630 ms, which is when the
        // divider blink also ends, since both are timed from the start of the set.
        scoreAnim.startDelay = 315L
        set.playTogether(scoreAnim)

        //region title and subtitle divider
        val dividerBlink = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 0.5f, 0.5f, 0f)
        val blink = ObjectAnimator.ofPropertyValuesHolder(binding.dividerView, dividerBlink)
        blink.duration = 630L
        // The divider is made visible at start so that its alpha change can be seen.
        blink.addListener(object : SimpleStartAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                binding.dividerView.visibility = View.VISIBLE
            }
        })
        //endregion title and subtitle divider
        set.playTogether(blink)
        //endregion fly in score
        return set
    }

    fun startCountdown(timeDownTimerDuration: Long,
                       timerListener: SimpleOnClockTimerListener) {
        // The configuration's getters return the captured arguments, so the clock reads exactly
        // the duration and listener passed in.
        binding.countdownClock.configure(object : SimpleClockCountdownConfiguration() {
            override val durationMillis: Long get() {
                return timeDownTimerDuration
            }

            override val timerListener: ClockCountdown.OnClockTimerListener get() {
                return timerListener
            }
        })
    }
}
