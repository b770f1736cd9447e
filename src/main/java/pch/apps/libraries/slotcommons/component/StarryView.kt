/*
 * Builds a FrameLayout that lays out a row of small tinted star images and returns AnimatorSets
 * that make them rise, fade and either spin or pulse, plus a separate overlay image that fades in
 * and out. XML attributes read once in init choose the per-star motion, how many stars fit across
 * the width and where each star starts and how far it travels. playStarsAnimation creates the
 * stars only on its first call, using the view's current width and height, so it needs a laid-out
 * view; later calls reuse those stars, restack the container and build fresh animators. Neither
 * method starts its AnimatorSet; the caller must call start().
 */
package pch.apps.libraries.slotcommons.component

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.util.Random
import pch.apps.libraries.slotcommons.R
import pch.apps.libraries.ui.common.SimpleStartAnimatorListener
import timber.log.Timber

/**
 * FrameLayout with sparkly randomly rotating stars
 */
class StarryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Shared source of per-star randomness: vertical start offsets, rotation start angles and
     * start delays.
     */
    private val random = Random()

    /**
     * Holds every star view; it sits at child index 0, behind the overlay, unless
     * playStarsAnimation is asked to bring it to the top.
     */
    val starContainer = FrameLayout(context)
    private val overlay = View(context)
    /**
     * Star edge length in pixels (15dp); also the divisor in getStarCount and the margin kept free
     * when spacing stars across the width.
     */
    private val starSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics).toInt()
    /**
     * Set once the stars exist, so later playStarsAnimation calls don't add a second set of
     * children to starContainer.
     */
    private var starsInitialized = false

    // Properties that can be changed in layout xml
    private var animationType = 0
    /**
     * 0, 1 and 2 give one, two or five stars per star-width in getStarCount; any other value falls
     * back to two.
     */
    private var starDensity = 1
    /**
     * Fraction of the view height where each star starts its Y motion, e.g. 0.5 on a 400px view
     * gives about 200px.
     */
    private var starInitialY = 0.5f
    // 100dp converted to pixels
    private var starYTranslation  = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, resources.displayMetrics).toInt()

    init {
        addView(starContainer, 0)
        // initialise layout params for the overlay
        overlay.layoutParams = FrameLayout.LayoutParams(0, 0)
        // The overlay is added after the container so it draws above the stars, and it has zero
        // size until playOverlayAnimation sizes it.
        addView(overlay)

        // Parse xml attributes
        if (attrs != null) {
            val theme = context.theme
            val ta = theme.obtainStyledAttributes(attrs, R.styleable.StarryView, 0, 0)

            try {
                animationType = ta.getInt(R.styleable.StarryView_animationType, 0)
                starDensity = ta.getInt(R.styleable.StarryView_starDensity, 1)
                starInitialY = ta.getFloat(R.styleable.StarryView_starInitialY, 0.5f)
                // Keeps the 100dp default when the attribute is absent.
                starYTranslation = ta.getDimensionPixelSize(R.styleable.StarryView_starYTranslation, starYTranslation)
            } finally {
                ta.recycle() // recycle TypedArray so that it can be reused
            }
        }
        // Lets stars that are translated above the top edge, rotated or scaled still draw outside
        // this view's bounds.
        clipChildren = false
    }

    /**
     * Method that can be used to get a unique set of [PropertyValuesHolder] for each star that will cause different rotations etc.
     * @return Array of [PropertyValuesHolder] objects with key-frames for rotation, transparency and Y translation for the star
     */
    private val starAnimationPvh: Array<PropertyValuesHolder>
        get() {
            // Built fresh on every read, so each star that reads it gets its own random values.
            val starAnimationPvh = ArrayList<PropertyValuesHolder>()

            // Random 0 to 9px upward offset so stars don't all start on one line, e.g. height 400,
            // starInitialY 0.5 and y 3 start the star at 197px.
            val y = (random.nextInt(10)).toFloat()
            val yKeyFrames = arrayOf(
                    Keyframe.ofFloat(0.0f, height * starInitialY - y),
                    Keyframe.ofFloat(1.0f, -starYTranslation.toFloat()),
                    Keyframe.ofFloat(1.0f, height * starInitialY - y)

            )
            val yPvh = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, *yKeyFrames)
            starAnimationPvh.add(yPvh)

            // Fades in to full opacity by 20% of the cycle, down to half at 75% and fully out at
            // 90%, so the star is invisible for the last tenth.
            val alphaKeyFrames = arrayOf(
                    Keyframe.ofFloat(0.0f, 0.2f),
                    Keyframe.ofFloat(0.2f, 1.0f),
                    Keyframe.ofFloat(0.75f, 0.5f),
                    Keyframe.ofFloat(0.9f, 0.0f)
            )
            val alphaPvh = PropertyValuesHolder.ofKeyframe(View.ALPHA, *alphaKeyFrames)
            starAnimationPvh.add(alphaPvh)

            // animationType 0 spins the star on both axes and 1 pulses its size; any other value
            // leaves only the Y and alpha motion.
            when (animationType) {
                0 -> {
                    // Random start angle per axis keeps stars out of phase; each axis completes a
                    // full turn by 90% of the cycle.
                    val rotationYInit = random.nextInt(360).toFloat()
                    val rotationKeyFrames = arrayOf(
                            Keyframe.ofFloat(0f, rotationYInit),
                            Keyframe.ofFloat(0.5f, rotationYInit + 180),
                            Keyframe.ofFloat(0.9f, rotationYInit + 360)
                    )
                    val rotationY = PropertyValuesHolder.ofKeyframe(View.ROTATION_Y, *rotationKeyFrames)
                    starAnimationPvh.add(rotationY)

                    val rotationXInit = random.nextInt(360).toFloat()
                    val rotationKeyFrames2 = arrayOf(
                            Keyframe.ofFloat(0.0f, rotationXInit),
                            Keyframe.ofFloat(0.5f, rotationXInit + 180),
                            Keyframe.ofFloat(0.9f, rotationXInit + 360)
                    )
                    val rotationX = PropertyValuesHolder.ofKeyframe(View.ROTATION_X, *rotationKeyFrames2)
                    starAnimationPvh.add(rotationX)
                }
                1 -> {
                    // Grows from 0.2 to full size at 20%, doubles at 50% and shrinks back to 0.2
                    // at the end; the same keyframes drive both axes so the star keeps its
                    // proportions.
                    val scaleKeyFrames = arrayOf(
                            Keyframe.ofFloat(0.0f, 0.2f),
                            Keyframe.ofFloat(0.2f, 1f),
                            Keyframe.ofFloat(0.5f, 2f),
                            Keyframe.ofFloat(1.0f, 0.2f)
                    )
                    val scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, *scaleKeyFrames)
                    starAnimationPvh.add(scaleY)

                    val scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, *scaleKeyFrames)
                    starAnimationPvh.add(scaleX)
                }
            }

            return starAnimationPvh.toTypedArray()
        }

    /**
     * All children will be translated Y + Alpha + Scale/Rotation together
     * Rotation is only perceivable if shape/drawable is not a circle
     */
    fun playStarsAnimation(duration: Long, startDelayMs: Long, isOnTop: Boolean, starsListener: StarsAnimatorListener? = null): AnimatorSet {
        if (!starsInitialized) {
            if (starsInitialized) {
                Timber.w("Stars are NOT going to be recreated! They have already been initialized")
            } else {
                // Create individual star views but don't put them on the screen yet
                val frameWidth = width
                // The star count comes from the current width; if width is still 0, getStarCount
                // returns 0 and no stars are added, while starsInitialized is still set below.
                val frameHeight = height

                // We should update the container to match the frames size
                starContainer.layoutParams = FrameLayout.LayoutParams(frameWidth, frameHeight)

                val noStars = getStarCount()

                // Spreads stars evenly while keeping each one inside the width, e.g. width 300,
                // starSize 30 and density 1 give 20 stars 13.5px apart, the last starting at
                // 256.5px.
                val slotWidth = (frameWidth - starSize) / noStars.toFloat()

                for (i in 0 until noStars) {
                    val starX = slotWidth * i

                    // Add star to animated container
                    val starParams = FrameLayout.LayoutParams(starSize, starSize)
                    val starImage = ContextCompat.getDrawable(context, R.drawable.star)
                    val starColor = ContextCompat.getColor(context, R.color.cyan)
                    val star = ImageView(context).apply {
                        setImageDrawable(starImage)
                        setColorFilter(starColor)
                        layoutParams = starParams
                        // Hidden until its animator starts and hidden again when the animator
                        // ends.
                        visibility = View.GONE
                    }

                    starContainer.addView(star)
                    // Setting x after addView moves the star to its slot through translationX; all
                    // stars share the container's top-left layout position.
                    star.x = starX
                }

                starsInitialized = true
            }
        }

        // On top, the stars draw above the overlay; otherwise the container is re-added at index 0
        // so it draws beneath every other child.
        if (isOnTop) {
            starContainer.bringToFront()
        } else {
            this.removeView(starContainer)
            this.addView(starContainer, 0)
        }

        val starAnimatorSet = AnimatorSet().apply { startDelay = startDelayMs }
        // Used only for the speed factor; offsets, angles and delays come from the shared random.
        val randomY = Random()
        // For each child in the container
        for (i in 0 until starContainer.childCount) {
            val currentStar = starContainer.getChildAt(i)
            val randomSpeedModifer = 1 + (randomY.nextInt(10) * 0.1f) // Random speed factor between 1.0 and 1.9

            // Whole 1500ms blocks in the requested duration, used as repeatCount, so the star
            // plays that many cycles plus one, e.g. 4000ms gives 2 repeats and three cycles.
            val animationSets = (duration / 1500).toInt() // How many times particular star will be animated for given duration
            // Faster stars get shorter cycles, e.g. a speed factor of 1.5 gives 1000ms.
            val duration = (1500 / randomSpeedModifer).toInt() // Animation duration for each cycle
            // Each read of the getter gives this star its own random holders.
            val starPvh = starAnimationPvh
            val frameAnimation = ObjectAnimator.ofPropertyValuesHolder(currentStar, *starPvh).apply {
                this.duration = duration.toLong()
                // Staggers each star's start by 0 to 4 tenths of its cycle, e.g. 0 to 400ms for a
                // 1000ms cycle.
                startDelay = (duration / 10).toLong() * random.nextInt(5)
                repeatCount = animationSets
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        currentStar?.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        currentStar?.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }

            // Only the first star reports the start, so onStart fires once per set, after the
            // set's delay plus that star's own delay.
            if (i == 0 && starsListener != null) {
                frameAnimation.addListener(object : SimpleStartAnimatorListener() {
                    override fun onAnimationStart(animation: Animator) {
                        starsListener.onStart()
                    }
                })
            }
            // Each call adds another animator with no ordering to the others, so all stars run in
            // parallel within the one set.
            starAnimatorSet.playTogether(frameAnimation)
        }

        return starAnimatorSet
    }

    /**
     * @param overlayDrawable The image to fade in over the top of the frame
     * @param duration        Duration should be a multiple of 800ms
     * @param startDelay      Delay in ms before the animation starts
     */
    fun playOverlayAnimation(@DrawableRes overlayDrawable: Int, duration: Long, startDelayMs: Long): AnimatorSet {
        // Size the overlay to the frame before fading it in

        // 0 is MeasureSpec.UNSPECIFIED
        measure(0, 0)
        // With both specs unspecified the measured size is what the children ask for, not the
        // laid-out size, and it becomes the overlay's size.
        val overlaySize = FrameLayout.LayoutParams(measuredWidth, measuredHeight)
        overlay.layoutParams = overlaySize
        overlay.background = ContextCompat.getDrawable(context, overlayDrawable)
        overlay.alpha = 0f
        // Raises the overlay above the star container on every call.
        overlay.bringToFront()

        val overlayFadeTime: Long = OVERLAY_FADE
        val animatorSet = AnimatorSet()
        animatorSet.startDelay = startDelayMs

        // Four evenly spaced values fade to half opacity by a third of the cycle, hold there until
        // two thirds and fade out by the end.
        val starPropertyValuesHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 0.5f, 0.5f, 0.0f)
        // E.g. 2400ms gives repeatCount 3, so four 800ms fades, 3200ms in all.
        val noAnimationSets = (duration / overlayFadeTime).toInt() // How many times the animation should repeat
        val starFrameAnimation = ObjectAnimator.ofPropertyValuesHolder(overlay, starPropertyValuesHolder).apply {
            this.duration = overlayFadeTime
            repeatCount = noAnimationSets
        }
        animatorSet.playTogether(starFrameAnimation)
        return animatorSet
    }

    /**
     * Implemented by callers that need to know when the first star of a set begins animating.
     */
    interface StarsAnimatorListener {
        fun onStart()
    }

    /**
     * Integer division gives whole stars, e.g. width 300 and starSize 30 give 10, 20 or 50 stars
     * for densities 0, 1 and 2.
     */
    private fun getStarCount(): Int {
        return when (starDensity) {
            0 -> width / starSize
            1 -> 2 * width / starSize
            2 -> 5 * width / starSize
            else -> 2 * width / starSize
        }
    }

    companion object {
        /**
         * Length in ms of one overlay fade cycle; playOverlayAnimation's duration is divided by it
         * to get the repeat count.
         */
        private const val OVERLAY_FADE: Long = 800
    }
}
