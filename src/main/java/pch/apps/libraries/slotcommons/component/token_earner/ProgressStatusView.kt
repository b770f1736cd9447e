/*
 * Draws a horizontal progress bar with a moving indicator, a tinted tail and a completion label,
 * and builds animators that move them to a new value. onLayout places the pieces once from
 * progress and maxProgress, guarded by two flags; resetLayout clears those flags so changed values
 * get applied. createProgressAnimator reads the widths that layout produced, so the view must be
 * laid out before it is called. The nested listeners let callers attach label, placeholder and
 * drawable changes to their own animators.
 */
package pch.apps.libraries.slotcommons.component.token_earner

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import pch.apps.libraries.slotcommons.R
import pch.apps.libraries.slotcommons.databinding.SlotsComponentTokenEarnerProgressStatusBinding
import pch.apps.libraries.ui.utils.Utility

class ProgressStatusView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: SlotsComponentTokenEarnerProgressStatusBinding

    val completeDrawable: Drawable?
    val indicatorDrawable: Drawable?

    var maxProgress = 100
    /**
     * Read only by onLayout, and only while its flag is false, so a new value moves nothing until
     * resetLayout runs.
     */
    var progress = 0

    private var indicatorLaidOut = false
    private var completeLabelLaidOut = false

    init {
        LayoutInflater.from(context).inflate(R.layout.slots_component_token_earner_progress_status, this)

        binding = SlotsComponentTokenEarnerProgressStatusBinding.bind(this)

        // coloring
        binding.barFirstBg.setColorFilter(ContextCompat.getColor(context, R.color.emperor))
        binding.barSecondBg.setColorFilter(ContextCompat.getColor(context, R.color.alto))
        binding.progressView.setColorFilter(ContextCompat.getColor(context, R.color.la_palma))
        binding.fakeProgress.setColorFilter(ContextCompat.getColor(context, R.color.la_palma))
        binding.indicatorTail.setColorFilter(ContextCompat.getColor(context, R.color.yellow))

        // drawables
        completeDrawable = ContextCompat.getDrawable(context, R.drawable.token_earner_complete)
        indicatorDrawable = ContextCompat.getDrawable(context, R.drawable.token_earner_indicator)
    }

    fun createProgressAnimator(value: Int, duration: Long, startDelay: Long): AnimatorSet {
        // The indicator travels across the view width minus its own width, split into maxProgress
        // steps. For example, width 300, indicator 20, maxProgress 100 and value 50 give x = 280 /
        // 100 * 50 = 140. Because only an end value is given, the animation starts from the
        // current x.
        binding.run {
            // transitions
            val indicatorAnimator = ObjectAnimator.ofFloat(indicator, View.X,
                    (((width - indicator.width).toFloat() / maxProgress) * value.toFloat())
            ).apply {
                setDuration(duration)
                setStartDelay(0)
            }

            // tail
            val indicatorTailAlphaAnimator = ObjectAnimator.ofFloat(indicatorTail, View.ALPHA,
                    0f, 1f, 1f, 1f, 1f, 1f, 0f).apply {
                // The seven alpha values are spread evenly over the duration, so the tail fades in
                // over the first sixth, stays opaque, then fades out over the last sixth.
                setDuration(duration)
            }

            val indicatorTailScaleAnimator: ObjectAnimator
            // The tail's target subtracts only half the indicator width, since the tail starts at
            // the indicator's centre. With the numbers above this gives 290 / 100 * 50 = 145; a
            // value of 0 gives 1 pixel.
            val targetTailWidth = if (value == 0) {
                // minimal width when there is no progress
                1
            } else {
                (((width - indicator.width / 2).toFloat() / maxProgress) * value).toInt()
            }
            // The scale is a width over the tail's laid-out width, so the tail starts at the bar's
            // current width and stretches to the target.
            indicatorTailScaleAnimator = ObjectAnimator.ofFloat(indicatorTail, SCALE_X,
                    progressView.width / indicatorTail.width.toFloat(),
                    targetTailWidth / indicatorTail.width.toFloat()
            ).apply {
                setDuration(duration)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animator: Animator) {
                        binding.indicatorTail.visibility = View.VISIBLE
                    }
                })
            }
            val indicatorTailSet = AnimatorSet().apply {
                setStartDelay(0)
                playTogether(indicatorTailAlphaAnimator)
                playTogether(indicatorTailScaleAnimator)
            }

            // progress
            val targetTailWidth2 = if (value == 0) {
                // minimal width when there is no progress
                1
            } else {
                (((width - indicator.width).toFloat() / maxProgress) * value).toInt()
            }

            // The bar scales from 1 to target over its laid-out width, which onLayout keeps at
            // least 1 pixel. For example, a width of 1 and a target of 140 give a scale of 140.
            val progressAnimator = ObjectAnimator.ofFloat(progressView, View.SCALE_X,
                    1f, targetTailWidth2.toFloat() / progressView.width.toFloat()
            ).apply {
                setDuration(duration)
                setStartDelay(0)
            }

            // All parts start together after startDelay. progress is left unchanged here, so a
            // later resetLayout places the pieces from the old value.
            return AnimatorSet().apply {
                setStartDelay(startDelay)
                playTogether(indicatorAnimator)
                playTogether(indicatorTailSet)
                playTogether(progressAnimator)
            }

        }
    }

    /**
     * Clears the one-shot layout flags so the next layout places the complete label, indicator,
     * bar and tail again from the current progress and maxProgress.
     */
    fun resetLayout() {
        indicatorLaidOut = false
        completeLabelLaidOut = false
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // A zero width leaves both flags unset, so placement waits for a real layout pass.
        if (width <= 0) return
        binding.run {
            // adjust complete label
            if (!completeLabelLaidOut && tvComplete.width >= 0) {
                // The label is resized once per reset. If it is narrower than the room beside
                // barFirstBg, less padding and a 1 dp margin, it is stretched to MATCH_PARENT;
                // otherwise its text is shrunk to its own width less those amounts. For example,
                // width 300, bar 200, padding 10 and margin 3 leave 87, so a 60-pixel label is
                // stretched.
                completeLabelLaidOut = true
                val labelPadding = tvComplete.paddingLeft + tvComplete.paddingRight
                val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()
                if (tvComplete.width != MATCH_PARENT && tvComplete.width < width - barFirstBg.width - labelPadding - margin) {
                    tvComplete.layoutParams = tvComplete.layoutParams.apply {
                        width = MATCH_PARENT
                    }
                } else {
                    Utility.shrinkTextToWidth(tvComplete, tvComplete.width - labelPadding - margin)
                }
            }

            if (indicator.width > 0 && !indicatorLaidOut) {
                // The flag is set before the layoutParams changes because those changes request
                // another layout, and this block must not run again.
                indicatorLaidOut = true
                indicator.x = (width - indicator.width).toFloat() / maxProgress * progress

                // fake indicator placeholder
                fakeIndicator.run {
                    layoutParams = layoutParams.apply {
                        // IndicatorFlipStartListener later widens this placeholder to
                        // MATCH_PARENT, and a reset narrows it back to the indicator width.
                        width = indicator.width
                    }
                }

                // offset progress by half indicator
                progressView.run {
                    // Bar and tail start at the indicator's centre, and the bar's width uses the
                    // indicator's travel, so the bar ends at the indicator's centre.
                    x = (indicator.width / 2).toFloat()

                    layoutParams = layoutParams.apply {
                        width = if (progress == 0) {
                            // minimal width when there is no progress
                            1
                        } else {
                            ((this@ProgressStatusView.width - indicator.width).toFloat() / maxProgress * progress).toInt()
                        }
                    }
                }

                // tail offset
                indicatorTail.run {
                    x = (indicator.width / 2).toFloat()
                }
            }
        }
    }

    /**
     * Shows the completion label when the animator it is attached to starts.
     */
    class CompleteLabelAnimatorListener(private val statusView: ProgressStatusView): Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            statusView.binding.tvComplete.visibility = View.VISIBLE
        }

        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
    }

    /**
     * Replaces the placeholder width set in onLayout with MATCH_PARENT when its animator starts.
     */
    class IndicatorFlipStartListener(private val statusView: ProgressStatusView): Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            val lp = statusView.binding.fakeIndicator.layoutParams
            lp.width = MATCH_PARENT
            statusView.binding.fakeIndicator.layoutParams = lp
        }

        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
    }

    /**
     * Swaps the indicator image to completeDrawable when its animator starts.
     */
    class IndicatorDrawableListener(private val statusView: ProgressStatusView): Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            statusView.binding.indicator.setImageDrawable(statusView.completeDrawable)
        }

        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
    }

}
