/*
 * Hosts the round info screens: the pause screen, the round end and tournament end screens, the
 * tournament complete layer and the game tracker, all reached through one inflated binding.
 * initialize() must run first; it stores the left view, wires navigation on the pause and round
 * end screens, sets the tracker icons and sets the flag that the animation builders and
 * showPauseScreen check before doing anything. The round end animation is delegated to the round
 * end status view, with a listener that advances the game tracker. The tournament end animation is
 * a timeline built from fractions of one total duration.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import app.text.StringFormatter.animatorSetWithDelay
import app.slots.navigation.NavigationClickListener

import pch.apps.libraries.slotcommons.component.TokenEarnedAnimationListener
import pch.apps.libraries.ui.common.SimpleStartAnimatorListener
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.SlotMachineRoundInfoBinding
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.HSLeftViewInterface
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.NavigationHandler

import timber.log.Timber

class RoundInfoView : FrameLayout {

    /**
     * Bound to the inflated root in the constructor, so every child screen is reached through it.
     */
    val binding: SlotMachineRoundInfoBinding

    /** Left view that receives navigation events from the pause and round end screens. */
    private var leftView: HSLeftViewInterface? = null

    /**
     * Inflates with attachToRoot false and then adds the root by hand, so the layout root becomes
     * this view's only direct child.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val root = LayoutInflater
            .from(context)
            .inflate(R.layout.slot_machine_round_info, this, false)
        addView(root)

        binding = SlotMachineRoundInfoBinding.bind(root)

        // Lets children draw outside their own bounds, which matters for the scale animations
        // below, such as the round status growing to four times its size.
        clipChildren = false
    }

    /**
     * Set only at the end of initialize() and never reset; createRoundEndAnimation,
     * createTournamentEndAnimation and showPauseScreen return early while it is false.
     */
    private var initialized = false

    fun initialize(
        games: HSLeftViewInterface,
        iconUrls: List<String>
    ) {
        // Both navigators read leftView when a click arrives, not when they are created.
        this.leftView = games

        // Pause screen navigator: safe calls make a click do nothing while leftView is null.
        val navigator = object : NavigationHandler {
            override fun navigateForward() {
                leftView?.onLeftViewOpened()
            }

            override fun goBack() {
                leftView?.goBack()
            }
        }

        // The slide button and the home layout share one navigator and differ only in the integer
        // given to NavigationClickListener.
        binding.pauseScreen.buttonsBinding.slideButton.setOnClickListener(NavigationClickListener(navigator, 0))

        binding.pauseScreen.buttonsBinding.homeLayout.setOnClickListener(NavigationClickListener(navigator, 1))

        // Round end navigator: unlike the pause one, forward maps to onLeftViewClosed. The
        // non-null assertions rely on leftView, set from the non-null games parameter above, which
        // nothing in this class clears.
        val roundEndNavigator = object : NavigationHandler {
            override fun navigateForward() {
                leftView!!.onLeftViewClosed()
            }

            override fun goBack() {
                leftView!!.goBack()
            }
        }

        binding.roundEnd.binding.roundStatus.setNavigator(roundEndNavigator)
        binding.gameTracker.setIcons(iconUrls)

        // Set last, so a failure in any step above leaves the view uninitialized.
        initialized = true
    }

    /**
     * Creates round end screen animation routine with optional sweeps animation (if
     * [isFirstSweepsRound] is set to true).
     */
    fun createRoundEndAnimation(
        totalDuration: Long,
        finishedRound: Int,
        subtotalScore: Int,
        tempSealScore: Int,
        lastPrize: Int,
        lastExpires: String,
        isFirstSweepsRound: Boolean
    ): AnimatorSet? {
        // Returns null rather than throwing, so callers must handle a null set.
        if (!initialized) {
            Timber.w("getRoundEndScreenAnimation() can't be called without initialize() being called first!")
            return null
        }

        // When the token animation ends, the game tracker advances to finishedRound.
        val listener = object : TokenEarnedAnimationListener {
            override fun onTokenAnimationStart() {
            }

            override fun onTokenAnimationEnd() {
                binding.gameTracker.setFirstUncompletedRound(finishedRound)
            }

            override fun onTokenAnimationReset() {
            }
        }

        // For the first sweeps round, the listener is wrapped: start and end are forwarded, and
        // reset also plays the sweeps entry overlay animation.
        val animSet = if (isFirstSweepsRound) {
            val sweepsListener = object : TokenEarnedAnimationListener {
                override fun onTokenAnimationStart() {
                    listener.onTokenAnimationStart()
                }

                override fun onTokenAnimationEnd() {
                    listener.onTokenAnimationEnd()
                }

                override fun onTokenAnimationReset() {
                    listener.onTokenAnimationReset()
                    binding.gameTracker.sweepEntryOverlay.playEntryAnimation()
                }
            }

            // Takes the entry animation's length off the status animation. For example, 5000 ms
            // total and a 1500 ms entry gives 3500 ms. If the entry is longer than the total, the
            // negative value is passed on as is.
            val animationDuration = totalDuration - binding.gameTracker.sweepsEntryAnimationDuration

            binding.roundEnd.binding.roundStatus.createRoundEndAnimation(
                animationDuration,
                subtotalScore,
                tempSealScore,
                lastPrize,
                lastExpires,
                sweepsListener
            )
        } else {
            binding.roundEnd.binding.roundStatus.createRoundEndAnimation(
                totalDuration,
                subtotalScore,
                tempSealScore,
                lastPrize,
                lastExpires,
                listener
            )
        }

        return animSet
    }

    /**
     * Creates tournament end screen animation routine.
     */
    fun createTournamentEndAnimation(
        totalDuration: Long,
        finishedRound: Int,
        subtotalScore: Int,
        tempSealScore: Int,
        lastPrize: Int,
        lastExpires: String
    ): AnimatorSet? {
        if (!initialized) {
            Timber.w("getTournamentEndAnimation() can't be called without initialize() being called first!")
            return null
        }

        val animSet = animatorSetWithDelay(0L)

        // The tracker advances when the whole set starts, whereas the round end version waits for
        // the token animation to end.
        animSet.addListener(object : SimpleStartAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                binding.gameTracker.setFirstUncompletedRound(finishedRound)
            }
        })

        // Time markers are proportions of the total duration.
        val totalDurationFloat = totalDuration.toFloat()

        //
        // Total score animation
        //
        val totalScoreAnimSet = binding.tournamentEnd.binding.roundStatus.createTournamentEndAnimation(
            (totalDurationFloat * 0.5f).toLong(),
            subtotalScore,
            tempSealScore,
            lastPrize,
            lastExpires
        )
        // Every part is added with playTogether, so all parts start with the set, and their order
        // comes only from start delays. With 10000 ms the score runs from 0 to 5000 ms.
        animSet.playTogether(totalScoreAnimSet)

        //
        // Round status and overlay fade-out
        //
        val statusAnimSet = AnimatorSet()
        // Starts at 55%, leaving a gap of 5% after the score animation ends at 50%. With 10000 ms
        // this is 5500 ms.
        statusAnimSet.startDelay = (totalDurationFloat * 0.55f).toLong()
        // The fade slot is 8% of the total, truncated to whole milliseconds and turned back into a
        // float for further fractions; with 10000 ms it is 800.
        val statusFadeDurationFloat = (totalDurationFloat * 0.08f).toLong().toFloat()
        // Each fade lasts 60% of the slot and the overlay waits 40%, so the overlay ends exactly
        // at the slot's end. With 800 ms the fades last 480 ms and the overlay starts at 320 ms,
        // ending at 5500 + 800 = 6300 ms.
        val statusFadeDurationLong = (statusFadeDurationFloat * 0.6f).toLong()
        val tournamentEndBinding = binding.tournamentEnd.binding
        val roundStatus = tournamentEndBinding.roundStatus
        val statusScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 4.0f)
        val statusScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 4.0f)
        // Alpha passes 0.2 halfway, so the status fades mostly while scaling up.
        val statusAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.2f, 0.0f)
        val statusAnim = ObjectAnimator.ofPropertyValuesHolder(
            roundStatus.binding.root, statusScaleX, statusScaleY, statusAlpha
        )
        statusAnim.duration = statusFadeDurationLong
        statusAnim.startDelay = 0L
        statusAnimSet.playTogether(statusAnim)
        val overlayAnim = ObjectAnimator.ofFloat(tournamentEndBinding.overlayLayer.overlay, View.ALPHA, 1.0f, 0.0f)
        overlayAnim.duration = statusFadeDurationLong
        overlayAnim.startDelay = (statusFadeDurationFloat * 0.4f).toLong()
        statusAnimSet.playTogether(overlayAnim)
        animSet.playTogether(statusAnimSet)

        //
        // Tournament complete layer animations
        //
        val tntCompleteLayerAnimSet = AnimatorSet()

        // 0.63 equals 0.55 + 0.08, so this layer starts as the overlay fade ends; with 10000 ms it
        // starts at 6300 ms and lasts 3700 ms.
        val tntCompleteLayerAnimStartsAt = totalDurationFloat * 0.63f
        val tntCompleteLayerAnimDurationFloat = (totalDurationFloat * 0.37f).toLong().toFloat()
        tntCompleteLayerAnimSet.startDelay = tntCompleteLayerAnimStartsAt.toLong()

        val layer = binding.tournamentComplete
        val tck = layer.binding

        // TITLE and image animations

        val title = tck.title
        val image = tck.image

        // title.height is read when the animation is built, so the title must already be laid out
        // for the slide-up to cover any distance. With a 3700 ms layer the title takes 592 ms.
        val titleAnim: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            title,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 0.6f, 1.0f),
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.6f, 1.0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.6f, 1.0f),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, title.height.toFloat(), 0.0f)
        )
        titleAnim.startDelay = 0L
        titleAnim.duration = (tntCompleteLayerAnimDurationFloat * 0.16f).toLong()
        titleAnim.addListener(TournamentCompleteTitleListener(layer))

        tntCompleteLayerAnimSet.playTogether(titleAnim)

        // Scale overshoots to 1.4 before settling at 1.0.
        val iconKeyframes = arrayOf(
            Keyframe.ofFloat(0.0f, 0.0f),
            Keyframe.ofFloat(0.01f, 0.1f),
            Keyframe.ofFloat(0.8f, 1.4f),
            Keyframe.ofFloat(1.0f, 1.0f)
        )
        // Both axes share the keyframes, so the image stays uniform; it jumps to 0.1 within the
        // first 1% of its run.
        val iconAnim = ObjectAnimator.ofPropertyValuesHolder(
            image,
            PropertyValuesHolder.ofKeyframe(View.SCALE_X, *iconKeyframes),
            PropertyValuesHolder.ofKeyframe(View.SCALE_Y, *iconKeyframes)
        )
        iconAnim.duration = (tntCompleteLayerAnimDurationFloat * 0.08f).toLong()
        // The icon starts at 15% of the layer, just before the title finishes at 16%, and lasts
        // 8%: with 3700 ms, from 555 ms for 296 ms.
        iconAnim.startDelay = (tntCompleteLayerAnimDurationFloat * 0.15f).toLong()
        iconAnim.addListener(TournamentCompleteIconListener(layer))
        tntCompleteLayerAnimSet.playTogether(iconAnim)

        // RADIATION animation

        val iconLocation = Point(image.x.toInt(), image.y.toInt())
        // Position and size are taken from the image's current layout at build time and anchor the
        // radiation to it.
        val iconSize = Point(image.width, image.height)

        // Passes 9% and 19% of the layer's duration, which is 333 and 703 ms for a 3700 ms layer.
        val radiationAnim = tck.radiation.createAnchoredAnimation(
            (tntCompleteLayerAnimDurationFloat * 0.09f).toLong(),
            (tntCompleteLayerAnimDurationFloat * 0.19f).toLong(),
            iconLocation,
            iconSize,
            TournamentCompleteRadiationListener(layer)
        )
        tntCompleteLayerAnimSet.playTogether(radiationAnim)

        // BALLOON and STARS animation

        val tntFullLayerDuration = tntCompleteLayerAnimDurationFloat * 0.7f
        // Balloons and stars share this 70% duration and a 30% start, so they end exactly at the
        // end of the layer: with 3700 ms, from 1110 to 3700 ms.
        val balloonDurationLong = tntFullLayerDuration.toLong()

        val bsStartsAt = tntCompleteLayerAnimDurationFloat * 0.3f
        val balloonStartsAtLong = bsStartsAt.toLong()

        val balloonAnim = tck.balloons.createShowAnimator(
            balloonDurationLong,
            balloonStartsAtLong,
            TournamentCompleteBalloonListener(layer)
        )
        tntCompleteLayerAnimSet.playTogether(balloonAnim)

        val starsAnim = tck.stars.createShowerAnimation(balloonDurationLong, balloonStartsAtLong)
        tntCompleteLayerAnimSet.playTogether(starsAnim)

        // The set is also registered in the layer's own animators list, besides being played by
        // animSet.
        layer.animators.add(tntCompleteLayerAnimSet)

        animSet.playTogether(tntCompleteLayerAnimSet)

        return animSet
    }

    /** Shows pause screen. */
    fun showPauseScreen(earnedToday: Int, totalEarned: Int, score: String, sealedScore: String, prizeName: String) {
        if (!initialized) {
            Timber.w("showPauseScreen() can't be called without initialize() being called first!")
            return
        }

        binding.title.text = resources.getString(R.string.round_info_pause_title)

        val pauseScreenBinding = binding.pauseScreen.statusBinding
        with(pauseScreenBinding) {
            scoreBox.setScore(score)

            var sealedScoreToShow = sealedScore

            // A zero sealed score is shown as "0*" together with its caption.
            if (sealedScore == "0") {
                // Only the exact string "0" takes this branch; other forms of zero are shown
                // unchanged with the note hidden.
                sealedScoreToShow = "0*"
                sealedScoreBox.binding.tvTokenNote.visibility = View.VISIBLE
            } else {
                sealedScoreBox.binding.tvTokenNote.visibility = View.GONE
            }

            sealedScoreBox.setScore(sealedScoreToShow)

            with(sealedScoreBox.binding) {
                tokenEarner.setAmount(earnedToday, totalEarned, "")
                popUpMessage.setPriceAndTokens(prizeName, StringUtils.formatNumber(earnedToday.toLong()))
            }
        }

        // hideViews also hides the title and pause screen, so it must run before the two lines
        // below; in the other order, the pause screen would end up hidden.
        hideViews()
        binding.pauseScreen.visibility = View.VISIBLE
        binding.title.visibility = View.VISIBLE
    }

    /** Hides the pause screen (with its title), the round end and tournament end screens. */
    fun hideViews() {
        // INVISIBLE keeps the views in layout, so their sizes stay measured. The tournament
        // complete layer and the game tracker are left as they are.
        binding.title.visibility = View.INVISIBLE
        binding.pauseScreen.visibility = View.INVISIBLE
        binding.roundEnd.visibility = View.INVISIBLE
        binding.tournamentEnd.visibility = View.INVISIBLE
    }

    /** Returns list of animation views available in this view. */
    fun getAnimationViews(): List<Animation> {
        // A new list is built on each call in a fixed order: round end, tournament end, tournament
        // complete, game tracker. Null lists are skipped.
        val animationViews = mutableListOf<Animation>()

        binding.roundEnd.animationViews?.let { animationViews.addAll(it) }
        binding.tournamentEnd.animationViews?.let { animationViews.addAll(it) }
        animationViews.add(binding.tournamentComplete)
        binding.gameTracker.animationViews?.let { animationViews.addAll(it) }

        return animationViews
    }
}
