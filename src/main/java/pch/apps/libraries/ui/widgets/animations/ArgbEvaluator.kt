package pch.apps.libraries.ui.widgets.animations

import android.animation.TypeEvaluator

/**
 * Provides a color evaluator
 * This evaluator is used by the <code>ValueAnimator</code>
 */
class ArgbEvaluator : TypeEvaluator<Any> {

    /**
     * When color change is animated, this evaluator changes color between starting and ending values
     * according to reached value percent
     * @param alpha is the fraction of change of the animation
     * @param startValue is the original color
     * @param endValue is the destination color
     * @return the color with percent of transition applied
     */
    override fun evaluate(alpha: Float, startValue: Any?, endValue: Any?): Any {

        // Non-null Int values are required; anything else throws here.
        val startInt = (startValue as Int?)!!
        // Each channel is pulled out as 0 to 255, e.g. 0x80FF0000 gives alpha 128 and red 255.
        val startA = (startInt shr 24 and 0xff)
        val startR = (startInt shr 16 and 0xff)
        val startG = (startInt shr 8 and 0xff)
        val startB = (startInt and 0xff)

        val endInt = (endValue as Int?)!!
        val endA = (endInt shr 24 and 0xff)
        val endR = (endInt shr 16 and 0xff)
        val endG = (endInt shr 8 and 0xff)
        val endB = (endInt and 0xff)

        // Channels are interpolated separately; at alpha 0.5 from 0 to 255 this gives 127 after
        // truncation.
        val nextA = startA + (alpha * (endA - startA)).toInt()
        val nextR = startR + (alpha * (endR - startR)).toInt()
        val nextG = startG + (alpha * (endG - startG)).toInt()
        val nextB = startB + (alpha * (endB - startB)).toInt()

        // The channels are packed back in ARGB order, matching Android color ints.
        return nextA shl 24 or (nextR shl 16) or (nextG shl 8) or nextB
    }
}
