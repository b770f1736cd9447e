/*
 * A RelativeLayout that shows a score next to a seal icon, with an optional token-earner progress
 * bar. It also builds the animations that play when a score is added. The constructor inflates the
 * layout, looks up its children, reads the XML attributes and sizes the score container by whether
 * the token earner is on. createScoreAnimation splits one total duration into overlapping phases
 * using the companion's ratios: seal pop-in, stars, overlay, number count-up, label pulse and
 * background radiation. It returns them unstarted in one AnimatorSet. createTokenEarnedAnimation
 * adds a progress-bar phase to that set, and because the count-up parses the label's current text,
 * setScore must run before either builder.
 */
package pch.apps.libraries.slotcommons.component

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.text.StringFormatter
import app.dispatch2.SwitchRunnable
import kotlin.math.roundToLong
import pch.apps.libraries.slotcommons.R
import pch.apps.libraries.slotcommons.component.token_earner.ProgressStatusView.CompleteLabelAnimatorListener as CompleteLabelListener
import pch.apps.libraries.slotcommons.component.token_earner.ProgressStatusView.IndicatorFlipStartListener as IndicatorFlipFirstListener
import pch.apps.libraries.slotcommons.component.token_earner.ProgressStatusView.IndicatorDrawableListener as IndicatorFlipSecondListener
import pch.apps.libraries.slotcommons.component.token_earner.PopUpMessage
import pch.apps.libraries.slotcommons.component.token_earner.TokenEarnerLayout
import pch.apps.libraries.slotcommons.databinding.PartialSlotsComponentBoxTitleBinding
import pch.apps.libraries.slotcommons.databinding.SlotsComponentSwipeBoxItemBinding
import pch.apps.libraries.ui.common.RadiationView
import pch.apps.libraries.ui.common.SimpleStartAnimatorListener
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.libraries.ui.utils.Utility
import pch.apps.libraries.ui.widgets.animations.ArgbEvaluator
import pch.apps.libraries.ui.widgets.animations.ImageViewTintProperty
import pch.apps.libraries.ui.widgets.animations.StringEvaluator
import pch.apps.libraries.ui.widgets.animations.TextViewTextProperty

