/*
 * Shows the grand prize bar inside a ScrollView and slides it in and out by scrolling to one of
 * three offsets (NONE, PARTIAL, FULL) instead of moving the view. The init block stacks an empty
 * spacer above the inflated bar, and onLayout sizes that spacer and this view to the bar's height,
 * so the scroll position decides how much of the bar shows. The remaining methods build
 * AnimatorSets but do not start them: one that swaps the empty and full color states, one for
 * entering, and one for showing new flipper items. These sets combine scroll, scale, flip, wave
 * and ticket animators. The fields visibility, expanded, showingFull and layoutDone are shared
 * between those builders and the animator callbacks, and several flags are read when a set is
 * built rather than when it plays.
 */
package pch.apps.pchsweeps.ui.bottom_bar.calvara

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.FloatEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.text.StringFormatter
import app.calvara.ui.CalvaRaAnimListener
import pch.apps.libraries.ui.common.SimpleStartAnimatorListener
import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.animation.BackgroundColorProperty
import pch.apps.pchsweeps.databinding.BottomBarCalvaRaBinding
import pch.apps.pchsweeps.mvp.view.GradientTextView
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener
import pch.apps.pchsweeps.ui.bottom_bar.calvara.button.ButtonView

/**
 * onTouchEvent returns false, so drags are not consumed here and the position changes only through
 * scrollTo.
 */
class CalvaRaBarView(context: Context?, attrs: AttributeSet?) : ScrollView(context, attrs, 0) {
    val binding: BottomBarCalvaRaBinding
    var buttonClickListener: View.OnClickListener? = null
    lateinit var container: LinearLayout
    /**
     * Whether the bar is in its animated button state; createEnterAnimator compares it with its
     * animated argument and sets it to that argument when the transition ends.
     */
    var expanded = false
    /**
     * Becomes true once onLayout has applied the stored visibility; after that onLayout does
     * nothing beyond the superclass layout.
     */
    var layoutDone = false
    /**
     * Set to the full flag when the ticket reveal in createEnterAnimator finishes.
     */
    var showingFull = false
    lateinit var spacer: View
    /**
     * Replaced with a new instance, and its frame's children cleared, on every createEnterAnimator
     * call.
     */
    var starsTrailView: StarsTrailView? = null
    /**
     * Last requested scroll level, read by barHeight and onLayout; scroll animators set it when
     * they start, not when they end.
     */
    private var visibility: Visibility = Visibility.NONE
    var soundEnabled = false
    var soundPlayer: SoundPlayer? = null

