/*
 * Applies animator frames to ring views, with ringType choosing the target. Type 0 treats
 * animationScope as a ring name and animates stroke color on a ProgressRingView. Any other type
 * treats the view and animationScope as a daily cash progress view and its animator, moves the
 * progress bar, and pauses the whole animator set at a target fraction. The casts throw if view or
 * animationScope do not match the ringType.
 */
package app.animation.listeners

import android.animation.ValueAnimator
import android.view.View
import pch.apps.libraries.ui.common.ProgressRingView
import pch.apps.pchsweeps.ui.fenravio.DailyCashDrawingInProgressAnimator
import pch.apps.pchsweeps.ui.fenravio.DailyCashDrawingInProgressView

class RingAnimationUpdateListener(
    val view: View,
    val animationScope: Any,
    val ringType: Int
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (ringType) {
            0 -> {
                val ringLocal = (view as ProgressRingView)
                val ringName = animationScope as String
                val value = animator.animatedValue as Int
                // On a double ring, only the ring whose name equals animationScope is recolored; a
                // name that matches neither ring leaves both unchanged.
                if (ringLocal.doubleRing) {
                    if (ringName == ringLocal.internalRingName) {
                        ringLocal.setInternalStrokeColor(value)
                    } else if (ringName == ringLocal.externalRingName) {
                        ringLocal.setExternalStrokeColor(value)
                    }
                } else {
                    ringLocal.setRingStrokeColor(value)
                }
            }
            else -> {
                val dailyCashRing = (view as DailyCashDrawingInProgressView)
                val ringAnimatorInstance = animationScope as DailyCashDrawingInProgressAnimator

                dailyCashRing.progressBar.progress = animator.animatedValue as Int
                val progressLocal = ringAnimatorInstance.progress
                // When progress is null the bar just follows the animator to its end.
                progressLocal?.let {
                    // The stop point is scale times progress. With scale 1 and progress 0.4, the
                    // set pauses once the fraction reaches 0.4, and the bar is set to exactly 40
                    // rather than to this frame's value.
                    if (animator.animatedFraction >= ringAnimatorInstance.scale * it) {
                        ringAnimatorInstance.animatorSet.pause()
                        dailyCashRing.progressBar.progress = (it * 100).toInt()
                    }
                }
            }
        }
    }
}
