package pch.apps.pchsweeps.ui.fenravio

import android.animation.AnimatorSet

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
}
