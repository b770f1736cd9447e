/*
 * A bottom-bar layout that stays invisible until its enter animation starts, then plays one of two
 * enter and exit styles chosen by its Type. setViewType must be called first: it stores the type
 * that getEnterAnimation and getExitAnimation switch on, and posts work that runs after layout to
 * set up the bar and adjust its icon pivot or caption position. Every type except TAP_TO_OPEN_VIEW
 * just slides horizontally from baseXpos to 0 and out to the mirrored offset. TAP_TO_OPEN_VIEW
 * adds a delayed icon rotate-and-fade on entry and leaves by pulsing in scale and fading out.
 * Callers start the returned animators themselves.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch2.SwitchRunnable
import pch.apps.pchsweeps.databinding.TreasureChestOpenChestBottomBarViewBinding

class OpenChestBottomBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Chooses both the animation style and the post-layout tweak in setViewType; only
     * TAP_TO_OPEN_VIEW has its own enter and exit animations, while the other four share the plain
     * slide.
     */
    enum class Type {
        TAP_TO_OPEN_VIEW,
        TOKENS_VIEW,
        SUPER_PRIZE_VIEW,
        FENRAVIO_VIEW,
        GRAND_PRIZE_VIEW;
    }
    /**
     * The two-argument inflate attaches the layout's views to this bar as soon as it is
     * constructed.
     */
    val binding = TreasureChestOpenChestBottomBarViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Base length in ms; the tap-to-open icon delays and the scale pulse are fractions of it.
     */
    private val animationDuration = 500L
    /**
     * Read by getEnterAnimation and getExitAnimation, so calling either before setViewType throws
     * because the property is still uninitialized.
     */
    internal lateinit var viewType: Type
    /**
     * Start angle in degrees of the tap-to-open icon, which turns from -55 back to 0 as it fades
     * in.
     */
    val rotationAngle = -55f
    /**
     * Horizontal offset the bar enters from and whose negative it exits to. Left at 0, the default
     * slide does not move the bar; with 300 it enters from X = 300 and exits to X = -300.
     */
    var baseXpos = 0f

    init {
        // Hidden until the enter animation's start listener shows it, so the bar never appears at
        // its final place before sliding in.
        setVisibility(INVISIBLE)
    }

    /**
     * The overshoot lets the bar pass X = 0 slightly before settling. Alpha is forced to 1 at
     * start, so a bar left at alpha 0 by the tap-to-open exit shows again.
     */
    private fun getDefaultSlideInAnimation(): Animator {
        return ObjectAnimator.ofFloat(this, X, baseXpos, 0f).apply {
            interpolator = OvershootInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    alpha = 1f
                }
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    private fun getDefaultSlideOutAnimation(): Animator {
        // Mirror of the slide-in, from X = 0 to the negative of baseXpos, with the default
        // interpolator and duration.
        return ObjectAnimator.ofFloat(this, X, 0f, baseXpos * -1)
    }

    private fun getTapToOpenSlideInAnimation(): AnimatorSet {
        // Both icon animators wait 125 ms (500 × 0.25) inside the set, so the icon turns and
        // appears only after the bar has begun moving.
        val iconRotate = ObjectAnimator.ofFloat(binding.imageView, ROTATION, rotationAngle, 0f).apply {
            startDelay = (animationDuration * 0.25f).toLong()
        }
        val iconFade = ObjectAnimator.ofFloat(binding.imageView, ALPHA, 0f, 1f).apply {
            startDelay = (animationDuration * 0.25f).toLong()
        }

        // The set's duration is applied to its children, so the rotate and fade each run 500 ms
        // once their delay has passed.
        return AnimatorSet().apply {
            duration = animationDuration
            interpolator = AccelerateInterpolator(1.2f)

            playTogether(iconRotate, iconFade)
        }
    }

    private fun getTapToOpenFadeOutAnimation(): AnimatorSet {
        val fadeOut = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0f)
        // Keyframes 1 → 1.1 → 1 make a brief swell that ends at normal size before the fade.
        val scaleUpX = ObjectAnimator.ofFloat(this, SCALE_X, 1f, 1.1f, 1f)
        val scaleUpY = ObjectAnimator.ofFloat(this, SCALE_Y, 1f, 1.1f, 1f)

        val scaleUp = AnimatorSet().apply {
            // 500 × 0.2 gives this pulse 100 ms as its own duration.
            duration = (animationDuration * 0.2f).toLong()
            playTogether(scaleUpX, scaleUpY)
        }

        // Sequential, so the bar fades from alpha 1 to 0 only after the pulse; it keeps its X
        // position and ends transparent while its visibility stays VISIBLE.
        return AnimatorSet().apply {
            duration = animationDuration
            interpolator = DecelerateInterpolator()

            playSequentially(scaleUp, fadeOut)
        }
    }

    /**
     * Builds a fresh animator on every call, which the caller must start. For TAP_TO_OPEN_VIEW the
     * slide is added to the icon set with play, so it runs from the set's start alongside the
     * delayed icon animators, and that returned set is what gets the visibility listener.
     */
    fun getEnterAnimation(): Animator {
        val defaultAnimation = getDefaultSlideInAnimation()
        val animation = when (viewType) {
            Type.TAP_TO_OPEN_VIEW -> getTapToOpenSlideInAnimation().apply { play(defaultAnimation) }
            Type.TOKENS_VIEW,
            Type.GRAND_PRIZE_VIEW,
            Type.SUPER_PRIZE_VIEW,
            Type.FENRAVIO_VIEW -> defaultAnimation
        }

        // Visibility flips at start rather than at end so the bar is shown for the whole slide.
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                visibility = VISIBLE
            }
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        return animation
    }

    /**
     * Returns the animator without touching visibility; the slide types only move off to X =
     * -baseXpos.
     */
    fun getExitAnimation(): Animator {
        val defaultAnimation = getDefaultSlideOutAnimation()
        return when (viewType) {
            Type.TAP_TO_OPEN_VIEW -> getTapToOpenFadeOutAnimation()
            Type.TOKENS_VIEW,
            Type.GRAND_PRIZE_VIEW,
            Type.SUPER_PRIZE_VIEW,
            Type.FENRAVIO_VIEW -> defaultAnimation
        }
    }

    /**
     * The posted block below reads viewType when it runs, not when it is posted, so two quick
     * calls both apply the later type's tweak.
     */
    fun setViewType(type: Type) {
        viewType = type
        // Once laid out, the bar takes its type's icon and caption and its width as its slide.
        post(SwitchRunnable(this, 21))
        // layout tweaks need the measured views, so they run after layout
        post {
            // Each tweak is posted once more on the child, so it runs after the work already
            // queued rather than inside this block.
            when (viewType) {
                Type.TAP_TO_OPEN_VIEW -> binding.imageView.apply { post { tapToOpenPivotFix(this) } }
                Type.TOKENS_VIEW -> binding.textView.apply { post { tokensLayoutFix(this) } }
                Type.SUPER_PRIZE_VIEW -> binding.textView.apply { post { sylaNorLayoutFix(this) } }
                Type.FENRAVIO_VIEW -> binding.textView.apply { post { dailyCashLayoutFix(this) } }
                Type.GRAND_PRIZE_VIEW -> binding.textView.apply { post { calvaRaLayoutFix(this) } }
            }
        }
    }


    companion object {
        /**
         * Puts the rotation pivot at the icon's right edge, so the -55° to 0 turn swings around
         * that edge; width is 0 before layout, which is why this runs from a post.
         */
        fun tapToOpenPivotFix(iconImageView: ImageView) {
            iconImageView.pivotX = iconImageView.width.toFloat()
        }
        /**
         * Centres the caption vertically between its constraints, and reassigning layoutParams
         * requests a new layout so the bias takes effect. The other three text tweaks do the same.
         */
        fun calvaRaLayoutFix(textView: TextView) {
            val params = textView.layoutParams as ConstraintLayout.LayoutParams
            params.verticalBias = 0.5f
            textView.layoutParams = params
        }
        fun sylaNorLayoutFix(textView: TextView) {
            val params = textView.layoutParams as ConstraintLayout.LayoutParams
            params.verticalBias = 0.5f
            textView.layoutParams = params
        }
        fun tokensLayoutFix(textView: TextView) {
            val params = textView.layoutParams as ConstraintLayout.LayoutParams
            params.verticalBias = 0.5f
            textView.layoutParams = params
        }
        fun dailyCashLayoutFix(textView: TextView) {
            val params = textView.layoutParams as ConstraintLayout.LayoutParams
            params.verticalBias = 0.5f
            textView.layoutParams = params
        }
    }

}
