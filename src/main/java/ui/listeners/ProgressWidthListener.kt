/*
 * Drives the track width of a daily cash progress bar from a ValueAnimator, and both kinds perform
 * the same width update.
 */
package ui.listeners

import android.animation.ValueAnimator
import pch.apps.pchsweeps.ui.fenravio.DailyCashProgressBarView

class ProgressWidthListener : ValueAnimator.AnimatorUpdateListener {
    val progressBar: DailyCashProgressBarView
    val kind: Int

    constructor(progressBar: DailyCashProgressBarView, kind: Int) {
        this.progressBar = progressBar
        this.kind = kind
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // The animator must produce Int pixel values, or the cast fails.
                val widthPx = animation.getAnimatedValue() as Int
                progressBar.binding.track.getLayoutParams().width = widthPx
                // Changing layout params alone does not re-measure the track, so requestLayout is
                // needed to apply the new width.
                progressBar.binding.track.requestLayout()
            }

            else -> {
                val widthPx2 = animation.getAnimatedValue() as Int
                progressBar.binding.track.getLayoutParams().width = widthPx2
                progressBar.binding.track.requestLayout()
            }
        }
    }
}
