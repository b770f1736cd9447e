/*
 * Builds pulse animations for an overlay view that holds a radiation image. The view grows from
 * its normal size to a given scale factor while its alpha fades in, holds, then fades back out to
 * zero. At runtime the view starts hidden, so it shows only while one of the returned animators
 * runs, and callers must start those animators themselves. The default pulse and the color set
 * both reuse createPulseAnimator, and the set adds a tint on the image that runs in step with the
 * pulse.
 */
package pch.apps.libraries.ui.common

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AttrRes
import pch.apps.libraries.ui.databinding.RadiationBinding

open class RadiationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this layout, so the radiation image is its child and scales and fades with it.
     */
    private val binding = RadiationBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The layout editor preview keeps the view visible so the image can be seen there; on a
        // device it starts fully transparent until a pulse raises its alpha.
        if (!isInEditMode) {
            alpha = 0f
        }
    }


    open fun getRadiationImageView(): ImageView = binding.ivRadiation

    open fun createDefaultPulseAnimator(animatorDuration: Long): ObjectAnimator {
        val startDelay: Long = 0
        // A factor of 4 ends the pulse at four times the view's width and height.
        return createPulseAnimator(animatorDuration, startDelay, 4f)
    }

    fun createPulseAnimator(
        animatorDuration: Long,
        startDelay: Long,
        scaleDimens: Float
    ): ObjectAnimator {
        // Fractions are parts of the run time. With a 1000 ms duration the view fades in over the
        // first 200 ms, stays opaque until 800 ms, and is transparent again at 1000 ms.
        val alphaKeyframes = arrayOf(
            Keyframe.ofFloat(0.0f, 0.0f),
            Keyframe.ofFloat(0.2f, 1.0f),
            Keyframe.ofFloat(0.8f, 1.0f),
            Keyframe.ofFloat(1.0f, 0.0f)
        )

        val alphaHolder = PropertyValuesHolder.ofKeyframe(View.ALPHA, *alphaKeyframes)
        val scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, scaleDimens)
        val scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, scaleDimens)

        // One animator drives all three properties on this whole layout, not only the image, so
        // alpha and scale share one duration and one delay.
        return ObjectAnimator.ofPropertyValuesHolder(this, alphaHolder, scaleXHolder, scaleYHolder)
            .apply {
                duration = animatorDuration
                this.startDelay = startDelay
            }
    }

    /**
     * The pulse of createPulseAnimator played together with a tint of the radiation image that
     * goes from colorFrom to colorTo over the same run; the set carries the start delay.
     */
    fun createPulseAndColorAnimatorSet(
        animatorDuration: Long,
        startDelay: Long,
        scaleDimens: Float,
        colorFrom: Int,
        colorTo: Int
    ): AnimatorSet {
        // The delay is zero here because the set applies startDelay. A delay here would add to the
        // set's delay and make the pulse lag behind the tint.
        val pulseAnimator = createPulseAnimator(animatorDuration, 0L, scaleDimens)
        val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo).apply {
            duration = animatorDuration
            // ArgbEvaluator blends each color channel, so animatedValue is an Int color. The
            // one-argument setColorFilter tints the image with SRC_ATOP on every frame.
            addUpdateListener { getRadiationImageView().setColorFilter(it.animatedValue as Int) }
        }
        return AnimatorSet().apply {
            this.startDelay = startDelay
            playTogether(pulseAnimator, colorAnimator)
        }
    }
}
