/*
 * Maps each animator frame onto one property of a status badge, chosen by updateType: horizontal
 * scale (0), badge alpha (1), glowing circle alpha (2), or custom padding (any other value). Every
 * branch casts animatedValue to Float.
 */
package app.animation.listeners

import android.animation.ValueAnimator
import pch.apps.libraries.ui.common.StatusBadgeView
import kotlin.math.cos

class BadgeAnimationUpdateListener(
    val badge: StatusBadgeView,
    val updateType: Int
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (updateType) {
            0 -> {
                val value = (animation.animatedValue as Float).toDouble()
                // The angle is read as degrees and its cosine becomes the scale: 0 gives 1, 90
                // gives 0 and 180 gives -1, so the badge narrows to nothing and then shows
                // mirrored.
                val scaleParam = (cos(Math.toRadians(value))).toFloat()
                badge.setScaleX(scaleParam)
            }
            1 -> {
                val alphaValue = animation.animatedValue as Float
                badge.setAlpha(alphaValue)
            }
            2 -> {
                val alphaValue = animation.animatedValue as Float
                badge.getGlowingCircle().setAlpha(alphaValue)
            }
            else -> {
                val value = animation.animatedValue as Float
                badge.setCustomPadding(value)
            }
        }
    }
}
