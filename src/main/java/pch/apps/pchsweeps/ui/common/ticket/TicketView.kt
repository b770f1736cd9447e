/*
 * A ticket widget: a RelativeLayout that inflates the ticket layout, binds the counter, badge and
 * three tint icons, and applies text styling, an abbreviation flag and a starting number from XML
 * attributes. Changing the number updates the counter's value and text and clears a flag, so the
 * next layout pass copies the counter's measured width onto the left icon and the ticket stretches
 * to fit the digits. Colour state methods tint all three icons alike. buildRevealAnimator composes
 * three parallel groups: a stepped count-up with optional widening, a badge sparkle, and a tint
 * pulse with a scale pop that stores the final tint in ticketColor.
 */
package pch.apps.pchsweeps.ui.common.ticket

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import pch.apps.pchsweeps.R
import pch.apps.libraries.ui.common.SimpleStartAnimatorListener
import pch.apps.libraries.ui.widgets.animations.ArgbEvaluator
import pch.apps.libraries.ui.widgets.animations.ImageViewTintProperty
import pch.apps.libraries.ui.widgets.animations.StringEvaluator
import pch.apps.libraries.ui.widgets.animations.TextViewTextProperty
import pch.apps.pchsweeps.databinding.TicketBinding
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener
import pch.apps.pchsweeps.utils.IntUtils
import app.text.StringFormatter
import app.calvara.ui.CalvaRaAnimListener

/**
 * Ticket image with an entries counter whose tint reflects the ticket's state.
 */
open class TicketView @JvmOverloads constructor(context: Context, attrs: AttributeSet?): RelativeLayout(context, attrs, 0) {
    /**
     * Built by hand in init; every child lookup either succeeds or throws through missingView, so
     * no field of the binding is ever null.
     */
    private val binding: TicketBinding
    /**
     * Cleared by each setNumber and set by onLayout once the counter width has been copied, so the
     * left icon is resized at most once per number change.
     */
    private var widthApplied = false

    /**
     * Read from the abbreviate attribute and used only by setNumber; the reveal count-up always
     * formats abbreviated.
     */
    private var abbreviate = false

    /**
     * Last tint given to the icons; the reveal pulse starts from it when no highlight is
     * requested.
     */
    @ColorInt
    private var ticketColor: Int = 0

    interface EntriesAnimatorListener {
    }

    init {
        // Inflating with this as root attaches the children directly, so the id lookups below
        // search this view.
        LayoutInflater.from(context).inflate(R.layout.ticket, this)
        binding = TicketBinding(
                this,
                ViewBindings.findChildViewById<CounterView>(this, R.id.counter) ?:
                        missingView(R.id.counter),
                ViewBindings.findChildViewById<ImageView>(this, R.id.badge_icon) ?:
                        missingView(R.id.badge_icon),
                ViewBindings.findChildViewById<LinearLayout>(this, R.id.container) ?:
                        missingView(R.id.container),
                ViewBindings.findChildViewById<ImageView>(this, R.id.left_icon) ?:
                        missingView(R.id.left_icon),
                ViewBindings.findChildViewById<ImageView>(this, R.id.right_icon) ?:
                        missingView(R.id.right_icon),
                ViewBindings.findChildViewById<ImageView>(this, R.id.middle_icon) ?:
                        missingView(R.id.middle_icon)
        )
        // Fallback text colour, used when the layout sets no android:textColor.
        val defaultColor = ContextCompat.getColor(context, com.ironsource.sdk.mediation.R.color.white)
        val defaultSize = resources.getDimensionPixelSize(R.dimen.small_ticket_number_size)
        var number = 0
        var textColor = defaultColor
        var textSize = defaultSize
        var fontFamily: String? = null
        var fontStyle = 0
        // Reading happens inside try/finally so the typed array is recycled even if an attribute
        // read throws.
        context.obtainStyledAttributes(attrs, R.styleable.TicketView, 0, 0).apply {
            try {
                number = getInt(R.styleable.TicketView_ticketNumber, number)
                textSize = getDimensionPixelSize(R.styleable.TicketView_android_textSize, textSize)
                textColor = getColor(R.styleable.TicketView_android_textColor, textColor)
                fontStyle = getInt(
                        R.styleable.TicketView_android_textStyle, fontStyle)
                fontFamily = getString(R.styleable.TicketView_android_fontFamily)
                // A missing or empty fontFamily attribute falls back to the regular font family
                // string resource.
                if (TextUtils.isEmpty(fontFamily)) {
                    fontFamily = context.getString(R.string.regular_font_family)
                }
                abbreviate = getBoolean(R.styleable.TicketView_abbreviate, false)
            }
            finally {
                recycle()
            }
        }

        // Only the field is set here; the icons' colour filters stay as the layout defines them
        // until setTicketColor runs.
        ticketColor = ContextCompat.getColor(context, R.color.ticket_background)
        // Runs after the attributes are read because formatting depends on abbreviate.
        setNumber(number.toLong())
        binding.counter.setTextColor(textColor)
        binding.counter.setTextSize(textSize)
        // The style is passed both to Typeface.create and to setTypeface, on both counter texts.
        val fontTypeface = Typeface.create(fontFamily, fontStyle)
        val counterBinding = binding.counter.binding
        counterBinding.secondaryText.setTypeface(fontTypeface, fontStyle)
        counterBinding.primaryText.setTypeface(fontTypeface, fontStyle)
    }

