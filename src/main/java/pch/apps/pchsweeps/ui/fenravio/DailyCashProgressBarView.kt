/*
 * Animates a daily progress bar from a starting count to a new count and, when the new count
 * equals the total, plays a completion sequence. setProgress sizes the fill (divider) from the
 * track's measured width, animates its width while cross-fading the number, and when the fill ends
 * it hands off to animateIfReachToMaximumEntries. That runs a color flash with the bell sound,
 * then a transform that fades the bar away and moves the bell, then enlarges the bell, and only
 * after all that fires the complete listener. showCompletedState jumps straight to that end layout
 * without animation. Widths are read when the calls run, so the view should already be laid out.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.view.marginEnd
import androidx.core.view.marginStart

import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.DailyCashProgressBarViewBinding
import pch.apps.pchsweeps.ui.ktx.updateConstraintSet
import ui.listeners.ViewSizeAnimatorListener

class DailyCashProgressBarView : ConstraintLayout {

    /**
     * Inflated and attached to this view during construction, so child views exist before any
     * setter runs.
     */
    val binding = DailyCashProgressBarViewBinding.inflate(LayoutInflater.from(context), this, true)

    val totalEntriesTV: TextView get() = binding.statusText
    val bellIV: ImageView get() = binding.icon

    /**
     * Both callbacks stay null until set and are only invoked when entries equals totalEntries.
     */
    private var onProgressCompletingListener: (() -> Unit)? = null
    private var onProgressCompleteListener: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int): super(context, attrs, defStyleAttr)

    fun setOnProgressCompleteListener(listener: () -> Unit) {
        onProgressCompleteListener = listener
    }

    fun setOnProgressCompleting(listener: () -> Unit) {
        onProgressCompletingListener = listener
    }

    @SuppressLint("SetTextI18n", "Recycle")
    fun setProgress(startingEntries: Int, entries: Int, totalEntries: Int, soundPlayer: SoundPlayer) {
        binding.valueText.text = startingEntries.toString()
        binding.statusText.text = "/$totalEntries"
        // Integer division. A 300 px track with totalEntries 7 gives 42 px segments, so a full bar
        // is 294 px. A totalEntries of 0 throws ArithmeticException, and an unmeasured track gives
        // 0 px segments.
        val completeWidth = binding.track.width
        val progressSegmentWidth = (completeWidth / totalEntries)
        var width = startingEntries * progressSegmentWidth
        // Clamps to the divider's current measured width so the fill never starts narrower than it
        // already is. For example, 0 starting entries with a 20 px divider starts at 20 px.
        if (width <= binding.divider.width)
        {
            width = binding.divider.width
        }

        binding.divider.layoutParams.width = width
        binding.divider.requestLayout()
        setBarColor(R.color.normal_track_color)
        val targetWidth = entries * progressSegmentWidth
        val endAnimatorWidth: Int
        // This still reads the width measured before the request above, because requestLayout only
        // schedules a layout pass. Target and start are therefore clamped against the same value.
        if (targetWidth <= binding.divider.width)
        {
            endAnimatorWidth = binding.divider.width
        }
        else
        {
            endAnimatorWidth = targetWidth
        }
        // After a 600 ms delay, the 750 ms fill runs alongside a 375 ms fade-out of the number.
        // When the fade-out ends, the new number is set and fades back in over 375 ms, so the swap
        // lands mid-fill.
        val animation = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofInt(width, endAnimatorWidth).apply {
                    duration = 750
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener {
                        binding.divider.layoutParams.width = it.animatedValue as Int
                        binding.divider.requestLayout()
                    }
                    doOnStart {
                        if (entries == totalEntries) {
                            onProgressCompletingListener?.invoke()
                        }
                    }
                    addListener(object : Animator.AnimatorListener{
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            // The completion check runs only after the fill animation finishes.
                            animateIfReachToMaximumEntries(entries, totalEntries, soundPlayer)
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                },
                ObjectAnimator.ofFloat(binding.valueText, View.ALPHA, 1f, 0f).apply {
                    duration = (750 / 2).toLong()
                    doOnEnd {
                        binding.valueText.text = entries.toString()
                        ObjectAnimator.ofFloat(binding.valueText, View.ALPHA, 0f, 1f).apply {
                            duration = (750 / 2).toLong()
                        }.start()
                    }
                }
            )
            startDelay = 600
        }

        // Nothing animates when the count is unchanged. In that case neither listener fires, even
        // if entries already equals totalEntries.
        if (startingEntries != entries) {
            animation.start()
        }
    }

    private fun animateIfReachToMaximumEntries(
        entries: Int,
        totalEntries: Int,
        userSoundPlayer: SoundPlayer
    ) {
        if (entries == totalEntries)
        {
            val barTransformAnimator = animateProgressBarToTransform()
            // Bar color change and sound icon flash run together before the bar transforms
            val completionHighlightAnimator = AnimatorSet().apply {
                playTogether(
                    getBarColorAnimator(),
                    getSoundIconAnimator(userSoundPlayer)
                )
            }
            // The order is highlight, then transform, then bell growth. onProgressCompleteListener
            // runs only after the last of these ends.
            AnimatorSet().apply {
                playSequentially(
                    completionHighlightAnimator,
                    barTransformAnimator,
                    getBellIconScaleAnimator()
                )
                doOnEnd {
                    onProgressCompleteListener?.invoke()
                }
            }.start()
        }
    }

    /**
     * The fade-in takes 150 ms and is played once more in reverse, making a 300 ms flash. The bell
     * sound starts with it.
     */
    private fun getSoundIconAnimator(userSoundPlayer: SoundPlayer): ObjectAnimator =
        ObjectAnimator.ofFloat(binding.endIcon, View.ALPHA, 0f, 1f).apply {
            duration = (300 / 2).toLong()
            repeatCount = 1
            interpolator = AccelerateDecelerateInterpolator()
            repeatMode = ValueAnimator.REVERSE
            doOnStart {
                userSoundPlayer.playSound(R.raw.fenravio_bell)
            }
        }

    /**
     * Fades the fill out over 100 ms and switches its gradient to blue at the end. It then starts
     * a separate 100 ms fade-in that is not part of any set. That fade-in still finishes inside
     * the 300 ms highlight, whose length is set by the sound icon flash.
     */
    private fun getBarColorAnimator(): Animator = ObjectAnimator.ofFloat(binding.divider, View.ALPHA, 1f, 0f).apply {
        duration = (200 / 2).toLong()
        addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                setBarColor(R.color.blue_progress_bar_color)
                ObjectAnimator.ofFloat(binding.divider, View.ALPHA, 0f, 1f).apply {
                    duration = (200 / 2).toLong()
                    start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        })
    }

    private fun getBellIconScaleAnimator(): ValueAnimator {
        val bellIcon = bellIV
        // Size is read when the animator is built, which happens before the transform runs. The
        // listener receives the pre-animation size along with values from 1 to 2.5.
        val height = bellIcon.height
        val width = bellIcon.width
        return ValueAnimator.ofFloat(1f, 2.5f).apply {
            duration = 500
            addUpdateListener(ViewSizeAnimatorListener(height, width, bellIcon))
        }
    }

    // Distance from the bell to the horizontal center of the white track
    private fun getBellTargetTranslationX(): Float {
        // Example: a 16 px start margin, a 300 px width and a 40 px end margin give (16 + 300 +
        // 40) / 2 - 40 = 138 px.
        val targetXOffset = binding.track.let {
            it.marginStart + it.width + it.marginEnd
        }/2f
        val finalXOffset = binding.track.let {
            targetXOffset - it.marginEnd
        }
        return finalXOffset
    }

    private fun animateBellToProgressBarSafeZone(): ValueAnimator {
        val translationXTarget = getBellTargetTranslationX()
        val bellIcon = bellIV
        // The offset is negated, so the bell moves toward the start by that distance.
        return ObjectAnimator.ofFloat(bellIcon, View.TRANSLATION_X, -translationXTarget).apply {
            duration = 500
            interpolator = DecelerateInterpolator()
        }
    }

    private fun getBarShrinksAnimator(): ValueAnimator {
        // Before shrinking, this links the fill's end to the track's end in progressContainer's
        // constraints. The width then animates from its current measured value to 0.
        binding.progressContainer.updateConstraintSet {
            connect(binding.divider.id, ConstraintSet.END, binding.track.id, ConstraintSet.END, 0)
        }
        return ValueAnimator.ofInt(binding.divider.width, 0).apply {
            duration = 500
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                binding.divider.layoutParams.width = it.animatedValue as Int
                binding.divider.requestLayout()
            }
        }
    }

    private fun getFadeOutAnimator(view: View): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).apply {
            duration = 500
        }

    /**
     * This set is built as soon as the fill ends, so every width and offset inside it reflects the
     * layout at that moment. After a 600 ms delay, all six parts run together for 500 ms.
     */
    private fun animateProgressBarToTransform(): AnimatorSet = AnimatorSet().apply {
        playTogether(
            getBarShrinksAnimator(),
            animateBellToProgressBarSafeZone(),
            getFadeOutAnimator(binding.divider),
            getFadeOutAnimator(binding.track),
            getFadeOutAnimator(binding.valueText),
            getFadeOutAnimator(binding.statusText)
        )
        startDelay = 600
    }

    /**
     * Matches the end of the animated sequence. Views that were faded to alpha 0 are made
     * invisible instead, the bell gets the same offset, and its size is multiplied by the same 2.5
     * factor. The bell should be measured before this call, or its new size is 0.
     */
    fun showCompletedState() {
        binding.statusText.visibility = View.INVISIBLE
        binding.track.visibility = View.INVISIBLE
        binding.divider.visibility = View.INVISIBLE
        binding.valueText.visibility = View.INVISIBLE
        bellIV.translationX = -getBellTargetTranslationX()
        val height = (bellIV.height * 2.5f).toInt()
        val width = (bellIV.width * 2.5f).toInt()
        bellIV.layoutParams.width = width
        bellIV.layoutParams.height = height
        bellIV.requestLayout()
    }

    companion object {
        const val DEFAULT_PROGRESS = 0
    }

    fun setBarColor(colorResId: Int) {
        // The cast requires the fill's background to be a GradientDrawable, otherwise it throws
        // ClassCastException. Giving both gradient stops the same color makes a solid fill, and
        // the change is made on the drawable in place.
        with(binding.divider.background as GradientDrawable) {
            val color = ContextCompat.getColor(context, colorResId)
            colors = IntArray(2) { color }
        }
    }
}
