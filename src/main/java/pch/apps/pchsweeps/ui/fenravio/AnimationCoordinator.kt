package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.toColorInt
import pch.apps.libraries.ui.widgets.animations.AnimationFactory
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.fenravio.winners_section.WinnersSectionView

/**
 * Owns one animator per section of the daily cash screen, all built from the views passed in. When
 * animators is null, animations still start but nothing keeps a reference to them.
 */
class AnimationCoordinator(val animators: MutableList<Animator>?,
                           enterView: EnterView,
                           headerView: DailyCashHeaderView,
                           winnersView: WinnersSectionView,
                           flagBGView: View,
                           grayedFlagBGView: View,
                           separatorView: DailyCashSeparator,
                           titleImageView: ImageView,
                           balloonsView: ImageView,
                           soundPlayer: SoundPlayer) {
    val enterView: EnterView = enterView
    val tapProcessingAnimator = DailyCashTapProcessingAnimator(enterView.enterProcessingView)
    val drawingInProgressAnimator = DailyCashDrawingInProgressAnimator(enterView.drawingInProgressBarView)
    val confirmationTransitionAnimator = ConfirmationTransitionAnimator(enterView, enterView.confirmationView)
    val headerAnimator = DailyCashHeaderAnimator(headerView)
    val contentAnimator = DailyCashContentAnimator(enterView, winnersView, flagBGView, grayedFlagBGView)
    val popUpAnimator = PopUpAnimator(arrayListOf(flagBGView, separatorView), arrayListOf(headerView, titleImageView))
    val bellAnimator = DailyCashBellAnimator(enterView.bellIV, soundPlayer)
    /**
     * A second bell instance bound to the confirmation progress bar's bell, so it can run apart
     * from the enter view bell.
     */
    val maxEntriesBellAnimator = DailyCashBellAnimator(enterView.confirmationView.entriesPB.bellIV, soundPlayer)
    val balloonsAnimator = DailyCashBalloonsAnimator(balloonsView, soundPlayer)
    /**
     * Fades the three confirmation messages together as one group.
     */
    val alphaAnimator = DailyCashAlphaAnimator(arrayListOf<View>(enterView.confirmationView.goodLuckTV, enterView.confirmationView.openNextChestTV, enterView.confirmationView.comeBackTV))
    val starsTransitionAnimator = StarsTransitionAnimator(enterView.starsView)


    /**
     * Fades the past winners button from fully transparent to opaque over 500 ms with no delay,
     * and records the animator once started.
     */
    fun animatePastWinnersButton() {
        val fadeInAnimator = AnimationFactory.createAlphaAnimator(enterView.pastWinnersBtn, 0, 500, 0f, 1f)
        fadeInAnimator.start()
        animators?.add(fadeInAnimator)
    }

    /**
     * Opens the screen: the flag background and separator grow in while the header and title
     * image fade in.
     */
    fun animatePopUp() {
        val popUp = popUpAnimator.animate()
        animators?.add(popUp)
    }

    /**
     * Before the first tap: the "tap to enter" text, in the contest's primary colour, fades in and
     * the bell keeps ringing until the screen cancels its callbacks.
     */
    fun runTapToEnterTextAndBellAnimations(primaryColor: String) {
        val tapToEnterText = tapProcessingAnimator.tapToEnterView.tapToEnterTextView
        tapToEnterText.setTextColor(primaryColor.toColorInt())
        val textFadeIn = AnimationFactory.createAlphaAnimator(tapToEnterText, 0, 500, 0f, 1f)
        textFadeIn.start()
        animators?.add(textFadeIn)
        val bell = DailyCashBellAnimator.animate(bellAnimator, duration = 1000, isLooped = true, soundId = R.raw.bell_handle)
        animators?.add(bell)
    }

    /**
     * After the tap: the tap text gives way to the processing text, then the confirmation page
     * fades in and the stars run (EntryProgressAnimatorListener); onComplete is called when the
     * confirmation messages have faded in.
     */
    fun runEntryAnimation(onComplete: () -> Unit) {
        // The bell stops ringing once the user has entered.
        bellAnimator.cancelPendingCallbacks()
        val tapProcessing = tapProcessingAnimator.animate()
        tapProcessing.addListener(EntryProgressAnimatorListener(this, onComplete))
        animators?.add(tapProcessing)
    }

    fun resumeDrawingInProgressAnimation() {
        val drawingInProgress = drawingInProgressAnimator.animate()
        animators?.add(drawingInProgress)
    }

    /**
     * Rings the confirmation bar's bell once when the last entry is earned; the balloons follow
     * when it ends (MaxEntriesBellEndListener).
     */
    fun animateMaxEntriesEarnedBell() {
        val bell = DailyCashBellAnimator.animate(maxEntriesBellAnimator, duration = 1000, soundId = R.raw.bell_01)
        bell.addListener(MaxEntriesBellEndListener(this))
        animators?.add(bell)
    }

    /**
     * Fades the confirmation messages in while the progress bar completes.
     */
    fun addMaxEntriesChildAnimations() {
        val messages = alphaAnimator.animate()
        animators?.add(messages)
    }

    /**
     * Removes every posted runnable (bell loops and sounds, balloon sound), so nothing runs after
     * the screen has gone.
     */
    fun cancelPendingRunnables() {
        bellAnimator.cancelPendingCallbacks()
        maxEntriesBellAnimator.cancelPendingCallbacks()
        balloonsAnimator.pendingRunnable?.let { balloonsAnimator.handler.removeCallbacks(it) }
        balloonsAnimator.pendingRunnable = null
    }

    fun animateContentAndHeader(isWinners: Boolean) {
        // Both animations run even when no list is tracking them
        val contentAnimation = contentAnimator.animate(isWinners)
        animators?.add(contentAnimation)
        val headerAnimation = headerAnimator.animate(isWinners)
        animators?.add(headerAnimation)
    }
}