class SealedScoreBoxView(context: Context, attrs: AttributeSet?)
    : RelativeLayout(context, attrs) {
    /**
     * Public so callers can reach the child views; assigned once in init from the inflated layout.
     */
    val binding: SlotsComponentSwipeBoxItemBinding
    private val titleBinding: PartialSlotsComponentBoxTitleBinding
    /**
     * Read once in init so setSubtitle can restore this margin after an empty subtitle has set it
     * to 0.
     */
    private val subtitleTopMargin: Int

    /**
     * No backing field: reads and writes the label's text color, so the value set in init is the
     * color the label pulse later starts and ends on.
     */
    private var scoreColor: Int
        get() = binding.label.currentTextColor
        set(color) {
            binding.label.setTextColor(color)
        }

    /**
     * No backing field; the title view's text is the only storage.
     */
    private var title: String
        get() = titleBinding.titleView.text.toString()
        set(title) {
            titleBinding.titleView.text = title
        }

    init {

        // With this view as root, the layout's views are attached under this view, which is why
        // every lookup below searches this view itself.
        LayoutInflater.from(context).inflate(R.layout.slots_component_swipe_box_item, this)
        val view = this
        // Look up the merged layout's children; the first missing one fails with its resource name
        binding = SlotsComponentSwipeBoxItemBinding(
        view,
        ViewBindings.findChildViewById<ImageView>(view, R.id.imgFactor) ?: missingView(R.id.imgFactor),
        ViewBindings.findChildViewById<PopUpMessage>(view, R.id.popUp) ?: missingView(R.id.popUp),
        ViewBindings.findChildViewById<RadiationView>(view, R.id.radiation) ?: missingView(R.id.radiation),
        ViewBindings.findChildViewById<TextView>(view, R.id.score) ?: missingView(R.id.score),
        ViewBindings.findChildViewById<StarryView>(view, R.id.svFactor) ?: missingView(R.id.svFactor),
        ViewBindings.findChildViewById<StarryView>(view, R.id.svScoreContainer) ?: missingView(R.id.svScoreContainer),
        ViewBindings.findChildViewById<TokenEarnerLayout>(view, R.id.tokenEarner) ?: missingView(R.id.tokenEarner),
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.tokenEarnerContainer) ?: missingView(R.id.tokenEarnerContainer),
        ViewBindings.findChildViewById<TextView>(view, R.id.tvTokenNote) ?: missingView(R.id.tvTokenNote),
        )
        // The title views are bound from the same view tree the main binding was built from.
        titleBinding = PartialSlotsComponentBoxTitleBinding.bind(this)

        // Defaults used when attrs is null or an attribute is absent.
        var title = ""
        var subtitle = ""
        val defaultColor = ContextCompat.getColor(context, R.color.ui_orange_peel)
        var scoreColor = defaultColor
        var tokensEnabled = false
        var factor = Factor.Two

        subtitleTopMargin = resources.getDimensionPixelSize(R.dimen.slot_machine_component_box_titled_view_header_margin)

        // The token note starts hidden; the layout listener below only sizes and aligns it, it
        // never shows it.
        binding.tvTokenNote.visibility = View.GONE

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.SealedScoreBoxView, 0, 0)
            try {
                title = a.getString(R.styleable.SealedScoreBoxView_titleText) ?: ""
                subtitle = a.getString(R.styleable.SealedScoreBoxView_subtitleText) ?: ""
                scoreColor = a.getColor(R.styleable.SealedScoreBoxView_scoreColor, defaultColor)
                tokensEnabled = a.getBoolean(R.styleable.SealedScoreBoxView_enableTokenEarner, false)
                // The attribute is an index into Factor.values(): 0 is Two, 1 is Dynamic, and the
                // default is Two's ordinal; an index outside the enum throws.
                val factorIntValue: Int = a.getInt(R.styleable.SealedScoreBoxView_factor, factor.ordinal)
                factor = Factor.values()[factorIntValue]
            } finally {
                // Recycled in finally so the typed array is released even when reading an
                // attribute throws.
                a.recycle()
            }
        }

        when (factor) {
            Factor.Two -> {
                binding.icon.setImageResource(R.drawable.seal_2x)
            }
            Factor.Dynamic -> {
                // Dynamic leaves a transparent 1x1 image, so no seal shows until setSealImage
                // supplies one.
                binding.icon.setImageResource(R.drawable.transparent_1x1)
            }
        }

        val scoreContaainerLayoutParams = binding.rightStarryView.layoutParams as LayoutParams

        // The token earner needs the taller score container; without it the container uses the
        // normal height and the earner is removed from layout.
        if (tokensEnabled) {
            scoreContaainerLayoutParams.height = resources.getDimensionPixelOffset(
                R.dimen.slot_machine_component_box_titled_view_height_large)

            binding.tokenEarnerContainer.visibility = View.VISIBLE

            // A getter with no backing field, so reading it here, before its declaration, works;
            // each read builds a new listener.
            val listener = tokensEarnerListener
            binding.tokenEarner.popUpListener = listener
            // The earner starts not ready, and any pop-up it shows is hidden.
            binding.tokenEarner.ready = false

            val popUpMessage = binding.tokenEarner.binding.popUpMessage
            if (popUpMessage.visibility == View.VISIBLE) {
                popUpMessage.visibility = View.GONE
            }
        } else {
            scoreContaainerLayoutParams.height =
                resources.getDimensionPixelOffset(R.dimen.slot_machine_component_box_titled_view_height)
            binding.tokenEarnerContainer.visibility = View.GONE
        }
        // Params are assigned back so the new height takes effect.
        binding.rightStarryView.layoutParams = scoreContaainerLayoutParams



        // Widths are 0 until the first layout pass, so the note is fitted only once the score
        // container has a real width.
        binding.rightStarryView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.rightStarryView.width != 0) {
                    Utility.shrinkTextToWidth(binding.tvTokenNote, binding.rightStarryView.width)

                    // Removed on the first non-zero width, so the shrink and alignment run once.
                    binding.rightStarryView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val tokenNoteLayoutParams = binding.tvTokenNote.layoutParams as LayoutParams
                    // Aligning both edges to svScoreContainer keeps the note as wide as the width
                    // it was just shrunk to.
                    tokenNoteLayoutParams.addRule(ALIGN_LEFT, R.id.svScoreContainer)
                    tokenNoteLayoutParams.addRule(ALIGN_RIGHT, R.id.svScoreContainer)
                    binding.tvTokenNote.layoutParams = tokenNoteLayoutParams
                }
            }
        })

        // Applied through the setters only now, after both bindings exist, because each setter
        // writes to a bound view.
        this.title = title
        setSubtitle(subtitle)
        this.scoreColor = scoreColor
        // Turning clipping off lets the scaled-up seal, stars and label draw past this view's
        // bounds during the animations.
        clipToPadding = false
        clipChildren = false
    }

    /**
     * Returns Nothing, so it can end an elvis chain; the exception names the missing view's
     * resource.
     */
    private fun missingView(resourceId: Int): Nothing = throw NullPointerException(
    "Missing required view with ID: " + resources.getResourceName(resourceId))


    /**
     * The token earner calls these to run the pop-up message's show and hide animations.
     */
    private val tokensEarnerListener: TokenEarnerLayout.PopUpListener
        get() = object : TokenEarnerLayout.PopUpListener {
            override fun dismiss() {
                binding.popUpMessage.getHideAnimation().start()
            }

            override fun show() {
                binding.popUpMessage.getShowAnimation().start()
            }
        }

    /**
     * Phase times are fractions of duration. For 1000 ms: seal pop-in runs 0–180 ms and stars
     * 180–830 ms. The overlay runs 180–770 ms, the count-up 320–870 ms, and the label pulse and
     * radiation 870–1000 ms. The whole set ends at duration after startDelay. Nothing is started
     * here; the caller starts the returned set.
     */
    fun createScoreAnimation(duration: Long, startDelay: Long, score: Int, listener: TokenEarnedAnimationListener?): AnimatorSet {
        val scoreAnimatorSet = StringFormatter.animatorSetWithDelay(startDelay)
        run {
            val starsAnimationDuration = (duration.toFloat() * SPENDING_SCORE_STARS_DURATION_RATIO).roundToLong()
            val starsAnimationStartDelay = (duration.toFloat() * SPENDING_SCORE_STARS_START_DELAY_RATIO).roundToLong()
            // Keyframes on the left starry view: fade in by 30%, turn from 60° to 0° by 70%, and
            // shrink from 4x to 1x by 70%. It then overshoots to 1.5x at 85% and settles at 1x.
            val factorAlpha = PropertyValuesHolder.ofKeyframe(
                ALPHA,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.30f, 1.0f)
            )
            val factorRotation = PropertyValuesHolder.ofKeyframe(
                ROTATION,
                Keyframe.ofFloat(0f, 60f),
                Keyframe.ofFloat(0.7f, 0.0f))
            val factorScaleX = PropertyValuesHolder.ofKeyframe(
                SCALE_X,
                Keyframe.ofFloat(0f, 4f),
                Keyframe.ofFloat(0.70f, 1.0f),
                Keyframe.ofFloat(0.85f, 1.5f),
                Keyframe.ofFloat(1.0f, 1.0f))
            val factorScaleY = PropertyValuesHolder.ofKeyframe(
                SCALE_Y,
                Keyframe.ofFloat(0f, 4f),
                Keyframe.ofFloat(0.70f, 1.0f),
                Keyframe.ofFloat(0.85f, 1.5f),
                Keyframe.ofFloat(1.0f, 1.0f))
            val animation = ObjectAnimator.ofPropertyValuesHolder(
                binding.leftStarryView,
                factorAlpha, factorRotation, factorScaleX, factorScaleY)
            // The pop-in lasts as long as the stars' start delay, so the stars begin as the seal
            // settles (180 ms for a 1000 ms total).
            animation.duration = starsAnimationStartDelay
            animation.startDelay = 0L

            animation.addListener(object : SimpleStartAnimatorListener() {

                // The Handler binds to the Looper of the thread that builds this animation, so
                // posted callbacks run on that thread.
                private val handler = Handler()
                private var runnable: SwitchRunnable? = null

                // The listener detaches itself and drops any pending callback, so a cancel or end
                // before the delay stops the listener from being notified late.
                override fun onAnimationEnd(animation: Animator) {
                    animation.removeListener(this)
                    runnable?.let { handler.removeCallbacks(it) }
                }

                override fun onAnimationCancel(animation: Animator) {
                    animation.removeListener(this)
                    runnable?.let { handler.removeCallbacks(it) }
                }

                override fun onAnimationStart(animation: Animator) {
                    binding.leftStarryView.visibility = View.VISIBLE
                    if (listener != null) {
                        // Notify the listener part-way through the factor animation
                        val delay = (animation.duration.toFloat() * SPENDING_SCORE_BG_RADIATION_HALF_WAY).toLong()
                        val switchRunnable = SwitchRunnable(listener, 5)
                        runnable = switchRunnable
                        handler.postDelayed(switchRunnable, delay)
                    }
                }
            })

            scoreAnimatorSet.playTogether(animation)

            // The stars' onStart tells the listener the token animation has begun.
            scoreAnimatorSet.playTogether(
                binding.leftStarryView.playStarsAnimation(starsAnimationDuration, starsAnimationStartDelay, false,
                    object : StarryView.StarsAnimatorListener {
                        override fun onStart() {
                            listener?.onTokenAnimationStart()
                        }
                    })
            )
        }

        run {
            val overlayAnimationDuration = (duration.toFloat() * SPENDING_SCORE_OVERLAY_DURATION_RATIO).roundToLong()
            val overlayAnimationStartDelay = (duration.toFloat() * SPENDING_SCORE_OVERLAY_START_DELAY_RATIO).roundToLong()

            // The overlay drawable plays on the same left starry view, starting with the stars.
            scoreAnimatorSet.playTogether(
                        binding.leftStarryView.playOverlayAnimation(R.drawable.sealed_score_box_overlay_overlay,
                            overlayAnimationDuration, overlayAnimationStartDelay))

        }

        run {
            val scoreNumbersAnimationDuration = (duration.toFloat() * SPENDING_SCORE_NUMBERS_COUNT_UP_DURATION_RATIO).roundToLong()
            val scoreNumbersAnimationStartDelay = (duration.toFloat() * SPENDING_SCORE_NUMBERS_COUNT_UP_START_DELAY_RATIO).roundToLong()
            val interval = 50L
            // Count of 50 ms steps: a 1000 ms total gives 550 ms, so 11 steps. Each step gets one
            // text value.
            val scoreNumbersAnimationCount = (scoreNumbersAnimationDuration / interval).toInt()
            val keyValues = arrayOfNulls<String>(scoreNumbersAnimationCount)

            val textView = binding.label

            val scoreString = textView.text.toString()
            // The label must already hold a number; everything but digits and dots is stripped, so
            // "1,200" becomes 1200. Text with no digits cannot be parsed and throws.
            val scoreFloat = scoreString.replace("[^\\d.]".toRegex(), "").toFloat()
            val deltaPerFrame = score.toFloat() / scoreNumbersAnimationCount
            for (i in 0 until scoreNumbersAnimationCount) {
                // Each step adds an equal share of score. Starting from 1200 with score 550 over
                // 11 steps, the values are 1250, 1300 … 1750, so the last one is the old value
                // plus score.
                keyValues[i] = StringUtils.formatNumber(((i + 1) * deltaPerFrame + scoreFloat).toLong())
            }
            val animation = ObjectAnimator.ofObject(textView, TextViewTextProperty, StringEvaluator, *keyValues).apply {
                this.duration = scoreNumbersAnimationDuration
                this.startDelay = scoreNumbersAnimationStartDelay
            }
            scoreAnimatorSet.playTogether(animation)
        }

        run {
            val babyDuration = (duration.toFloat() * SPENDING_SCORE_BABY_SCALING_DURATION_RATIO).roundToLong()
            val babyStartDelay = (duration.toFloat() * SPENDING_SCORE_STARS_MUTATE_START_DELAY_RATIO).roundToLong()

            // The pulse grows the label to 1.5x and back while its color runs to cyan and back.
            val babyScaleX = PropertyValuesHolder.ofFloat(SCALE_X, 1.0f, 1.5f, 1.0f)
            val babyScaleY = PropertyValuesHolder.ofFloat(SCALE_Y, 1.0f, 1.5f, 1.0f)

            val animation = ObjectAnimator.ofPropertyValuesHolder(binding.label, babyScaleX, babyScaleY)
            animation.addListener(object : SimpleStartAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    // The listener is told to reset when the pulse starts.
                    listener?.onTokenAnimationReset()
                }
            })


            // The start color is taken now, when the animation is built, so the pulse returns to
            // the color the label had at that moment.
            val fromColor = binding.label.currentTextColor
            val toColor = ContextCompat.getColor(context, R.color.cyan)
            val colorAnimation = ObjectAnimator.ofObject(binding.label, "textColor", ArgbEvaluator(),
            fromColor, toColor, fromColor)

            @Suppress("UNUSED_VARIABLE")
            val alphaAnimation = ObjectAnimator.ofFloat(binding.label, ALPHA, 0f, 1f)

            // The two play calls set no order between the animators, so both start together. The
            // set's duration then overrides both of their durations.
            val labelAnimatorSet = AnimatorSet()
            labelAnimatorSet.play(animation)
            labelAnimatorSet.play(colorAnimation)

            labelAnimatorSet.duration = babyDuration
            labelAnimatorSet.startDelay = babyStartDelay
            scoreAnimatorSet.playTogether(labelAnimatorSet)
        }

        run {
            // The radiation pulses from cyan to white, scaled by RADIATION_SCALE_RATIO, in the
            // same final window as the label pulse.
            val animationDuration = (duration.toFloat() * SPENDING_SCORE_BG_RADIATION_DURATION_RATIO).roundToLong()
            val animationStartDelay = (duration.toFloat() * SPENDING_SCORE_STARS_MUTATE_START_DELAY_RATIO).roundToLong()

            val bgRadiationColorFrom = ContextCompat.getColor(context, R.color.cyan)
            val bgRadiationColorTo = ContextCompat.getColor(context, R.color.white)

            val animatorSet = binding.radiationView.createPulseAndColorAnimatorSet(
                animationDuration,
                animationStartDelay, RADIATION_SCALE_RATIO,
                bgRadiationColorFrom, bgRadiationColorTo)

            scoreAnimatorSet.playTogether(animatorSet)
        }

        return scoreAnimatorSet
    }

    /**
     * Builds the score animation with no start delay and adds a token progress phase. The phase
     * runs from 32% to 100% of duration (320–1000 ms for 1000 ms). The token count is written to
     * the pop-up message at once, not when the animation plays.
     */
    fun createTokenEarnedAnimation(duration: Long, score: Int, tokens: Int, newTokens: Int,
        price: String, listener: TokenEarnedAnimationListener?): AnimatorSet {
        binding.popUpMessage.setPriceAndTokens(price, StringUtils.formatNumber(tokens.toLong()))

        val animatorSet = createScoreAnimation(duration, 0L, score, listener)

        val innerDuration = (duration.toFloat() * SPENDING_TOKENS_DURATION_RATIO).roundToLong()
        val innerStartDelay = (duration.toFloat() * SPENDING_TOKENS_START_DELAY_RATIO).roundToLong()

        val tokenEarner = binding.tokenEarner

        var progressAnimation: AnimatorSet? = null

        // Three cases. If the bar was below the goal and newTokens reach it, the goal-reached
        // sequence runs. If the bar was below the goal and newTokens stay under it, a plain fill
        // runs. If the bar is already at or above the goal, no progress phase is added.
        if (tokenEarner.currentTokens < tokenEarner.amountGoal) {
            if (newTokens >= tokenEarner.amountGoal) {
                run {

                    val tokenEarnerRoot = tokenEarner.binding

                    val progressView = tokenEarner.binding.statusBar
                    val max = progressView.maxProgress
                    // The bar fills to its maximum rather than to newTokens, over 75% of the inner
                    // window: 510 ms of 680.
                    val progressAnimation1 = progressView.createProgressAnimator(
                        max,
                        (innerDuration * SPENDING_TOKENS_INDICATOR_START_RATIO).toLong(),
                        0L)

                    // The flip takes 25% of the inner window, 170 ms for 680, split into two 85 ms
                    // halves. The first half turns the indicator 0° to 90°, and the second starts
                    // at 85 ms and turns it from -90° to 0°. The indicator is edge-on where the
                    // halves meet.
                    val flipAnimatorDuration = (innerDuration.toFloat() * SPENDING_TOKENS_FLIP_DURATION_RATIO).toLong()
                    val flipAnimatorDurationHalf = flipAnimatorDuration / 2L
                    val indicatorFirstFlipAnimator = ObjectAnimator.ofFloat(
                        tokenEarnerRoot.statusBar.binding.indicator,
                        View.ROTATION_Y, 0f, 90f)
                    indicatorFirstFlipAnimator.duration = flipAnimatorDurationHalf
                    indicatorFirstFlipAnimator.addListener(IndicatorFlipFirstListener(progressView))

                    val indicatorSecondFlipAnimator = ObjectAnimator.ofFloat(
                        tokenEarnerRoot.statusBar.binding.indicator,
                        View.ROTATION_Y, -90f, 0f)
                    indicatorSecondFlipAnimator.duration = flipAnimatorDurationHalf
                    indicatorSecondFlipAnimator.startDelay = flipAnimatorDurationHalf
                    indicatorSecondFlipAnimator.addListener(IndicatorFlipSecondListener(progressView))




                    // Alpha holds at 1, drops to 0 at the flip's midpoint and returns by 55%,
                    // dimming the indicator where the two halves meet.
                    @Suppress("LocalVariableName")
                    val Alpha_indicatorAlphaFlipAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        tokenEarnerRoot.statusBar.binding.indicator,
                        PropertyValuesHolder.ofKeyframe(
                            ALPHA,
                            Keyframe.ofFloat(0f, 1f),
                            Keyframe.ofFloat(0.45f, 1f),
                            Keyframe.ofFloat(0.5f, 0f),
                            Keyframe.ofFloat(0.55f, 1f),
                            Keyframe.ofFloat(0f, 1f))
                    )
                    Alpha_indicatorAlphaFlipAnimator.setDuration(flipAnimatorDuration)


                    val indicatorFlipAnimatorSet = AnimatorSet()
                    // The flip waits 510 ms, the length of the fill, so it starts as the bar
                    // reaches its maximum.
                    indicatorFlipAnimatorSet.startDelay =
                        (innerDuration * SPENDING_TOKENS_INDICATOR_START_RATIO).toLong()
                    indicatorFlipAnimatorSet.playTogether(Alpha_indicatorAlphaFlipAnimator)

                    indicatorFlipAnimatorSet.playTogether(indicatorFirstFlipAnimator)
                    indicatorFlipAnimatorSet.playTogether(indicatorSecondFlipAnimator)


                    // The label slides from the right end of the bar to its present x while fading
                    // in. Both positions are read now, so the bar must already be laid out.
                    val completeLabelSlideAnimator = ObjectAnimator.ofFloat(
                        tokenEarnerRoot.statusBar.binding.tvComplete,
                        View.X,
                        (progressView.width - tokenEarnerRoot.statusBar.binding.tvComplete.width).toFloat(),
                        tokenEarnerRoot.statusBar.binding.tvComplete.x)
                    completeLabelSlideAnimator.duration = flipAnimatorDuration
                    val completeLabelAlpha = ObjectAnimator.ofFloat(
                        tokenEarnerRoot.statusBar.binding.tvComplete,
                        ALPHA, 0f, 1f)
                    completeLabelAlpha.duration = flipAnimatorDuration
                    completeLabelAlpha.addListener(CompleteLabelListener(progressView))

                    val completeLabelFlipAnimatorSet = AnimatorSet()
                    completeLabelFlipAnimatorSet.startDelay =
                        (innerDuration * SPENDING_TOKENS_INDICATOR_START_RATIO).toLong()
                    completeLabelFlipAnimatorSet.playTogether(completeLabelSlideAnimator)
                    completeLabelFlipAnimatorSet.playTogether(completeLabelAlpha)

                    // Fill, flip and label slide are grouped so they share the inner start delay
                    // applied below.
                    val progressModificationAnimatorSet = StringFormatter.animatorSetWithDelay(0L)
                    progressModificationAnimatorSet.playTogether(progressAnimation1)
                    progressModificationAnimatorSet.playTogether(indicatorFlipAnimatorSet)
                    progressModificationAnimatorSet.playTogether(completeLabelFlipAnimatorSet)

                    // The token-max icon pulses in the last 10% of the inner window: 612–680 ms of
                    // 680. It scales to 1.5x while its tint goes from transparent through yellow
                    // to the overlay color.
                    val middleIconAnimationDuration =
                        (innerDuration.toFloat() * SPENDING_TOKENS_POPUP_OVERLAY_DURATION_RATIO).toLong()
                    val middleIconAnimationStartDelay =
                        (innerDuration.toFloat() * SPENDING_TOKENS_POPUP_OVERLAY_START_DELAY_RATIO).toLong()

                    val iconAnimatorSet = AnimatorSet()

                    val middleIconTintPropertyFrom =
                        ContextCompat.getColor(tokenEarner.context, R.color.transparent)
                    val middleIconTintPropertyVia =
                        ContextCompat.getColor(tokenEarner.context, R.color.yellow)
                    val middleIconTintPropertyTo =
                        ContextCompat.getColor(tokenEarner.context, R.color.slots_component_token_earner_overlay)

                    val iconTintAnimator = ObjectAnimator.ofObject(
                        tokenEarnerRoot.tokenMax,
                        ImageViewTintProperty,
                        ArgbEvaluator() as TypeEvaluator<Int>,
                        middleIconTintPropertyFrom,
                        middleIconTintPropertyVia,
                        middleIconTintPropertyTo
                    )
                    iconTintAnimator.duration = middleIconAnimationDuration

                    val iconScaleXAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        tokenEarnerRoot.tokenMax,
                        PropertyValuesHolder.ofKeyframe(
                            SCALE_X,
                            Keyframe.ofFloat(0f, 1f),
                            Keyframe.ofFloat(0.5f, 1.5f),
                            Keyframe.ofFloat(1.0f, 1f)
                        )
                    )
                    iconScaleXAnimator.duration = middleIconAnimationDuration

                    val iconScaleYAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        tokenEarnerRoot.tokenMax,
                        PropertyValuesHolder.ofKeyframe(
                            SCALE_Y,
                            Keyframe.ofFloat(0f, 1f),
                            Keyframe.ofFloat(0.5f, 1.5f),
                            Keyframe.ofFloat(1.0f, 1f)
                        )
                    )
                    iconScaleYAnimator.duration = middleIconAnimationDuration

                    iconAnimatorSet.startDelay = middleIconAnimationStartDelay
                    iconAnimatorSet.playTogether(iconTintAnimator)
                    iconAnimatorSet.playTogether(iconScaleXAnimator)
                    iconAnimatorSet.playTogether(iconScaleYAnimator)

                    // The outer delay shifts the whole goal sequence to 32% of duration. For 1000
                    // ms the fill runs 320–830 ms, the flip and label 830–1000 ms, and the icon
                    // 932–1000 ms.
                    progressAnimation = StringFormatter.animatorSetWithDelay(innerStartDelay)
                    progressAnimation!!.playTogether(progressModificationAnimatorSet)
                    progressAnimation!!.playTogether(iconAnimatorSet)

                }
            } else {
                // Below the goal the bar simply animates to newTokens across the whole inner
                // window.
                progressAnimation = tokenEarner.binding.statusBar.createProgressAnimator(newTokens, innerDuration, innerStartDelay)
            }
        }

        // Null when the bar was already at its goal; the score animation is then returned alone.
        if (progressAnimation != null) {
            animatorSet.playTogether(progressAnimation)
        }

        return animatorSet
    }

    /**
     * Sets the number that createScoreAnimation counts up from, so call it before building that
     * animation.
     */
    fun setScore(sScore: String) {
        binding.label.text = sScore
    }

    fun setSealImage(image: Int) {
        binding.icon.setImageResource(image)
    }


    /**
     * An empty subtitle is removed from layout and its top margin dropped to 0. Any other text
     * shows it with the margin from the dimension resource. Params are assigned back so the margin
     * change takes effect.
     */
    fun setSubtitle(subtitle: String) {
        this.titleBinding.subtitleView.text = subtitle

        val params = this.titleBinding.subtitleView.layoutParams as ViewGroup.MarginLayoutParams
        if (TextUtils.isEmpty(subtitle)) {
            this.titleBinding.subtitleView.visibility = View.GONE
            params.topMargin = 0
        } else {
            this.titleBinding.subtitleView.visibility = View.VISIBLE
            params.topMargin = this.subtitleTopMargin
        }
        this.titleBinding.subtitleView.layoutParams = params
    }

    /**
     * Order matters: the factor XML attribute selects a constant by ordinal.
     */
    enum class Factor {
        Two,
        Dynamic
    }

    /**
     * Each ratio is a fraction of a duration. The SPENDING_SCORE_* ratios and the
     * SPENDING_TOKENS_* start and duration ratios apply to the total duration. HALF_WAY applies to
     * the seal pop-in's duration. The indicator, flip and pop-up overlay ratios apply to the inner
     * token window.
     */
    companion object {
        private const val RADIATION_SCALE_RATIO = 3f
        private const val SPENDING_SCORE_BG_RADIATION_DURATION_RATIO = 0.13f
        private const val SPENDING_SCORE_BG_RADIATION_HALF_WAY = 0.35f
        private const val SPENDING_SCORE_STARS_DURATION_RATIO = 0.65f
        private const val SPENDING_SCORE_STARS_START_DELAY_RATIO = 0.18f
        private const val SPENDING_SCORE_OVERLAY_DURATION_RATIO = 0.59f
        private const val SPENDING_SCORE_OVERLAY_START_DELAY_RATIO = 0.18f
        private const val SPENDING_SCORE_NUMBERS_COUNT_UP_DURATION_RATIO = 0.55f
        private const val SPENDING_SCORE_NUMBERS_COUNT_UP_START_DELAY_RATIO = 0.32f
        private const val SPENDING_SCORE_STARS_MUTATE_START_DELAY_RATIO = 0.87f
        private const val SPENDING_SCORE_BABY_SCALING_DURATION_RATIO = 0.13f
        private const val SPENDING_TOKENS_START_DELAY_RATIO = 0.32f
        private const val SPENDING_TOKENS_DURATION_RATIO = 0.68f
        private const val SPENDING_TOKENS_INDICATOR_START_RATIO = 0.75f
        private const val SPENDING_TOKENS_FLIP_DURATION_RATIO = 0.25f
        private const val SPENDING_TOKENS_POPUP_OVERLAY_DURATION_RATIO = 0.1f
        private const val SPENDING_TOKENS_POPUP_OVERLAY_START_DELAY_RATIO = 0.9f
    }
}
