/*
 * Rings a bell view by swinging its rotation through keyframes, optionally plays a sound right
 * away, and can loop the swing with a pause between rounds. The static animate builds and starts
 * the rotation and posts the sound on soundHandler. When looped, it reposts a restart on
 * runnableHandler after each end. Both runnables and the animator are kept on the instance so that
 * cancelPendingCallbacks can remove them, drop the sound player and detach the loop listener.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Handler
import android.view.View
import android.widget.ImageView
import pch.apps.libraries.ui.widgets.sound.SoundPlayer

class DailyCashBellAnimator(dailyCashBellView: ImageView) {
    val bellView: View = dailyCashBellView
    var bellAnimator: ObjectAnimator? = null
    var pendingSoundRunnable: Runnable? = null
    var pendingRunnable: Runnable? = null

    /**
     * Each Handler() binds to the looper of the thread that builds this object, so that thread
     * must have one.
     */
    val runnableHandler = Handler()
    val soundHandler = Handler()
    var soundPlayer: SoundPlayer? = null

    constructor(dailyCashBellView: ImageView, soundPlayer: SoundPlayer) : this(dailyCashBellView) {
        this.soundPlayer = soundPlayer
    }

    /**
     * Removing the listeners stops a loop from reposting on its next end, and the null sound
     * player silences later animate calls. The running rotation itself keeps going.
     */
    fun cancelPendingCallbacks() {
        pendingRunnable?.let { runnableHandler.removeCallbacks(it) }
        pendingRunnable = null

        pendingSoundRunnable?.let { soundHandler.removeCallbacks(it) }
        pendingSoundRunnable = null
        soundPlayer = null
        bellAnimator?.removeAllListeners()
    }

    companion object {
        fun animate(
            animator: DailyCashBellAnimator,
            duration: Long,
            rotation: Float = -15f,
            rotationHalf: Float = 15f,
            rotationCenter: Float = 0f,
            isLooped: Boolean = false,
            soundId: Int,
            loopedDelay: Long = 1000L,
            times: Int = 2
        ): ObjectAnimator {
            val view = animator.bellView
            // The rotation turns around a point rotationCenter pixels below the view's top edge.
            view.pivotY = rotationCenter
            // Example with times 2: step is 1/10 = 0.1, and the keyframes are 0:0, 0.1:rotation,
            // 0.2:0, 0.3:rotationHalf, 0.4:0, 0.5:rotation, 0.6:0, 0.7:rotationHalf, 0.8:0,
            // 0.9:rotation, 1:0, so the fractions rise evenly. With times 0, step is 0.5 and there
            // is a single swing.
            val step = 1f / (times * 4f + 2f)
            val keyFrames = ArrayList<Keyframe>()
            keyFrames.add(Keyframe.ofFloat(0f, 0f))
            keyFrames.add(Keyframe.ofFloat(step, rotation))
            for (i in 1..times) {
                keyFrames.add(Keyframe.ofFloat(step * (2 + 4 * (i - 1)), 0f))
                keyFrames.add(Keyframe.ofFloat(step * (2 + 4 * (i - 1) + 1), rotationHalf))
                keyFrames.add(Keyframe.ofFloat(step * (2 + 4 * (i - 1) + 2), 0f))
                keyFrames.add(Keyframe.ofFloat(step * (2 + 4 * (i - 1) + 3), rotation))
            }
            keyFrames.add(Keyframe.ofFloat(1f, 0f))

            val rotationAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofKeyframe(View.ROTATION, *keyFrames.toTypedArray())
            )
            rotationAnimator.apply {
                this.duration = duration
                startDelay = 0
                start()
            }

            val player = animator.soundPlayer
            if (player != null) {
                // A delay of 0 still runs the sound on a later turn of the handler's looper, not
                // inside this call.
                val runnable = Runnable { player.playSound(soundId) }
                animator.soundHandler.postDelayed(
                    runnable,
                    0
                )
                animator.pendingSoundRunnable = runnable
            }

            if (isLooped) {
                rotationAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Each end schedules a restart after loopedDelay, and that restart ends again
                    // later, so the loop goes on until cancelPendingCallbacks removes the runnable
                    // and this listener.
                    override fun onAnimationEnd(animation: Animator) {
                        val runnable = Runnable { animation.start() }
                        animator.runnableHandler.postDelayed(
                            runnable,
                            loopedDelay
                        )
                        animator.pendingRunnable = runnable
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
            animator.bellAnimator = rotationAnimator
            return rotationAnimator
        }
    }
}
