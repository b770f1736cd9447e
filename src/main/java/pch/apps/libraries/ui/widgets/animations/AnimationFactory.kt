package pch.apps.libraries.ui.widgets.animations

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnticipateInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import app.animation.DotsTextAnimationListener
import kotlin.math.roundToInt

/**
 * Provides factory methods for view animations and animators
 */
object AnimationFactory {

    /**
     * This class clears the view animation when the animation ends
     * @param view is the view where animation is created
     */
    class SimpleAnimationEndListener(private val view: View) : Animation.AnimationListener {

        /**
         * Clears the view animation when animation ends
         * @param animation is the animation that is ended
         */
        override fun onAnimationEnd(animation: Animation) {
            // The release animation keeps fillAfter, so clearing here drops the held
            // transformation once it ends.
            view.clearAnimation()
        }
        override fun onAnimationStart(animation: Animation) {
        }
        override fun onAnimationRepeat(animation: Animation) {
        }
    }

    /**
     * Creates a animator to change view alpha
     * @param target is the view for which this animator is used
     * @param delay is the delay after animation starts
     * @param duration is the animation duration
     * @param values are the array of alpha to apply in this animation (between 1 and 0)
     * @return the animator using view property when started
     */
    fun createAlphaAnimator(target: View, delay: Long, duration: Long, vararg values: Float): ObjectAnimator {
        // Creates an ObjectAnimator and define property alpha
        val anim = ObjectAnimator.ofFloat(target, View.ALPHA, *values)
        anim.startDelay = delay
        anim.duration = duration
        return anim
    }

    /**
     * Creates an anticipating scale animation
     * @param scaleFactor is the factor to apply in this animation
     * @return the created animation
     */
    fun createAnticipateScaleAnimation(scaleFactor: Float): ScaleAnimation {
        // Pivots at 0.5 relative to self scale around the centre; from 1 to scaleFactor the view
        // grows or shrinks relative to its current scale.
        val scaleAnimation = ScaleAnimation(
            1f,
            scaleFactor,
            1f,
            scaleFactor,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.duration = 50
        scaleAnimation.interpolator = AnticipateInterpolator()
        // fillAfter keeps the pressed size until the release animation replaces it.
        scaleAnimation.fillAfter = true
        return scaleAnimation
    }

    /**
     * Creates a bouncing scale animation
     * @param view is the view for which this animation must clear animation
     * @param scaleFactor is the scale factor to apply in this animation
     * @return the created animation
     */
    fun createBounceScaleAnimation(view: View, scaleFactor: Float): ScaleAnimation {
        // Runs from scaleFactor back to 1, the reverse of the anticipate animation, so it joins
        // without a jump.
        val scaleAnimation = ScaleAnimation(
            scaleFactor,
            1f,
            scaleFactor,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.duration = 50
        scaleAnimation.interpolator = BounceInterpolator()
        scaleAnimation.fillAfter = true
        // Clearing at the end removes the held fill so the view returns to its plain scale values.
        scaleAnimation.setAnimationListener(SimpleAnimationEndListener(view))
        return scaleAnimation
    }

    /**
     * Creates a scaling animation that scales a view in X and Y
     * @param target is the view for which this animator is used
     * @param delay is the delay after animation starts
     * @param duration is the animation duration
     * @param scaleX is the scale in X
     * @param scaleY is the scale in Y
     * @return the animator using view property when started
     */
    fun createScaleAnimator(target: View, delay: Long, duration: Long, scaleX: FloatArray, scaleY: FloatArray): ObjectAnimator {
        val scaleXProperty = PropertyValuesHolder.ofFloat(View.SCALE_X, *scaleX)
        val scaleYProperty = PropertyValuesHolder.ofFloat(View.SCALE_Y, *scaleY)

        // Creates an ObjectAnimator and define property scale X and scale Y
        val anim = ObjectAnimator.ofPropertyValuesHolder(target, scaleXProperty, scaleYProperty)
        anim.startDelay = delay
        anim.duration = duration
        return anim
    }

    /**
     * Creates an animation which changes transparency of color from fully opaque to fully transparent
     * @param view is the view for which this animation is used
     * @param flashColor is the color to apply when it's fully opaque
     * @return the animation, applied to the view when started
     */
    fun createFlashFromColorAnimation(view: ImageView, @ColorInt flashColor: Int): Animation {
        val animation: Animation = object : Animation() {
            private val imageView = view
            private val sourceColor = Color.WHITE
            private val flashColor = flashColor

            // Applies this animation to provided image view
            override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
                // After the end no filter is reapplied; the listener then clears the animation
                // while the last filter stays on the view.
                if (!hasEnded()) {
                    // Alpha falls from 1 to 0 over the run, so the flash fades from strong to
                    // none.
                    val blended = blendColorWithAlpha(1f - interpolatedTime, sourceColor, flashColor)
                    val color = ColorUtils.setAlphaComponent(blended, ((1f - interpolatedTime) * Color.alpha(blended)).roundToInt())
                    imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
        animation.duration = 50
        animation.interpolator = LinearInterpolator()
        animation.setAnimationListener(SimpleAnimationEndListener(view))
        return animation
    }

    /**
     * Blends colors according to the given transparency
     * @param alpha is the transparency to apply
     * @param targetColor is the base color
     * @param sourceColor is the color composited over the base color, or 0 to only change the base color alpha
     * @return the color change due to transparency
     */
    fun blendColorWithAlpha(alpha: Float, @ColorInt targetColor: Int, @ColorInt sourceColor: Int): Int {
        val blendAlpha = 0.6f
        // A source of 0 skips compositing and only sets the alpha of targetColor, e.g. alpha 1
        // gives 0.6 × 255 = 153.
        return if (sourceColor == 0) {
            ColorUtils.setAlphaComponent(targetColor, ((alpha * blendAlpha) * 255f).roundToInt())
        } else {
            val baseColor = ColorUtils.compositeColors(sourceColor, targetColor)
            // Each channel is moved toward 255 by alpha × 0.6, e.g. red 100 at alpha 1 gives 100 ×
            // 0.4 + 153 = 193.
            val red = ((((Color.red(baseColor) * (1f - alpha * blendAlpha)) / 255f) + (alpha * blendAlpha)) * 255f).roundToInt()
            val green = ((((Color.green(baseColor) * (1f - alpha * blendAlpha)) / 255f) + (alpha * blendAlpha)) * 255f).roundToInt()
            val blue = ((((Color.blue(baseColor) * (1f - alpha * blendAlpha)) / 255f) + (alpha * blendAlpha)) * 255f).roundToInt()
            // The alpha of the result is the source color's alpha, not the blend amount.
            Color.argb(Color.alpha(sourceColor), red, green, blue)
        }
    }

    /**
     * Creates an animator which changes background color of a view
     * @param view is the view for which this animator is used
     * @param startingValue is the starting color
     * @param endingValue is the ending color
     * @param duration is the duration of the animation
     * @return the animator changing the view background color
     */
    fun createArgbAnimator(view: View, @ColorInt startingValue: Int, @ColorInt endingValue: Int, duration: Long): ValueAnimator {
        // Animates the packed color channel by channel; a plain Int evaluator would interpolate
        // the whole int and give wrong colors.
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), startingValue, endingValue)
        animator.duration = duration
        animator.interpolator = AccelerateInterpolator()
        animator.startDelay = 0
        animator.addUpdateListener {
            view.setBackgroundColor((it.animatedValue as Int))
        }
        return animator
    }


    fun createShakeAnimation(view: TextView, duration:Long, fromLeft:Boolean, greatestPercentWhenShaking:Int): ObjectAnimator {

        val wholeShakeDuration = duration
        val initialShakePercent = 0.7f
        val greatestNegativePercent = 0
        val greatestPositivePercent = 0


        val greatestPercent = greatestPercentWhenShaking

        val direction = if (fromLeft) -1 else 1
        // The shake starts one full view width off to the side, on the left when fromLeft is true.
        val x = view.width * direction

        // Keyframes reach 0 at 70% of the run, overshoot by greatestPercent pixels at 80%, and
        // settle at 0 at the end.
        val keyframes = arrayOf(
                Keyframe.ofFloat(0f, x.toFloat()),
                Keyframe.ofFloat(initialShakePercent, greatestNegativePercent.toFloat()),
                Keyframe.ofFloat(initialShakePercent + 0.1f, (direction * greatestPercent).toFloat()),
                Keyframe.ofFloat(1f, greatestPositivePercent.toFloat())
        )

        val animation = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, *keyframes))
        animation.duration = wholeShakeDuration
        animation.startDelay = 0

        return animation

    }

