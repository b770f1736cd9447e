package pch.apps.pchsweeps.ui

import android.animation.Animator
import android.app.Activity

/**
 * Ends the short right wave of the sweep view at index: as in the activity's own wave methods, only
 * the last view's fade decides the next step, in this order: a goal of 100 plays the bonus, pending
 * sweeps go to the presenter, and anything else closes with RESULT_OK.
 */
class AnimationWaveRightShortListener(
    private val index: Int,
    private val activity: ProcessingAnimationActivity
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        with(activity) {
            if (index == sweepViews.size - 1) {
                if (goal == 100) {
                    playFullBonusAnimation(this)
                } else if (pendingSweeps.isNotEmpty()) {
                    mPresenter.showAnimationFrames(pendingSweeps)
                } else {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
