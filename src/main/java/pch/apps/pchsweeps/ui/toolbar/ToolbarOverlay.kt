/*
 * Animates a toolbar overlay made of a token icon, a masked background bounded by two dividers,
 * and a counter. show() waits for layout, and then startIntroAnimation fades the background in,
 * sweeps the icon across while CounterBackgroundIntroUpdateListener widens leftDivider, and brings
 * the counter characters in. animateCounter adds to the shown number with bouncing digits.
 * playIconClosing sweeps the icon back while CounterOutroUpdateListener collapses the background.
 * hide fades the overlay out and calls reset() to restore the invisible starting layout. Each
 * animator built here is added to the animators list.
 */
package pch.apps.pchsweeps.ui.toolbar

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import pch.apps.libraries.ui.common.SimpleStartAnimatorListener
import pch.apps.pchsweeps.databinding.ViewToolbarOverlayBinding
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener

class ToolbarOverlay(context: Context, attrs: AttributeSet?) : Animation(context, attrs) {

    /**
     * Declared before the init block so that it is already inflated when init calls reset();
     * moving it below init would leave binding unset there.
     */
    val binding = ViewToolbarOverlayBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Plays no sounds, because the array is empty.
     */
    override fun getSoundResourceIds(): IntArray {
        return intArrayOf()
    }

    override fun startAnimation() {
        // Intentionally empty.
    }

    init {
        binding.apply {

            // The overlay starts fully hidden at its original positions, and nothing shows until
            // show() runs the intro.
            reset()

            tokenIcon.setFlashEnabled(false)

            setOnClickListener(null)
        }
    }

    /**
     * Sets the shown number directly, and animateCounter later reads counterText.value as the base
     * it adds to.
     */
    fun setValue(value: Long) {
        binding.counterText.setValue(value)
    }