    @SuppressLint("SetTextI18n")
    fun createBlinkAnimation(target: TextView, delay: Long, duration: Long, maxCount: Int): ValueAnimator {
        // The animated value counts 0 to maxCount, which the dots listener uses to step the text.
        val animator = ValueAnimator.ofInt(0, maxCount)
        animator.run {
            this.duration = duration
            interpolator = LinearInterpolator()
            // Repeating forever means onAnimationEnd runs only after an explicit end call.
            repeatCount = ObjectAnimator.INFINITE
            startDelay = delay
        }
        // The cast fails if the text is not a plain String, such as a Spanned.
        val originText:String = target.text as String
        animator.addUpdateListener(
            DotsTextAnimationListener(
                dotCount = maxCount,
                target,
                originText
            )
        )
        animator.addListener(object:SimpleAnimatorListener(){
            override fun onAnimationStart(animation: Animator) {
                target.visibility = View.VISIBLE
            }
            override fun onAnimationEnd(animation:Animator) {
                target.visibility = View.INVISIBLE
            }
        })
        return animator
    }

    /**
     * Creates an animation which raises the flash color from fully transparent to fully opaque,
     * the press half of createFlashFromColorAnimation; the last filter stays on the view until
     * the release animation fades it out
     * @param view is the view for which this animation is used
     * @param flashColor is the color to apply when it's fully opaque
     * @return the animation, applied to the view when started
     */
    fun flashToColorAnimation(view: ImageView, @ColorInt flashColor: Int): Animation {
        val animation: Animation = object : Animation() {
            private val imageView = view
            private val sourceColor = Color.WHITE
            private val flashColor = flashColor

            override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
                val color = blendColorWithAlpha(interpolatedTime, sourceColor, flashColor)
                imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }
        animation.fillAfter = true
        return animation
    }
}