    private fun setNumber(entries: Long) {
        widthApplied = false

        binding.counter.let { counter ->
            counter.value = entries
            counter.binding.secondaryText.text = CounterView.formatValue(entries, abbreviate)

            // In the layout editor, for example, three digits with a digitWidth of 20 give a left
            // icon 60 px wide.
            if (isInEditMode) {
                // No layout pass sizes the ticket here, so size it from the digit count
                val layoutParams = binding.leftIcon.layoutParams
                layoutParams.width = counter.digitWidth * IntUtils.digitsOf(entries).size
                binding.leftIcon.layoutParams = layoutParams
            }
        }
    }

    /**
     * Applies one colour filter to all three icons and records it; updateTicketColor also routes
     * animated colours through here.
     */
    fun setTicketColor(@ColorInt c: Int) {
        ticketColor = c

        binding.leftIcon.setColorFilter(c)
        binding.rightIcon.setColorFilter(c)
        binding.middleIcon.setColorFilter(c)
    }

    /**
     * true selects the selected background colour; false restores the plain ticket background.
     */
    open fun setMaxReached(maxReached: Boolean) {
        context.let {
            setTicketColor(ContextCompat.getColor(
                    it, when (maxReached) {
                true -> R.color.ticket_background_selected
                else -> R.color.ticket_background
            }
            ))
        }
    }

    open fun getEntries(): Long {
        return binding.counter.value
    }

    open fun setEntries(entries: Long) {
        setNumber(entries)
    }

    /**
     * Sets the colour first and then the number, which clears widthApplied for the next layout.
     */
    fun setEntriesAndMaxReached(entries: Long, maxReached: Boolean) {
        setMaxReached(maxReached)

        setNumber(entries)
    }

    /**
     * checked takes precedence over highlight; with both false the plain background is used.
     */
    fun applyColorState(highlight: Boolean, checked: Boolean) {
        context?.let {
            setTicketColor(ContextCompat.getColor(
                    it, when {
                checked -> R.color.ticket_background_selected
                highlight -> R.color.ticket_background_highlight
                else -> R.color.ticket_background
            }
            ))
        }
    }

