package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import pch.apps.libraries.ui.widgets.animations.AnimationFactory

/**
 * Holds the set, progress and 0.95 scale used for the drawing in progress animation.
 */
class DailyCashDrawingInProgressAnimator(val drawingInProgressView: DailyCashDrawingInProgressView) {
    val animatorSet = AnimatorSet()
    /**
     * Null until a progress value is given.
     */
    var progress: Float? = null
    val scale = .95f

    /**
     * Shows the drawing in progress bar: the view and its title fade in, a given progress is set
     * on the bar, and the view keeps pulsing between full size and scale. Returns the started set.
     */
    fun animate(): Animator {
        progress?.let { drawingInProgressView.progressBar.progress = it.toInt() }
        val pulse = AnimationFactory.createScaleAnimator(
            drawingInProgressView, 0, PULSE_DURATION,
            floatArrayOf(1f, scale, 1f), floatArrayOf(1f, scale, 1f)
        ).apply { repeatCount = ObjectAnimator.INFINITE }
        animatorSet.playTogether(
            AnimationFactory.createAlphaAnimator(drawingInProgressView, 0, FADE_DURATION, drawingInProgressView.alpha, 1f),
            AnimationFactory.createAlphaAnimator(drawingInProgressView.confirmationTextView, 0, FADE_DURATION, 0f, 1f),
            pulse
        )
        animatorSet.start()
        return animatorSet
    }

    private companion object {
        const val FADE_DURATION = 500L
        const val PULSE_DURATION = 1200L
    }
}