    override fun reset() {
        binding.run {
            // Undoes the x moves made by the opening and closing sweeps.
            tokenIcon.x = tokenIcon.getOriginalPosition().x
            counterText.x = counterText.originalPosition.x

            // Hide all the components.
            overlayLayout.visibility = View.INVISIBLE
            tokenIcon.visibility = View.INVISIBLE
            counterText.visibility = View.INVISIBLE
            // Move the characters back to their start positions.
            counterText.characters?.forEach {
                it.visibility = View.INVISIBLE

                // A character with no startPosition stays where it is, but it is still hidden.
                it.startPosition?.let { startPosition ->
                    it.x = startPosition.x
                    it.y = startPosition.y
                }
            }
            leftDivider.visibility = View.INVISIBLE

            // Reset the counter background to its initial size.
            rightDivider.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
            )
            rightDivider.visibility = View.INVISIBLE
            // The overlay itself is hidden too, and StartIntroAnimationListener makes it visible
            // again.
            visibility = View.INVISIBLE
        }
    }

    fun hide() {
        getBackgroundOutAnimation().apply {
            addListener(object : SimpleEndAnimatorListener() {
                override fun onAnimationFinished(animation: Animator) {
                    // After the fade, reset() restores the starting layout so that a later show()
                    // plays from the beginning.
                    reset()
                }
            })
            this@ToolbarOverlay.animators.add(this)
            start()
        }
    }

    /**
     * Counts the counter up by value while each character bounces; duration bounds the whole
     * stagger, and startDelay delays both parts.
     */
    fun animateCounter(value: Int, startDelay: Long, duration: Long) {
        val counterText = binding.counterText
        counterText.apply {
            val counterAnimation = AnimatorSet()

            val counterCharactersMove: AnimatorSet
            val counterCharactersMoveAnimators = mutableListOf<Animator>()

            // Get numbers count (commas excluded).
            val numbersCount = this.characters!!.filter { it.text != "," }.size

            // Each bounce gets 65% of duration, so 1000 gives 650 ms.
            val counterCharactersMoveDuration = (duration * 0.65).toInt().toLong()
            // The remaining 35% is split across the gaps between digits: duration 1000 with 4
            // digits gives 350 / 3 = 116 ms, and a single digit divides by 1 rather than 0.
            val counterCharactersMoveStaggerDelay = (duration - counterCharactersMoveDuration) / (if (numbersCount == 1) 1 else numbersCount - 1)
            var delayOffset = 0L

            // Characters bounce animation.
            characters!!.reversed().forEach { // Animate in reverse order.
                // Characters are taken rightmost first; each starts 4.2% of its height low, rises
                // to 4.2% high, then settles at 0, so height 100 gives 4.2, -4.2, 0.
                ObjectAnimator.ofFloat(it, TextView.TRANSLATION_Y, it.height * FONT_BOTTOM_START, -it.height * FONT_BOTTOM_START, 0f)
                        .apply {
                            this.duration = counterCharactersMoveDuration
                            this.startDelay = delayOffset
                            counterCharactersMoveAnimators.add(this)
                        }
                // For "1,234" with stagger s, the digits 4, 3 and 2 start at 0, s and 2s, and the
                // comma and the 1 both start at 3s, so the last digit ends about duration after
                // the set's delay.
                if (!TextUtils.isEmpty(it.text) && it.text == ",") {
                    // Do not stagger, characters with commas follow the previous animation.
                } else {
                    // Stagger.
                    delayOffset += counterCharactersMoveStaggerDelay
                }
            }

            counterCharactersMove = AnimatorSet().apply {
                playTogether(counterCharactersMoveAnimators)
                // The caller's startDelay is set once on the set, and the per-character delays are
                // relative to it.
                this.startDelay = startDelay
            }

            // Value animation of Counter Text.
            previousValue = this.value

            // previousValue holds the shown value before this call, so the count runs from it; for
            // example, 500 plus 25 ends at 525.
            val finalValue = value + previousValue

            counterAnimation.apply {
                playTogether(
                    counterCharactersMove,
                    ValueAnimator.ofInt(0, value).apply {
                        this.duration = counterCharactersMoveDuration
                        // The count starts 5% of duration after the bounces, which is 50 ms for
                        // 1000, and it runs as long as one bounce.
                        this.startDelay = startDelay + (duration * 0.05).toInt()
                        addUpdateListener { valueAnimator ->
                            counterText.setValue(counterText.previousValue + valueAnimator.animatedValue as Int)
                        }

                        // On end, the text snaps to finalValue and previousValue is stored, so the
                        // next call adds to the exact total.
                        addListener(CounterTextNumberIncrementListener(counterText, finalValue))
                    }
                )
                // An interpolator set on an AnimatorSet is applied to every child, so the bounces
                // and the count all decelerate.
                interpolator = DecelerateInterpolator(1.8f)
            }

            this@ToolbarOverlay.animators.add(counterAnimation)
            counterAnimation.start()
        }
    }

    /**
     * Builds the closing sweep from the positions the views have when this is called, then plays
     * it at once.
     */
    fun playIconClosing() {
        AnimatorSet().apply {
            getIconClosingAnimation().let {
                playTogether(it)
            }

            this@ToolbarOverlay.animators.add(this)
            start()
        }
    }

    companion object {
        /**
         * Static entry point called by ShowGlobalLayoutListener after layout.
         */
        fun startIntroAnimation(toolbarOverlay: ToolbarOverlay) {
            val startAnimatorSet = AnimatorSet().apply {
                addListener(StartIntroAnimationListener(toolbarOverlay))
            }

            // Must run before the three builders below, which add to animators without a null
            // check.
            if (toolbarOverlay.animators == null) {
                toolbarOverlay.animators = ArrayList()
            }
            toolbarOverlay.animators.add(startAnimatorSet)

            startAnimatorSet.apply {
                playTogether(
                    toolbarOverlay.getBackgroundInAnimation(),
                    toolbarOverlay.getIconOpeningAnimation(),
                    toolbarOverlay.getCounterCharactersOpeningAnimation()
                )
                start()
            }
        }
    }

    /*    **************************************    Animations    ***********************************    */

    private fun getBackgroundInAnimation(): Animator {
        // Fades overlayLayout from alpha 0 to 1 over 612 ms; it is made visible on start because
        // reset() left it invisible.
        val animator = ObjectAnimator.ofFloat(binding.overlayLayout, View.ALPHA, 0f, BACKGROUND_IMAGE_ALPHA).apply {
            duration = BACKGROUND_IN_ANIMATION_DURATION
            startDelay = BACKGROUND_IN_ANIMATION_DELAY

            addListener(object : SimpleStartAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    binding.overlayLayout.visibility = View.VISIBLE
                }
            })
        }
        animators.add(animator)
        return animator
    }

    /**
     * A two-phase sweep starting 1080 ms in: 180 ms accelerating from the icon's original x to
     * leftSpace, then 360 ms linear to rightSpace minus the image's x, so it ends at 1620 ms.
     */
    private fun getIconOpeningAnimation(): Animator {

        // Access to certain coordinates is needed during the animation.
        // Get these coordinates prematurely and use them as animation constants.
        val dividerStart = binding.leftDivider.x
        // Captured at build time as leftDivider's right edge; it becomes the cap that keeps the
        // growing divider within its laid-out bounds.
        val dividerEnd = dividerStart + binding.leftDivider.width

        // Icon.
        val icon = binding.tokenIcon

        val delay = ICON_OPENING_START_DELAY
        val expandStartPos = binding.leftSpace.x
        val expandDuration = ICON_OPENING_EXPANDING_DURATION
        val collapseEndPos = binding.rightSpace.x
        val collapseDuration = ICON_OPENING_COLLAPSING_DURATION

        // Expose the masked background while the icon moves.
        val dividerUpdateListener = CounterBackgroundIntroUpdateListener(
            binding.leftDivider.width,
            this,
            dividerEnd
        )

        val iconTranslateAnimator: Animator = AnimatorSet().apply {
            val iconTranslateToMiddle = ObjectAnimator.ofFloat(
                icon,
                ViewGroup.X,
                *floatArrayOf(
                    icon.getOriginalPosition().x,
                    expandStartPos
                )
            ).apply {
                duration = expandDuration
                interpolator = AccelerateInterpolator()
            }

            val iconTranslateEndOfBackground =
                ObjectAnimator.ofFloat(
                    icon,
                    ViewGroup.X,
                    *floatArrayOf(
                        expandStartPos,
                        collapseEndPos - icon.image.x
                    )
                ).apply {
                    duration = collapseDuration
                    // Delayed by the first phase's length so that the two phases play in sequence
                    // inside playTogether.
                    startDelay = expandDuration
                    interpolator = LinearInterpolator()
                    // Only this phase drives the divider, so the reveal follows the linear leg.
                    addUpdateListener(dividerUpdateListener)
                }
            playTogether(iconTranslateToMiddle, iconTranslateEndOfBackground)
        }

        // After the icon and masked background animation ends, reset the
        // mask to its default bounds.
        val iconOpeningAnimator: Animator = iconTranslateAnimator.apply {
            startDelay = delay
            addListener(object : SimpleEndAnimatorListener() {
                override fun onAnimationFinished(animation: Animator) {
                    // The update listener set left and right directly, so these lines restore the
                    // bounds captured before the sweep.
                    binding.leftDivider.setLeft(dividerStart.roundToInt())
                    binding.leftDivider.setRight(dividerEnd.roundToInt())
                    binding.rightDivider.visibility = View.INVISIBLE
                }
            })
        }

        animators.add(iconOpeningAnimator)
        return iconOpeningAnimator
    }

    /**
     * Builds one intro animator per counter character with a stride of 36 ms. For 5 characters,
     * offset is 216 and introDuration is 252. Character i gets 1404 - 36i and 36(5 - i), so the
     * first character gets 1404 and 180.
     */
    private fun getCounterCharactersOpeningAnimation(): Animator {

        // Counter Text Characters Animator Set.
        val counterText = binding.counterText

        val animationDuration = COUNTER_TEXT_ANIMATION_DURATION
        val staggerPerCharacter = COUNTER_TEXT_ANIMATION_STAGGER

        val counterAnimatorSet = AnimatorSet()

        val counterMultipleAnimators: MutableList<Animator> = mutableListOf()
        val counterCharacters = counterText.characters!!
        val counterCharactersCount = counterCharacters.size

        val offset = staggerPerCharacter * (counterCharactersCount + 1)
        val introDuration = staggerPerCharacter + offset
        counterCharacters.forEachIndexed { index, counterCharacter ->
            val iStdp = (staggerPerCharacter * index).toFloat().roundToLong()
            val staggers = (staggerPerCharacter * (counterCharactersCount - index)).toFloat().roundToLong()
            counterMultipleAnimators.add(counterCharacter.getIntroAnimation(counterText.originalPosition.x, animationDuration - offset - iStdp, staggers, introDuration))
        }

        counterAnimatorSet.run {
            // counterText itself is shown only when this set starts.
            addListener(CounterTextIntroListener(counterText))
            playTogether(counterMultipleAnimators)
        }

        animators.add(counterAnimatorSet)
        return counterAnimatorSet
    }

    /**
     * Sweeps the icon from rightSpace back to its original x over 360 ms with a linear
     * interpolator, while CounterOutroUpdateListener collapses the background and the counter in
     * the first half.
     */
    private fun getIconClosingAnimation(): Animator {

        // Access to certain coordinates is needed during the animation.
        // Get these coordinates prematurely and use them as animation constants.
        val dividerEnd = binding.leftDivider.x + binding.leftDivider.width
        // Saved before the listener narrows counterText, so the end listener can restore its
        // bounds.
        val dividerStartLeftCounter = binding.counterText.left
        val dividerEndLeftCounter = binding.counterText.right

        // Icon.
        val icon = binding.tokenIcon

        val delay = 0L
        val expandStartPos = binding.rightSpace.x
        val expandDuration = ICON_CLOSING_EXPANDING_DURATION

        val dividerUpdateListener = CounterOutroUpdateListener(
            binding.leftDivider.width,
            this,
            dividerEnd
        )

        val iconTranslateAnimator: Animator = ObjectAnimator.ofFloat(
            icon, ViewGroup.X, *floatArrayOf(
                expandStartPos,
                icon.getOriginalPosition().x
            )
        ).apply {
            addUpdateListener(dividerUpdateListener)
            duration = expandDuration
            interpolator = LinearInterpolator()
            startDelay = delay

            addListener(object : SimpleStartAnimatorListener() {
                override fun onAnimationStart(animator: Animator) {
                    // rightDivider was hidden at the end of the opening sweep, so it is shown
                    // again here.
                    binding.rightDivider.visibility = View.VISIBLE
                }
            })

            addListener(object : SimpleEndAnimatorListener() {
                override fun onAnimationFinished(animation: Animator) {
                    // Once everything has collapsed, the divider and the counter are hidden, and
                    // counterText gets its saved bounds back for the next intro.
                    binding.leftDivider.visibility = View.INVISIBLE
                    binding.counterText.visibility = View.INVISIBLE
                    binding.counterText.left = dividerStartLeftCounter
                    binding.counterText.right = dividerEndLeftCounter
                }
            })
        }

        animators.add(iconTranslateAnimator)
        return iconTranslateAnimator
    }

    private fun getBackgroundOutAnimation(): Animator {
        // Fades overlayLayout from 1 to 0 over 612 ms.
        val animator = ObjectAnimator.ofFloat(binding.overlayLayout, View.ALPHA, BACKGROUND_IMAGE_ALPHA, 0f).apply {
            duration = BACKGROUND_OUT_ANIMATION_DURATION

            addListener(object : SimpleEndAnimatorListener() {
                override fun onAnimationFinished(animation: Animator) {
                    // On end, rightDivider's right edge is moved to leftDivider's right edge
                    // before both background parts are hidden.
                    binding.rightDivider.setRight(binding.leftDivider.right)
                    binding.leftDivider.visibility = View.INVISIBLE
                    binding.overlayLayout.visibility = View.INVISIBLE
                }
            })
        }
        animators.add(animator)
        return animator
    }

    private class CounterTextNumberIncrementListener(
        private val counterText: CounterText,
        private val value: Long
    ) : SimpleEndAnimatorListener() {
        override fun onAnimationFinished(animator: Animator) {
            counterText.setValue(value)
            counterText.previousValue = value
        }
    }

    private class CounterTextIntroListener(private val counterText: CounterText) : SimpleStartAnimatorListener() {
        override fun onAnimationStart(animation: Animator) {
            counterText.visibility = View.VISIBLE
        }
    }

    /**
     * Plays the intro once the counter text is laid out, since the intro reads its positions.
     */
    fun show() {
        // Each call adds a new listener, which removes itself after it starts the intro.
        binding.counterText.viewTreeObserver.addOnGlobalLayoutListener(ShowGlobalLayoutListener(this))
    }
}

private const val BACKGROUND_IMAGE_ALPHA = 1f

/**
 * Animator durations in milliseconds.
 */
private const val BACKGROUND_OUT_ANIMATION_DURATION = 612L
private const val BACKGROUND_IN_ANIMATION_DURATION = 612L

/**
 * The bounce reach, as a fraction of a character's height.
 */
private const val FONT_BOTTOM_START = 0.042f

/**
 * With the expand and collapse durations below, the opening sweep ends at 1080 + 180 + 360 = 1620
 * ms.
 */
private const val ICON_OPENING_START_DELAY = 1080L
private const val ICON_OPENING_COLLAPSING_DURATION = 360L
private const val ICON_OPENING_EXPANDING_DURATION = 180L

private const val ICON_CLOSING_EXPANDING_DURATION = 360L

// Counter text.
private const val COUNTER_TEXT_ANIMATION_STAGGER = 36L
/**
 * The character intro budget, from which getCounterCharactersOpeningAnimation subtracts offset and
 * each character's stagger.
 */
private const val COUNTER_TEXT_ANIMATION_DURATION = 1620L

/**
 * The background fade starts together with the intro set.
 */
private const val BACKGROUND_IN_ANIMATION_DELAY = 0L
