/*
 * Shows a loading overlay in which three dots pulse one after another beside a bordered label
 * while ten balloon icons rise, swing and fade in staggered rounds. The init block inflates the
 * layout and applies the styled text, border and dot colors. It then picks a horizontal range from
 * the smallest screen width and starts both the dots' AnimatorSet and the first round of balloon
 * waves. The dots' set restarts itself from its end listener, and each round of waves is restarted
 * from the fade-out listener of the last balloon. Both loops check loadingSet, which
 * onDetachedFromWindow clears and onAttachedToWindow restores, so detaching ends the loops and
 * reattaching resumes them.
 */
package pch.apps.libraries.ui.widgets

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import java.util.Random

import pch.apps.libraries.ui.R
import pch.apps.libraries.ui.databinding.FloatingBalloonLoaderBinding

/**
 * Needs an Activity; every animation is built and started in the constructor, so the loader
 * animates from construction on without any start call.
 */
class BalloonLoaderLayout(context: Activity) :
    RelativeLayout(context, null, R.style.BalloonLoaderStyle) {

    /**
     * Bound to the inflated child layout rather than to this RelativeLayout; every balloon, dot
     * and text view is reached through it.
     */
    private val binding: FloatingBalloonLoaderBinding

    /** horizontal position of balloon icons */
    private val baseX: Float

    /**
     * Range in dp used to randomize the horizontal position of each balloon icon,
     * chosen by the smallest screen width.
     */
    private val randomRangeDp: Int

    /** swing animation of a balloon drifting to the right */
    private lateinit var waveRightSet: AnimatorSet

    /** swing animation of a balloon drifting to the left */
    private lateinit var waveLeftSet: AnimatorSet

    /** Animations for the respective circles */
    private var loadingSet: AnimatorSet? = null
    /**
     * Each dot has four scale animators, grow X and Y from 0 to 1.5 and shrink X and Y from 1.5
     * back to 1, all chained in loadingSet.
     */
    private var dot1GrowX: ObjectAnimator? = null
    private var dot1GrowY: ObjectAnimator? = null
    private var dot1ShrinkX: ObjectAnimator? = null
    private var dot1ShrinkY: ObjectAnimator? = null
    private var dot2GrowX: ObjectAnimator? = null
    private var dot2GrowY: ObjectAnimator? = null
    private var dot2ShrinkX: ObjectAnimator? = null
    private var dot2ShrinkY: ObjectAnimator? = null
    private var dot3GrowX: ObjectAnimator? = null
    private var dot3GrowY: ObjectAnimator? = null
    private var dot3ShrinkX: ObjectAnimator? = null
    private var dot3ShrinkY: ObjectAnimator? = null
    /**
     * Set anew for each balloon in startWaves; each Handler is bound to the Looper of the thread
     * that creates it.
     */
    private var handler: Handler? = null
    /**
     * The ten balloon views in wave order, filled once by startWaves; its size minus one marks the
     * balloon whose fade ends a round.
     */
    private var dotViews: ArrayList<View>? = null
    /**
     * Holds loadingSet while the view is off the window so onAttachedToWindow can put it back.
     */
    private var detachedSet: AnimatorSet? = null
    /**
     * Set by startWaves when it finds loadingSet null, telling onAttachedToWindow that a new round
     * of waves must be started.
     */
    private var wavesStopped = false

    /**
     * To ensure the image starts back at the same
     * position, we get this from one of the images.
     */
    init {
        val c1ViewLayout = LayoutInflater.from(context)
            .inflate(R.layout.floating_balloon_loader, this, false)
        // Inflating with this as parent but attachToRoot false lets layout params resolve against
        // this RelativeLayout; the child is then added here explicitly.
        addView(c1ViewLayout)

        binding = FloatingBalloonLoaderBinding.bind(c1ViewLayout)

        // Get colors
        val a = context.obtainStyledAttributes(
            null,
            R.styleable.BalloonLoaderLayout,
            0,
            R.style.BalloonLoaderStyle
        )
        // Fallback for each of the three styled colors when the style does not set it.
        val defaultColor: Int = ContextCompat.getColor(context, R.color.splash_orange_fill_up)
        try {
            binding.tvLoading.setTextColor(
                a.getColor(
                    R.styleable.BalloonLoaderLayout_android_textColor,
                    defaultColor
                )
            )
            // The label's background must be a GradientDrawable or the cast below throws; the
            // stroke width from R.dimen.view_2dp is truncated to whole pixels by toInt.
            val borderColor = a.getColor(R.styleable.BalloonLoaderLayout_borderColor, defaultColor)
            (binding.loadingText.background as GradientDrawable).setStroke(
                resources.getDimension(R.dimen.view_2dp).toInt(),
                borderColor
            )
            val dotsColor = a.getColor(R.styleable.BalloonLoaderLayout_dotsColor, defaultColor)
            binding.animatedDot1.background.setTint(dotsColor)
            binding.animatedDot2.background.setTint(dotsColor)
            binding.animatedDot3.background.setTint(dotsColor)
        } finally {
            // Recycled in finally so the TypedArray is released even if a color lookup or the cast
            // throws.
            a.recycle()
        }

        // Randomize horizontal start positions
        baseX = binding.balloon1.x
        val smallestScreenWidthDp = resources.configuration.smallestScreenWidthDp
        // Example: a smallest width of 411 dp matches none of the first three branches and gets
        // 106; 320 dp gets 96, 600 dp gets 166 and 800 dp gets 206.
        randomRangeDp = if (smallestScreenWidthDp < 360) {
            96
        } else if (smallestScreenWidthDp >= 600 && smallestScreenWidthDp < 720) {
            166
        } else if (smallestScreenWidthDp >= 720) {
            206
        } else {
            106
        }
        // Initializes animations to loading the circle dots and the waving icons
        loadingSet = AnimatorSet()
        // Grow
        dot1GrowX = ObjectAnimator.ofFloat(binding.animatedDot1, "scaleX", 0f, 1.5f)
        // Each dot becomes visible only when its grow animation starts, so the three dots appear
        // one at a time.
        dot1GrowX!!.addListener(object : AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                binding.animatedDot1.visibility = VISIBLE
            }

            override fun onAnimationEnd(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        dot1GrowY = ObjectAnimator.ofFloat(binding.animatedDot1, "scaleY", 0f, 1.5f)
        // Shrink
        dot1ShrinkX = ObjectAnimator.ofFloat(binding.animatedDot1, "scaleX", 1.5f, 1f)
        dot1ShrinkY = ObjectAnimator.ofFloat(binding.animatedDot1, "scaleY", 1.5f, 1f)
        // Apply animation duration for dot 1
        val animationDuration = 200L
        dot1GrowX!!.duration = animationDuration
        dot1GrowY!!.duration = animationDuration
        dot1ShrinkX!!.duration = animationDuration
        dot1ShrinkY!!.duration = animationDuration
        // Grow
        dot2GrowX = ObjectAnimator.ofFloat(binding.animatedDot2, "scaleX", 0f, 1.5f)
        dot2GrowX!!.addListener(object : AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                binding.animatedDot2.visibility = VISIBLE
            }

            override fun onAnimationEnd(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        dot2GrowY = ObjectAnimator.ofFloat(binding.animatedDot2, "scaleY", 0f, 1.5f)
        // Shrink
        dot2ShrinkX = ObjectAnimator.ofFloat(binding.animatedDot2, "scaleX", 1.5f, 1f)
        dot2ShrinkY = ObjectAnimator.ofFloat(binding.animatedDot2, "scaleY", 1.5f, 1f)
        // Apply animation duration for dot 2
        dot2GrowX!!.duration = animationDuration
        dot2GrowY!!.duration = animationDuration
        dot2ShrinkX!!.duration = animationDuration
        dot2ShrinkY!!.duration = animationDuration
        // Grow
        dot3GrowX = ObjectAnimator.ofFloat(binding.animatedDot3, "scaleX", 0f, 1.5f)
        dot3GrowX!!.addListener(object : AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                binding.animatedDot3.visibility = VISIBLE
            }

            override fun onAnimationEnd(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        dot3GrowY = ObjectAnimator.ofFloat(binding.animatedDot3, "scaleY", 0f, 1.5f)
        // Shrink
        dot3ShrinkX = ObjectAnimator.ofFloat(binding.animatedDot3, "scaleX", 1.5f, 1f)
        dot3ShrinkY = ObjectAnimator.ofFloat(binding.animatedDot3, "scaleY", 1.5f, 1f)
        // When the last animator of a cycle ends, all three dots are hidden again, so every cycle
        // starts with no dot showing.
        dot3ShrinkY!!.addListener(object : AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                binding.animatedDot1.visibility = INVISIBLE
                binding.animatedDot2.visibility = INVISIBLE
                binding.animatedDot3.visibility = INVISIBLE
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        // Apply animation duration for dot 3
        dot3GrowX!!.duration = animationDuration
        dot3GrowY!!.duration = animationDuration
        dot3ShrinkX!!.duration = animationDuration
        dot3ShrinkY!!.duration = animationDuration
        // Combine all of the dots
        loadingSet!!.play(dot1GrowX)
            .with(dot1GrowY)
        // Each step waits for the previous step's Y animator; at 200 ms per step the six steps
        // (dot1 grow, dot1 shrink, dot2 grow, dot2 shrink, dot3 grow, dot3 shrink) take about 1.2
        // seconds per cycle.
        loadingSet!!.play(dot1ShrinkX).with(dot1ShrinkY).after(dot1GrowY)
        loadingSet!!.play(dot2GrowX).with(dot2GrowY).after(dot1ShrinkY)
        loadingSet!!.play(dot2ShrinkX).with(dot2ShrinkY).after(dot2GrowY)
        loadingSet!!.play(dot3GrowX).with(dot3GrowY).after(dot2ShrinkY)
        loadingSet!!.play(dot3ShrinkX).with(dot3ShrinkY).after(dot3GrowY)
        loadingSet!!.interpolator = LinearInterpolator()
        // Restart animation when it finishes
        loadingSet!!.addListener(object : AnimatorListener {
            // The set restarts itself each time it ends, until the loader leaves the window
            // (onDetachedFromWindow clears loadingSet).
            override fun onAnimationEnd(animator: Animator) {
                // Restarting from inside onAnimationEnd begins the next cycle at once.
                if (loadingSet != null) {
                    loadingSet!!.start()
                }
            }

            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        loadingSet!!.start()
        startWaves()
    }

    /**
     * ind is the balloon's index in dotViews, and only the last index restarts the round;
     * startWaves sends even indices here and odd ones to the right-hand version.
     */
    private fun animationWaveLeftShort(ind: Int, iconView: View) {
        val SHORT_LOOP_DELAY = 700
        val scale = resources.displayMetrics.density
        /**
         * Swing the balloons in random horizontal positions
         */
        val startX = Random().nextInt(randomRangeDp) * scale + baseX
        // Example with density 2 and randomRangeDp 106: nextInt gives 0 to 105, so startX is baseX
        // plus 0 to 210 px, endX lies 20 px further left and endY is a 140 px rise.
        val endX = startX - 10 * scale
        val endY = 70 * scale
        waveLeftSet = AnimatorSet()
        val alpahBegin = ObjectAnimator.ofFloat(iconView, "alpha", 1f, 1f)
        alpahBegin.duration = 1
        val x1 = ObjectAnimator.ofFloat(iconView, "x", startX, endX)
        // Both y animators take iconView.y at call time; the reset after the fade returns the view
        // to this y, so the next round starts from the same height.
        val y1 = ObjectAnimator.ofFloat(iconView, "y", iconView.y, iconView.y - endY)
        val rotate1 = ObjectAnimator.ofFloat(iconView, "rotation", 0f, -20f)
        x1.duration = 600
        y1.duration = 600

        // return swing
        val x2 = ObjectAnimator.ofFloat(iconView, "x", endX, startX - 0 * scale)
        // Continues the rise from 70 dp to 120 dp above the starting y.
        val y2 = ObjectAnimator.ofFloat(
            iconView,
            "y",
            iconView.y - endY,
            iconView.y - scale * 120
        )
        val rotate2 = ObjectAnimator.ofFloat(iconView, "rotation", -20f, 20f)
        val alpha3 = ObjectAnimator.ofFloat(iconView, "alpha", 1f, 0f)
        x2.duration = 600
        y2.duration = 600
        // When the fade ends, each animator is reversed with zero duration, which snaps its
        // property to its start value; x1, y1 and rotate1 go last, so the view ends at startX, its
        // original y and rotation 0, while alpha stays 0 until alpahBegin in the next wave.
        alpha3.addListener(object : AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                rotate2.duration = 0
                rotate2.reverse()
                y2.duration = 0
                y2.reverse()
                x2.duration = 0
                x2.reverse()
                rotate1.duration = 0
                rotate1.reverse()
                y1.duration = 0
                y1.reverse()
                x1.duration = 0
                x1.reverse()
                // Balloon 9 is the last one posted, 1800 ms into the round, so its fade ending
                // starts the next round of all ten balloons.
                if (ind == dotViews!!.size - 1) {
                    startWaves()
                }
                alpha3.removeListener(this) // remove this event listener from the alpha3 animator
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        // x1, y1, both rotations and alpahBegin start together; alpahBegin makes the balloon
        // opaque again after the previous round's fade.
        waveLeftSet.play(x1).with(y1).with(rotate1).with(rotate2).with(alpahBegin)
        // The return swing begins once rotate2 ends.
        waveLeftSet.play(y2).with(x2).after(rotate2)
        // The fade starts 400 ms after the set starts, independent of the other animators.
        waveLeftSet.play(alpha3).after(400)
        waveLeftSet.interpolator = LinearInterpolator()

        iconView.visibility = VISIBLE
        // The set's duration is applied to each child animator, so every part runs 700 ms.
        waveLeftSet.duration = SHORT_LOOP_DELAY.toLong()
        waveLeftSet.start()
    }

    /**
     * Mirror of animationWaveLeftShort: the drift and first tilt go right instead of left, and the
     * reset and round restart work the same way.
     */
    private fun animationWaveRightShort(ind: Int, iconView: View) {
        val SHORT_LOOP_DELAY = 700
        val scale = resources.displayMetrics.density
        /**
         * Swing the balloons in random horizontal positions
         */
        val startX = Random().nextInt(randomRangeDp) * scale + baseX
        val endX = startX + 10 * scale
        val endY = 70 * scale
        waveRightSet = AnimatorSet()
        val alpahBegin = ObjectAnimator.ofFloat(iconView, "alpha", 1f, 1f)
        alpahBegin.duration = 1
        val x1 = ObjectAnimator.ofFloat(iconView, "x", startX, endX)
        val y1 = ObjectAnimator.ofFloat(iconView, "y", iconView.y, iconView.y - endY)
        val rotate1 = ObjectAnimator.ofFloat(iconView, "rotation", 0f, 20f)
        x1.duration = 600
        y1.duration = 600

        // return swing
        val x2 = ObjectAnimator.ofFloat(iconView, "x", endX, startX + 0 * scale)
        val y2 = ObjectAnimator.ofFloat(
            iconView,
            "y",
            iconView.y - endY,
            iconView.y - scale * 120
        )
        val rotate2 = ObjectAnimator.ofFloat(iconView, "rotation", 20f, -20f)
        val alpha3 = ObjectAnimator.ofFloat(iconView, "alpha", 1f, 0f)
        x2.duration = 600
        y2.duration = 600
        alpha3.addListener(object : AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                rotate2.duration = 0
                rotate2.reverse()
                y2.duration = 0
                y2.reverse()
                x2.duration = 0
                x2.reverse()
                rotate1.duration = 0
                rotate1.reverse()
                y1.duration = 0
                y1.reverse()
                x1.duration = 0
                x1.reverse()
                if (ind == dotViews!!.size - 1) {
                    startWaves()
                }
                alpha3.removeListener(this) // remove this event listener from the alpha3 animator
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        waveRightSet.play(x1).with(y1).with(rotate1).with(rotate2).with(alpahBegin)
        waveRightSet.play(y2).with(x2).after(rotate2)
        waveRightSet.play(alpha3).after(400)
        waveRightSet.interpolator = LinearInterpolator()
        iconView.visibility = VISIBLE
        waveRightSet.duration = SHORT_LOOP_DELAY.toLong()
        waveRightSet.start()
    }

    private fun startWaves() {
        // The loader has left the window (its dots' loop was ended): no new wave begins.
        if (loadingSet == null) {
            wavesStopped = true
            return
        }
        // Assign the balloons a position in the motion sequences
        if (dotViews == null) {
            // Built once on the first call and reused by every later round.
            dotViews = ArrayList()
            dotViews!!.add(binding.balloon1)
            dotViews!!.add(binding.balloon2)
            dotViews!!.add(binding.balloon3)
            dotViews!!.add(binding.balloon4)
            dotViews!!.add(binding.balloon5)
            dotViews!!.add(binding.balloon6)
            dotViews!!.add(binding.balloon7)
            dotViews!!.add(binding.balloon8)
            dotViews!!.add(binding.balloon9)
            dotViews!!.add(binding.balloon10)
        }
        val subViewCount = dotViews!!.size
        // Balloon i is started i × 200 ms after the call, so the ten waves begin at 0, 200, … 1800
        // ms; each runnable captures its own i and so animates its own balloon.
        for (i in 0 until subViewCount) {

            /** Balloon waves start at different times from each other */
            handler = Handler()
            handler!!.postDelayed({
                if (i % 2 == 0) {
                    animationWaveLeftShort(i, dotViews!![i])
                } else {
                    animationWaveRightShort(i, dotViews!![i])
                }
            }, (i * 200).toLong())
        }
    }

    /** Off the window the loops end: the dots' set is not started again and no new wave begins. */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (loadingSet != null) {
            // Only a non-null set is saved, so a second detach with loadingSet already null does
            // not overwrite detachedSet.
            detachedSet = loadingSet
        }
        // From here loadingSet's end listener stops restarting it and startWaves returns early, so
        // both loops end after their current cycle.
        loadingSet = null
    }

    /** Back on the window, the dots' set and the waves start again if their loops had ended. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (loadingSet == null && detachedSet != null) {
            loadingSet = detachedSet
            detachedSet = null
            // If the view returns before the current cycle ended, the set is still running and is
            // not started again; restoring the field alone lets its end listener keep looping.
            if (!loadingSet!!.isStarted) {
                loadingSet!!.start()
            }
        }
        // If the round had not finished while off the window, wavesStopped is still false and the
        // last balloon's fade calls startWaves itself, which now finds loadingSet set.
        if (wavesStopped && loadingSet != null) {
            wavesStopped = false
            startWaves()
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
