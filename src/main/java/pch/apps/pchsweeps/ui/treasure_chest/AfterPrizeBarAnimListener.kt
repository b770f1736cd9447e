/*
 * Bundles the splash's callbacks for the chest's steps after the prize bars;
 * setAfterPrizeBarAnimListener builds it and the animation listeners reach it through the view's
 * nullable field, so none of them run before it is set.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import android.graphics.PointF
import androidx.annotation.RawRes

class AfterPrizeBarAnimListener(
        val onComplete: () -> Unit,
        val getTargetPoint: (type: OpenChestView.Type) -> PointF,
        val getAnimator: (type: OpenChestView.Type) -> Animator?,
        val onStart: () -> Unit,
        val onFlyingEnd: () -> Unit,
        val playSound: (mediaId: Int) -> Unit,
        val onExit: () -> Unit,
        val onDelayedDone: () -> Unit
) {
    /** What follows the prize bars; a tap on the chest runs it at once (ViewClickListener). */
    var listener: (() -> Unit)? = null

    /**
     * May return null; callers chain ?.start(), so a missing animator just skips that step.
     */
    fun createAnimator(type: OpenChestView.Type) = getAnimator(type)
    fun getTargetPoint(type: OpenChestView.Type) = getTargetPoint.invoke(type)
    fun playSound(@RawRes mediaId: Int) = playSound.invoke(mediaId)
}
