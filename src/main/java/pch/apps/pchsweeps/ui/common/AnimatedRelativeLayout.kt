/*
 * Adds touch-driven scale animations to a RelativeLayout, plus an optional looping jiggle while
 * waiting. Touch events play the press or release animation, setWaiting starts or stops a
 * self-restarting wait loop, and cancelAnimations drops all three animations. Once they are
 * dropped, later starts do nothing, because the startAnimation override skips null.
 */
package pch.apps.pchsweeps.ui.common

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import pch.apps.libraries.ui.R
import pch.apps.libraries.ui.widgets.animations.AnimationFactory

/**
 * A relative layout that will scale up/bounce back on press and scale up in a jiggling fashion
 * when waiting
 *
 */
open class AnimatedRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, 0) {

    var pressAnimation: Animation? = null
    var releaseAnimation: Animation? = null
    var waitAnimation: Animation? = null

    /**
     * All three animations are built here from getGrowthFactor, so a subclass changes the press
     * and release scale by overriding that method.
     */
    init {
        pressAnimation = AnimationFactory.createAnticipateScaleAnimation(getGrowthFactor())
        releaseAnimation = AnimationFactory.createBounceScaleAnimation(this, getGrowthFactor())
        waitAnimation = AnimationUtils.loadAnimation(context, R.anim.button_jiggle)
    }

    open fun getGrowthFactor(): Float {
        return 1.2f
    }

    /**
     * Each time the wait animation ends, the listener posts a restart one second later. The start
     * check keeps repeated calls from restarting a run that is already in progress.
     */
    fun setWaiting(waiting: Boolean) {
        if (waiting) {
            waitAnimation!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {

                    val restartRunnable = Runnable {
                        waitAnimation?.let { this@AnimatedRelativeLayout.startAnimation(it) }
                    }
                    this@AnimatedRelativeLayout.postDelayed(restartRunnable, 1000)
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })

            if (!waitAnimation!!.hasStarted() || waitAnimation!!.hasEnded())
                startAnimation(waitAnimation)
        } else {
            // The listener is removed first so that cancelling does not fire an end callback that
            // schedules another restart.
            waitAnimation!!.setAnimationListener(null)

            waitAnimation!!.cancel()
            clearAnimation()
        }
    }

    /**
     * The fields stay null afterwards, so touches are still consumed but start no animation, and a
     * pending restart finds no wait animation to run.
     */
    fun cancelAnimations() {
        pressAnimation?.let{
            it.cancel()
            pressAnimation = null
        }
        releaseAnimation?.let {
            it.cancel()
            releaseAnimation = null
        }
        waitAnimation?.let {
            it.setAnimationListener(null)
            it.cancel()
            waitAnimation = null
        }

        animation?.cancel()
        clearAnimation()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startAnimation(pressAnimation)
                true
            }
            MotionEvent.ACTION_CANCEL -> {
                startAnimation(releaseAnimation)
                true
            }
            // Down, cancel and up are all consumed, but only up performs a click; cancel plays the
            // release bounce without one.
            MotionEvent.ACTION_UP -> {
                startAnimation(releaseAnimation)
                performClick()
                true
            }
            else -> super.onTouchEvent(event)
        }
    }

    /**
     * Only a GradientDrawable background is recoloured; any other background is left as it is,
     * because the base implementation is never called.
     */
    override fun setBackgroundColor(color: Int) {
        if (background is GradientDrawable) {
            (background as GradientDrawable).setColor(color)
        }
    }

    final override fun startAnimation(animation: Animation?) {
        animation?.let {
            super.startAnimation(it)
        }
    }
}