    init {
        binding = BottomBarCalvaRaBinding.inflate(LayoutInflater.from(getContext()), this, false)
        layoutDone = false
        visibility = Visibility.NONE
        // The container holds the spacer first and the bar below it, so scrollY 0 shows only the
        // spacer and scrollY equal to the view height shows the whole bar.
        container = LinearLayout(getContext())
        container.setOrientation(LinearLayout.VERTICAL)
        // The spacer starts at zero height until
        // onLayout knows the bar's height.
        container.setLayoutParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(container)
        spacer = View(getContext())
        spacer.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0))
        container.addView(spacer)
        container.addView(binding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.grand_prize_bar_height)))
        // The listener is read at click time, so it can be set or replaced after construction.
        binding.button.setOnClickListener { v ->
            buttonClickListener?.onClick(v)
        }
    }

    val entries: Long
        get() = binding.ticket.getEntries()

    val leftContainerView: View
        get() = binding.infoLayout

    /**
     * Snaps the button to the end state that createTransitionAnimator(full) would animate to, with
     * no animation, then recolors the ticket, clock, progress bar, flipper and label.
     */
    fun updateState(full: Boolean, animated: Boolean) {
        val starsHolder: View
        val holder: View
        val pulsePlusContainer: View
        val pulsePlusHolder: View
        val starsContainer: View
        val starsContainer2: View
        val buttonBinding = binding.button.binding
        // The two branches swap roles: the three views hidden for full are the three shown for
        // empty, and the reverse.
        if (full) {
            starsHolder = buttonBinding.wave1
            holder = buttonBinding.ivBottomBarButtonCalvaRaLock
            pulsePlusContainer = buttonBinding.textBloomSpins
            pulsePlusHolder = buttonBinding.wave2
            starsContainer = buttonBinding.imageViewCalvaRaBox
            starsContainer2 = buttonBinding.textCalvaRaSpins
        } else {
            starsHolder = buttonBinding.wave2
            holder = buttonBinding.imageViewCalvaRaBox
            pulsePlusContainer = buttonBinding.textCalvaRaSpins
            pulsePlusHolder = buttonBinding.wave1
            starsContainer = buttonBinding.ivBottomBarButtonCalvaRaLock
            starsContainer2 = buttonBinding.textBloomSpins
        }
        starsHolder.setAlpha(0.0f)
        holder.setAlpha(0.0f)
        pulsePlusContainer.setAlpha(0.0f)
        pulsePlusHolder.setAlpha(1.0f)
        starsContainer.setAlpha(1.0f)
        starsContainer2.setAlpha(1.0f)
        binding.ticket.applyColorState(full, animated)
        binding.clockCountdown.setNumbersHighlight(full)
        val stateColor = getStateColor(full)
        binding.progressBar.setColor(stateColor)
        binding.flipper.setColor(stateColor)
        updateLabel(full, animated)
    }

    /**
     * Builds a set in which every child runs for the given duration: a cross-fade of the button
     * views, a clock color tween and a progress track color tween, plus a ticket color tween when
     * animated is false.
     */
    fun createTransitionAnimator(duration: Long, full: Boolean, animated: Boolean): AnimatorSet {
        val stateColor = getStateColor(full)
        val animatorSet = AnimatorSet()
        val button = binding.button
        // The value runs from 1 to 0 and is used directly as the outgoing views' alpha. For
        // example, at a value of 0.25 the outgoing views show at 0.25 and the incoming views at
        // 0.75.
        val ofObject = ValueAnimator.ofObject(FloatEvaluator(), 1.0f, 0.0f)
        ofObject.setDuration(duration)
        val buttonBinding = button.binding
        val starsHolder: ImageView
        val holder: ImageView
        val stars: GradientTextView
        val animatedStarsHolder: ImageView
        val animatedHolder: ImageView
        val animatedStars: GradientTextView
        if (full) {
            starsHolder = buttonBinding.wave1
            holder = buttonBinding.ivBottomBarButtonCalvaRaLock
            stars = buttonBinding.textBloomSpins
            animatedStarsHolder = buttonBinding.wave2
            animatedHolder = buttonBinding.imageViewCalvaRaBox
            animatedStars = buttonBinding.textCalvaRaSpins
        } else {
            starsHolder = buttonBinding.wave2
            holder = buttonBinding.imageViewCalvaRaBox
            stars = buttonBinding.textCalvaRaSpins
            animatedStarsHolder = buttonBinding.wave1
            animatedHolder = buttonBinding.ivBottomBarButtonCalvaRaLock
            animatedStars = buttonBinding.textBloomSpins
        }
        // Fades the current state's views out while the other state's views fade in
        ofObject.addUpdateListener { animation ->
            val progress = animation.getAnimatedValue() as Float
            val alpha = 1.0f - progress
            starsHolder.setAlpha(progress)
            holder.setAlpha(progress)
            stars.setAlpha(progress)
            animatedStarsHolder.setAlpha(alpha)
            animatedHolder.setAlpha(alpha)
            animatedStars.setAlpha(alpha)
        }
        // The flipper takes the new color as soon as the fade starts, but the label changes only
        // after the fade ends.
        ofObject.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                binding.flipper.setColor(stateColor)
            }

            override fun onAnimationEnd(animation: Animator) {
                updateLabel(full, animated)
            }
        })
        animatorSet.playTogether(ofObject)
        // Only when animated is false is the ticket color tweened here: from empty to full when
        // full is true, and from full to empty otherwise.
        if (!animated) {
            val ticketView = binding.ticket
            val r1: Int
            val r2: Int
            if (full) {
                r1 = ContextCompat.getColor(ticketView.getContext(), R.color.ticket_reward_empty)
                r2 = ContextCompat.getColor(ticketView.getContext(), R.color.ticket_reward_full)
            } else {
                r1 = ContextCompat.getColor(ticketView.getContext(), R.color.ticket_reward_full)
                r2 = ContextCompat.getColor(ticketView.getContext(), R.color.ticket_reward_empty)
            }
            val ofObject2 = ValueAnimator.ofObject(ArgbEvaluator(), r1, r2)
            ofObject2.setDuration(duration)
            ofObject2.addUpdateListener { animation ->
                ticketView.setTicketColor(animation.getAnimatedValue() as Int)
            }
            animatorSet.playTogether(ofObject2)
        }
        val clockCountdown = binding.clockCountdown
        val colorFrom: Int
        val colorTo: Int
        // The clock goes from orange to purple when full is true, and from purple to orange
        // otherwise.
        if (full) {
            colorFrom = ContextCompat.getColor(clockCountdown.getContext(), pch.apps.libraries.ui.R.color.clock_countdown_orange)
            colorTo = ContextCompat.getColor(clockCountdown.getContext(), pch.apps.libraries.ui.R.color.clock_countdown_purple)
        } else {
            colorFrom = ContextCompat.getColor(clockCountdown.getContext(), pch.apps.libraries.ui.R.color.clock_countdown_purple)
            colorTo = ContextCompat.getColor(clockCountdown.getContext(), pch.apps.libraries.ui.R.color.clock_countdown_orange)
        }
        val clockAnimator = ValueAnimator.ofObject(pch.apps.libraries.ui.widgets.animations.ArgbEvaluator(), colorFrom, colorTo)
        clockAnimator.setDuration(duration)
        clockAnimator.addUpdateListener { animation ->
            clockCountdown.setColor(animation.getAnimatedValue() as Int)
        }
        val progressBarBinding = binding.progressBar.binding
        // The track's current color is the start value, so a transition begins from whatever is on
        // screen. This requires the track background to be a ColorDrawable, because otherwise the
        // cast throws.
        val color = (progressBarBinding.progressTrack.getBackground() as ColorDrawable).getColor()
        // The shared property object is created on first use and reused afterwards.
        if (BackgroundColorProperty.INSTANCE == null) {
            BackgroundColorProperty.INSTANCE = BackgroundColorProperty()
        }
        val ofObject3 = ObjectAnimator.ofObject(progressBarBinding.progressTrack, BackgroundColorProperty.INSTANCE, pch.apps.libraries.ui.widgets.animations.ArgbEvaluator(), color, stateColor)
        ofObject3.setStartDelay(0L)
        ofObject3.setDuration(duration)
        animatorSet.playTogether(clockAnimator, ofObject3)
        return animatorSet
    }

    @ColorInt
    fun getStateColor(full: Boolean): Int {
        return ContextCompat.getColor(getContext(), if (full) R.color.grand_prize_bar_full else R.color.grand_prize_bar_empty)
    }

    /**
     * Schedules the whole entry sequence on a single set, with each child's length and delay given
     * as a fraction of duration. With 4000 ms, for example, the bar scrolls up over 240 ms, the
     * progress bar runs 1400 ms after 400 ms, and the bar scrolls back down at 3560 ms.
     */
    fun createEnterAnimator(duration: Long, delay: Long, revealDuration: Long, full: Boolean, animated: Boolean, items: ArrayList<*>): AnimatorSet {
        // Fewer stars for longer animations
        val particles = (49L / (0.25f * duration / 1000.0f).toLong().coerceAtLeast(1L)).toInt()
        starsTrailView = StarsTrailView(getContext(), particles)
        binding.frame.removeAllViews()
        binding.frame.addView(starsTrailView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        binding.flipper.setItems(items as List<FlipperItem>)
        val animatorSet = AnimatorSet()
        animatorSet.setStartDelay(delay)
        val currentColors = (0.06f * duration).toLong()
        val visibility = Visibility.PARTIAL
        val full2 = Visibility.FULL
        animatorSet.playTogether(createScrollAnimator(currentColors, 0L, visibility, full2))
        val fade = (0.35f * duration).toLong()
        val delay1 = (0.1f * duration).toLong()
        animatorSet.playTogether(binding.progressBar.createProgressAnimator(fade, delay1))
        // A state transition is added only when expanded differs from animated. If animated is
        // true, a wave and a switch to the full state start at 30 % of duration. Otherwise a
        // switch back to the empty state runs over the last 5 %.
        if (expanded != animated) {
            var animatorSet2: AnimatorSet? = null
            if (animated) {
                val elapsed = (0.3f * duration).toLong()
                if (!expanded) {
                    animatorSet2 = StringFormatter.animatorSetWithDelay(elapsed)
                    binding.wave.setWaveColor(-1)
                    animatorSet2.playTogether(binding.wave.createWaveAnimation(delay1, 0L, object : SimpleStartAnimatorListener() {
                        override fun onAnimationStart(animation: Animator) {
                            soundPlayer?.playSound(R.raw.grand_prize_wave)
                        }
                    }))
                    animatorSet2.playTogether(createTransitionAnimator(delay1, true, full))
                }
            } else {
                animatorSet2 = createTransitionAnimator((0.05f * duration).toLong(), false, full)
                animatorSet2.setStartDelay((0.95f * duration).toLong())
            }
            // In every branch reachable under the enclosing condition, animatorSet2 has been
            // assigned before this point.
            animatorSet2!!.addListener(object : SimpleEndAnimatorListener() {
                override fun onAnimationFinished(animation: Animator) {
                    expanded = animated
                }
            })
            animatorSet.playTogether(animatorSet2)
        }
        val revealDuration1 = (0.05f * duration).toLong()
        val flip = (0.4f * duration).toLong()
        animatorSet.playTogether(createScaleAnimator(revealDuration1, flip))
        val buildRevealAnimator = (0.5f * duration).toLong()
        val flipperEnd2Start = (0.45f * duration).toLong()
        // This uses expanded as it is at build time, before the transition's end listener changes
        // it.
        val shouldShowButtons = !expanded && animated
        animatorSet.playTogether(binding.flipper.createFlipAnimation(buildRevealAnimator, flipperEnd2Start, shouldShowButtons))
        val ticketFlipCalvaRaStart = (0.15f * duration).toLong()
        // Sound callbacks are attached to the ticket only when a player exists and sound is
        // enabled.
        val calvaRaAnimListener = if (soundPlayer != null && soundEnabled) CalvaRaAnimListener(this) else null
        val buildRevealAnimator1 = binding.ticket.buildRevealAnimator(fade, ticketFlipCalvaRaStart, revealDuration, full, !expanded && animated, calvaRaAnimListener)
        buildRevealAnimator1.addListener(object : SimpleEndAnimatorListener() {
            override fun onAnimationFinished(animation: Animator) {
                showingFull = full
                updateLabel(animated, full)
            }
        })
        animatorSet.playTogether(buildRevealAnimator1)
        // The button pulse always gets a listener, whatever the sound settings are.
        val buttonListener = CalvaRaAnimListener(this)
        val button = binding.button
        val buttonAnimator = AnimatorSet()
        // Both pulses start at 10 % of duration and run for 50 % of it.
        buttonAnimator.setStartDelay(delay1)
        val buttonBinding = button.binding
        buttonAnimator.playTogether(ButtonView.createPulseAnimation(buildRevealAnimator, buttonBinding.ivBottomBarButtonCalvaRaPulse, false, buttonListener))
        buttonAnimator.playTogether(ButtonView.createPulseAnimation(buildRevealAnimator, buttonBinding.imageViewCalvaRaGlowing, true, null))
        animatorSet.playTogether(buttonAnimator)
        // This returns the bar from FULL to PARTIAL at 89 % of duration.
        animatorSet.playTogether(createScrollAnimator(currentColors, (0.89f * duration).toLong(), full2, visibility))
        // After the whole set ends, the progress bar is reset, the flipper is hidden, and the
        // flipper's width is restored from the dimension resource, which undoes any landscape
        // widening.
        animatorSet.addListener(object : SimpleEndAnimatorListener() {
            override fun onAnimationFinished(animation: Animator) {
                binding.progressBar.setProgress(0.0f)
                binding.flipper.setVisibility(View.INVISIBLE)
                val lp = binding.flipper.getLayoutParams()
                lp.width = getResources().getDimensionPixelOffset(R.dimen.grand_prize_flipper_width)
                binding.flipper.setLayoutParams(lp)
            }
        })
        return animatorSet
    }

    /**
     * A shorter version of the enter sequence with no ticket, button or state transition. The bar
     * scrolls up over 10 %, the progress bar and flipper run, and the bar scrolls back at 90 %.
     */
    fun createItemsAnimator(items: ArrayList<*>, duration: Long, delay: Long): AnimatorSet {
        binding.flipper.setItems(items as List<FlipperItem>)
        val animatorSet = AnimatorSet()
        animatorSet.setStartDelay(delay)
        val currentColors = (0.1f * duration).toLong()
        val visibility = Visibility.PARTIAL
        val full = Visibility.FULL
        animatorSet.playTogether(createScrollAnimator(currentColors, 0L, visibility, full))
        animatorSet.playTogether(binding.progressBar.createProgressAnimator((0.3f * duration).toLong(), currentColors))
        val flip = (0.4f * duration).toLong()
        animatorSet.playTogether(createScaleAnimator(currentColors, flip))
        // The flip animation may be null; in that case only the scroll, progress and scale
        // animators play.
        val flipAnimation = binding.flipper.createFlipAnimation(flip, (0.5f * duration).toLong(), expanded)
        if (flipAnimation != null) {
            animatorSet.playTogether(flipAnimation)
        }
        animatorSet.playTogether(createScrollAnimator(currentColors, (0.9f * duration).toLong(), full, visibility))
        animatorSet.addListener(object : SimpleEndAnimatorListener() {
            override fun onAnimationFinished(animation: Animator) {
                binding.progressBar.setProgress(0.0f)
                binding.flipper.setVisibility(View.INVISIBLE)
                val lp = binding.flipper.getLayoutParams()
                lp.width = getResources().getDimensionPixelOffset(R.dimen.grand_prize_flipper_width)
                binding.flipper.setLayoutParams(lp)
            }
        })
        return animatorSet
    }

    /**
     * This depends on the enum's declaration order (0 for NONE, 1 for PARTIAL, anything else for
     * FULL). For example, with a view height of 200 and a content height of 150, PARTIAL gives 50,
     * so the top 50 px of the bar appear at the bottom of the view. Before layout every height is
     * 0, so every level maps to 0.
     */
    fun getScrollOffset(visibility: Visibility): Int {
        val i = visibility.ordinal
        if (i == 0) {
            return 0
        }
        if (i == 1) {
            return getHeight() - binding.contentLayout.getHeight()
        }
        return getHeight()
    }

    fun createScaleAnimator(duration: Long, delay: Long): AnimatorSet {
        val animatorSet = StringFormatter.animatorSetWithDelay(delay)
        // The flipper grows downward from its top edge, because the pivot is set to 0 when the
        // animation starts.
        val ofFloat = ObjectAnimator.ofFloat(binding.flipper, View.SCALE_Y, 0.0f, 1.0f)
        ofFloat.setDuration(duration)
        ofFloat.addListener(object : SimpleStartAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                binding.flipper.setPivotY(0.0f)
                binding.flipper.setVisibility(View.VISIBLE)
            }
        })
        animatorSet.playTogether(ofFloat)
        // In landscape the flipper also widens from its current width to the full
        // bar width. The end listeners in the enter and items animators reset it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Both widths are read when the set is built, so it must be built after layout.
            val ofInt = ValueAnimator.ofInt(binding.flipper.getWidth(), getWidth())
            ofInt.addUpdateListener { value ->
                val lp = binding.flipper.getLayoutParams()
                lp.width = value.getAnimatedValue() as Int
                binding.flipper.setLayoutParams(lp)
            }
            ofInt.setDuration(duration)
            animatorSet.playTogether(ofInt)
        }
        return animatorSet
    }

    /**
     * Reads view heights at call time and returns 0 for NONE.
     */
    val barHeight: Int
        get() {
            val barHeight: Int
            if (visibility == Visibility.FULL) {
                barHeight = binding.contentLayout.getHeight() + binding.bonusContainer.getHeight()
            } else {
                barHeight = if (visibility == Visibility.PARTIAL) binding.bonusContainer.getHeight() else 0
            }
            return barHeight
        }

    /**
     * Each read builds a new 400 ms pop from 0 through 1.5 to 1 on both axes, and the image is
     * made visible when the pop starts.
     */
    val lockIconAnimation: Animator
        get() {
            val scaleX = ObjectAnimator.ofFloat(binding.prizeImage, View.SCALE_X, 0.0f, 1.5f, 1.0f)
            scaleX.setDuration(400L)
            val scaleY = ObjectAnimator.ofFloat(binding.prizeImage, View.SCALE_Y, 0.0f, 1.5f, 1.0f)
            scaleY.setDuration(400L)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(scaleX, scaleY)
            animatorSet.addListener(object : SimpleStartAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    binding.prizeImage.setVisibility(View.VISIBLE)
                }
            })
            return animatorSet
        }

    val sonarWaveAnimation: Animator
        get() {
            // The wave color is set when the property is read, not when the returned animator
            // starts.
            binding.wave.setWaveColor(getResources().getColor(R.color.grand_prize_bar_empty))
            return binding.wave.createWaveAnimation(900L, 100L, object : SimpleStartAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    soundPlayer?.playSound(R.raw.grand_prize_wave)
                }
            })
        }

    /**
     * When animated is false the full flag is ignored, and the plain label text and color are
     * used.
     */
    fun updateLabel(full: Boolean, animated: Boolean) {
        binding.label.setText(if (animated) R.string.grand_prize_label_animated else R.string.grand_prize_label)
        val i = if (animated) getStateColor(full) else ContextCompat.getColor(getContext(), R.color.grand_prize_label_text)
        binding.label.setTextColor(i)
    }

    fun scrollToVisibility(visibility: Visibility) {
        this.visibility = visibility
        // Smooth scrolling is turned off so the jump takes effect at once, then turned back on.
        setSmoothScrollingEnabled(false)
        scrollTo(0, getScrollOffset(visibility))
        setSmoothScrollingEnabled(true)
    }

    /**
     * Both offsets are computed when the animator is built, so they reflect the heights at that
     * moment, not at start time.
     */
    fun createScrollAnimator(duration: Long, delay: Long, from: Visibility, to: Visibility): ValueAnimator {
        val ofInt = ValueAnimator.ofInt(getScrollOffset(from), getScrollOffset(to))
        ofInt.addUpdateListener { animation ->
            scrollTo(0, animation.getAnimatedValue() as Int)
        }
        ofInt.addListener(object : SimpleStartAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                visibility = to
            }
        })
        ofInt.setDuration(duration)
        ofInt.setStartDelay(delay)
        return ofInt
    }

    /**
     * On the first pass with a nonzero root height that differs from the spacer's, the spacer and
     * this view are resized to that height, which triggers another layout. The next pass then
     * scrolls to the stored visibility. For example, with a root of 200 and a spacer of 0, the
     * spacer becomes 200 and the following pass scrolls. A zero root height also takes the else
     * branch.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (!layoutDone) {
            val height = binding.root.getHeight()
            if (changed && height > 0 && height != spacer.getHeight()) {
                spacer.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
                setHeight(height)
            } else {
                scrollToVisibility(visibility)
                layoutDone = true
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * Same effect as assigning buttonClickListener directly.
     */
    fun setOnButtonClickListener(listener: View.OnClickListener?) {
        buttonClickListener = listener
    }

    /**
     * Requires existing layout params, since it changes their height in place and reapplies them.
     */
    private fun setHeight(height: Int) {
        val lp = getLayoutParams()
        lp.height = height
        setLayoutParams(lp)
    }

    /**
     * getScrollOffset maps these constants by ordinal, so reordering them changes the offsets.
     */
    enum class Visibility {
        NONE,
        PARTIAL,
        FULL
    }

    companion object {
        /**
         * Returns a new array each call; the wave sound in the list is the one this class plays on
         * wave start.
         */
        @JvmStatic
        fun getSoundIds(): IntArray {
            return intArrayOf(R.raw.grand_prize_wave, R.raw.grand_prize_button, R.raw.container_pop)
        }
    }
}
