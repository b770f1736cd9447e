package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import pch.apps.libraries.ui.widgets.animations.AnimationFactory

/**
 * Holds the two header views that the show and hide listeners toggle.
 */
class DailyCashHeaderAnimator(dailyCashHeaderView: DailyCashHeaderView) {
    val mBackIconView: View = dailyCashHeaderView.backIV
    val mLinksHeaderView: View = dailyCashHeaderView.linksHeaderView

    /**
     * Towards the winners (isWinners) the links header fades out and the back icon fades in; the
     * other way round otherwise. The listeners show a view as its fade in starts and hide a view
     * once its fade out ends. Returns the started set.
     */
    fun animate(isWinners: Boolean): Animator {
        val backIcon = if (isWinners) {
            AnimationFactory.createAlphaAnimator(mBackIconView, 0, DURATION, 0f, 1f)
                .apply { addListener(DailyCashHeaderAnimatorShowBackIconListener(this@DailyCashHeaderAnimator)) }
        } else {
            AnimationFactory.createAlphaAnimator(mBackIconView, 0, DURATION, 1f, 0f)
                .apply { addListener(DailyCashHeaderAnimatorHideBackIconListener(this@DailyCashHeaderAnimator)) }
        }
        val linksHeader = if (isWinners) {
            AnimationFactory.createAlphaAnimator(mLinksHeaderView, 0, DURATION, 1f, 0f)
                .apply { addListener(DailyCashHeaderAnimatorHideLinksHeaderListener(this@DailyCashHeaderAnimator)) }
        } else {
            AnimationFactory.createAlphaAnimator(mLinksHeaderView, 0, DURATION, 0f, 1f)
                .apply { addListener(DailyCashHeaderAnimatorShowLinksHeaderListener(this@DailyCashHeaderAnimator)) }
        }
        val animation = AnimatorSet().apply { playTogether(backIcon, linksHeader) }
        animation.start()
        return animation
    }

    private companion object {
        const val DURATION = 500L
    }
}