    public final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val width = binding.counter.width
        // The width is 0 until the counter has been measured. The flag matters because setting
        // layout params requests another layout, which would otherwise repeat on every pass.
        if (width > 0 && !widthApplied) {
            widthApplied = true

            val layoutParams = binding.leftIcon.layoutParams
            layoutParams.width = width
            binding.leftIcon.layoutParams = layoutParams
        }
    }

    /**
     * Returns Nothing, so it can stand on the right of the elvis operators in init.
     */
    private fun missingView(id: Int): Nothing {
        val name = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }

    fun buildRevealAnimator(
            revealDuration: Long,
            delay: Long,
            endValue: Long,
            pulseTicket: Boolean,
            highlight: Boolean,
            calvaRaListener: CalvaRaAnimListener?
    ): AnimatorSet {

        return StringFormatter.animatorSetWithDelay(delay).apply {

            // For a revealDuration of 1000 the count-up lasts 700 ms in 14 steps of 50 ms.
            val numTicketsDuration = (revealDuration * 0.7f).toLong()
            playTogether(StringFormatter.animatorSetWithDelay(0L).apply {

                val counter = binding.counter
                val startNum = counter.value
                val steps = (numTicketsDuration / 50L).toInt()
                // For example, counting from 100 to 240 in 14 steps gives a stepSize of 10.
                val stepSize = (endValue - startNum).toFloat() / steps

                val numTicketsChangeAnim = ObjectAnimator.ofObject(
                        counter.binding.secondaryText,
                        TextViewTextProperty, StringEvaluator,
                        *(0 until steps).map {
                            // Step i shows startNum + (i+1)·stepSize truncated, so the values run
                            // 110, 120, …, 240 and the last keyframe lands on endValue, up to
                            // float rounding.
                            CounterView.formatValue(((it + 1) * stepSize + startNum).toInt().toLong(), true)
                        }.toTypedArray()).apply {

                    duration = numTicketsDuration
                    startDelay = 0
                    // The listener receives the counter and the target value.
                    addListener(CounterAnimatorListener(counter, endValue))
                }

                playTogether(numTicketsChangeAnim)

                // Computed while building, before the counter changes; going from 99 to 1200 adds
                // 2 digits.
                val addedDigits = (IntUtils.digitsOf(endValue).size -
                    IntUtils.digitsOf(binding.counter.value).size)

                if (addedDigits > 0) {
                    // Target scale = addedDigits / current digit count + 1, so 2 digits growing by
                    // 2 animates the left icon from 1× to 2× its width over 300 ms.
                    playTogether(ValueAnimator.ofFloat(1f, (addedDigits.toFloat() / IntUtils.digitsOf(getEntries()).size + 1)).apply {

                        addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                            // Captured at build time; while it is 0 an update only re-reads the
                            // width, so resizing begins once the icon has been laid out.
                            internal var cachedWidth = binding.leftIcon.width
                            override fun onAnimationUpdate(animation: ValueAnimator) {
                                if (cachedWidth > 0) {
                                    val layoutParams = binding.leftIcon.layoutParams

                                    layoutParams.width = ((animation.animatedValue as Float) * cachedWidth).toInt()
                                    binding.leftIcon.layoutParams = layoutParams
                                }
                                else {
                                    cachedWidth = binding.leftIcon.width
                                }
                            }
                        })

                        duration = 300L
                        startDelay = 0
                    })
                }
            })

            // Sparkle
            val sparkleDuration = (revealDuration * 0.5f).toLong()
            // The same value is this group's argument and the length of its longest child; with
            // 1000 it is 500 ms.
            playTogether(StringFormatter.animatorSetWithDelay(sparkleDuration).apply {

                // The badge grows from 0 to 2.8 times its size during the first half of the
                // sparkle.
                playTogether(ObjectAnimator.ofFloat(binding.badgeIcon, ViewGroup.SCALE_X,
                        0f, 2.8f).apply {
                    duration = sparkleDuration / 2
                })
                playTogether(ObjectAnimator.ofFloat(binding.badgeIcon, ViewGroup.SCALE_Y,
                        0f, 2.8f).apply {
                    duration = sparkleDuration / 2
                })
                // Five evenly spaced keyframes: the badge fades in over the first quarter, holds,
                // and fades out over the last quarter.
                playTogether(ObjectAnimator.ofFloat(binding.badgeIcon, ViewGroup.ALPHA,
                        0f, 1f, 1f, 1f, 0f).apply {
                    duration = sparkleDuration
                })
                playTogether(ObjectAnimator.ofFloat(binding.badgeIcon, ViewGroup.ROTATION,
                        0f, 90f).apply {
                    duration = sparkleDuration
                    // The badge is shown only when the animation starts, so it stays in its prior
                    // state during any delay.
                    addListener(object : SimpleStartAnimatorListener() {
                        override fun onAnimationStart(animation: Animator) {
                            binding.badgeIcon.visibility = View.VISIBLE
                        }
                    })
                    // A linear interpolator gives the 90° turn a constant speed.
                    interpolator = LinearInterpolator()
                })
            })

            val pulseTicketDuration = (revealDuration * 0.25f).toLong()
            // The pulse runs from 60% to 85% of revealDuration, e.g. 600–850 ms for 1000.
            val pulseTicketStartDelay: Long = (revealDuration * 0.6f).toLong()
            // Set up the color animation that we will apply to the view
            @ColorInt
            val highlightColor = if (highlight) ContextCompat.getColor(context, R.color.ticket_background_highlight) else ticketColor
            // pulseTicket forces the selected colour; otherwise the pulse settles back on
            // highlightColor.
            @ColorInt
            val finalColor = if (pulseTicket) ContextCompat.getColor(context, R.color.ticket_background_selected) else highlightColor
            playTogether(AnimatorSet().apply {
                startDelay = pulseTicketStartDelay
                // An AnimatorSet duration is applied to every child, so the tint and scale
                // animations below all last pulseTicketDuration.
                duration = pulseTicketDuration

                // Four evenly spaced keyframes: the start tint, white for the middle third, then
                // the final tint.
                @SuppressLint("ObjectAnimatorBinding")
                // Build the keyframes
                val palette = PropertyValuesHolder.ofObject(ImageViewTintProperty, ArgbEvaluator(), *arrayOf(
                        highlightColor,
                        ContextCompat.getColor(context, com.ironsource.sdk.mediation.R.color.white),
                        ContextCompat.getColor(context, com.ironsource.sdk.mediation.R.color.white),
                        finalColor
                ))

                val middleIconAnim = ObjectAnimator.ofPropertyValuesHolder(binding.middleIcon, palette)
                val leftIconAnim = ObjectAnimator.ofPropertyValuesHolder(binding.leftIcon, palette)
                val rightIconAnim = ObjectAnimator.ofPropertyValuesHolder(binding.rightIcon, palette)

                val colorCycle = AnimatorSet().apply {
                    playTogether(middleIconAnim)
                    playTogether(leftIconAnim)
                    playTogether(rightIconAnim)
                    // Storing finalColor keeps ticketColor equal to what the icons show, so a
                    // later reveal without highlight starts from it.
                    addListener(object : SimpleEndAnimatorListener() {
                        override fun onAnimationFinished(animation: Animator) {
                            ticketColor = finalColor
                        }
                    })
                }

                playTogether(colorCycle)
                // Scale keyframes 1 → 1.5 → 1 make the container pop out and back.
                playTogether(ObjectAnimator.ofFloat(binding.container, ViewGroup.SCALE_X, 1f,
                        1.5f, 1f).apply {
                    // The pop sound is hooked up only when a listener is given, and then its bar's
                    // soundPlayer must be non-null because of the !! call.
                    calvaRaListener?.let {
                        addListener(object : SimpleStartAnimatorListener() {
                            override fun onAnimationStart(animation: Animator) {
                                calvaRaListener.bar.soundPlayer!!.playSound(R.raw.container_pop)
                            }
                        })
                    }
                })
                playTogether(ObjectAnimator.ofFloat(binding.container, ViewGroup.SCALE_Y, 1f,
                        1.5f, 1f))
            })

        }
    }

    companion object {
        @JvmStatic
        fun updateTicketColor(ticketView: TicketView, animation: ValueAnimator) {
            ticketView.setTicketColor(animation.animatedValue as Int)
        }
    }
}
