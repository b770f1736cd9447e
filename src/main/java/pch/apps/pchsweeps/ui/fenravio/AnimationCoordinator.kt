package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import pch.apps.libraries.ui.widgets.animations.AnimationFactory
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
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

    fun animateContentAndHeader(isWinners: Boolean) {
        // Both animations run even when no list is tracking them
        val contentAnimation = contentAnimator.animate(isWinners)
        animators?.add(contentAnimation)
        val headerAnimation = headerAnimator.animate(isWinners)
        animators?.add(headerAnimation)
    }
}
