package app.slots.reelutil

import android.animation.ObjectAnimator
import android.view.View
import pch.apps.pchsweeps.ui.animations.utils.AnimateUtils
import pch.apps.pchsweeps.ui.slot_machines.reels.ReelContainerView
import timber.log.Timber

/**
 * The kind chooses the action: STARTANIMATION spins reel index, STOPREELS schedules every stop,
 * and any other kind shows reel index.
 */
class ReelAnimationRunnable(private val view: ReelContainerView, private val index: Int, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            STARTANIMATION -> startReelSpinningAndAnimation()
            STOPREELS -> stopReel()
            else -> showReel()
        }
    }

    // stop all the reels from the middle outwards; here the index holds the number of reels
    private fun stopReel() {
            // For STOPREELS the index is the reel count. Zero or less schedules nothing, not even
            // the stop sound.
            val totalReelCount = index
            if (totalReelCount > 0) {
                val forceScrolling =
                    totalReelCount % 2 != 0 // odd reel numbers have a single middle reel
                // A count of one takes the else branch, because its middle reel is reel 0 and the
                // loop would schedule nothing.
                if (!forceScrolling || 1 != totalReelCount) {
                    val middle = totalReelCount / 2
                    var counter = 0 // number of reels scheduled from the middle to the right
                    var sameSide = 0 // number of reels scheduled on the left
                    var pendingIndex = 0
                    // For 5 reels, middle is 2. Reel 2 stops at 169 ms, reels 3 and 1 at 338 ms,
                    // and reels 4 and 0 at 507 ms. For 4 reels, reels 2 and 1 stop at 169 ms and
                    // reels 3 and 0 at 338 ms.
                    while (counter + middle < totalReelCount) {
                        val remaining = middle - sameSide
                        // This stops the loop once every left reel has been scheduled.
                        if (remaining <= 0) {
                            break
                        }
                        // With an odd count the first step schedules only the middle reel, so the
                        // pair offsets start one step later.
                        if (forceScrolling && 0 == counter) {
                            // the single middle reel stops first
                            ++counter
                            AnimateUtils.postDelayedIfAttached(view, ReelAnimationRunnable(view, middle + counter - 1, STOPANIMATION), counter * 169L)
                            continue
                        }
                        // stop the next reel on each side at the same time
                        ++counter
                        val delay = counter * 169L
                        AnimateUtils.postDelayedIfAttached(view, ReelAnimationRunnable(view, middle + counter - 1, STOPANIMATION), delay)
                        ++sameSide
                        // The left reel index walks down from middle - 1 to 0.
                        pendingIndex = remaining - 1
                        AnimateUtils.postDelayedIfAttached(view, ReelAnimationRunnable(view, pendingIndex, STOPANIMATION), delay)
                    }
                    // the last reel scheduled on the left
                    view.pendingIndex = pendingIndex
                } else {
                    // a single reel stops right away
                    AnimateUtils.postDelayedIfAttached(view, ReelAnimationRunnable(view, 0, STOPANIMATION), 0L)
                }
                // play the stop sound
                AnimateUtils.postDelayedIfAttached(view, ReelSoundRunnable(view, ReelSoundRunnable.STOPSOUND), 600L)
            }
    }

    private fun showReel() {
                ReelContainerView.showReel(view, index)
    }

    private fun startReelSpinningAndAnimation() {
            val reel = view.mReels[index]
            reel.startSpinning()

            // fade out the reel
            val animator = ObjectAnimator.ofFloat(reel, View.ALPHA, 1f, 0f)
            animator.duration = 300L
            // The reel starts fading at 750 ms, after the blur fade-in has begun at 675 ms, so the
            // two overlap.
            animator.startDelay = 750L
            animator.start()

            // fade in the blur sprite of the reel
            if (view.mBlurringReels.size > index) {
                val blurView = view.mBlurringReels[index]
                val delay = 675L
                val duration = 450L
                // The fade-in animator is built once and kept on the blur view, so later spins
                // reuse it with the same delay.
                if (blurView.startAnimator == null) {
                    blurView.mValueAnimator?.startDelay = delay
                    val startAnimator = ObjectAnimator.ofFloat(blurView, View.ALPHA, 0f, 1f)
                    startAnimator.duration = duration
                    startAnimator.startDelay = delay
                    blurView.startAnimator = startAnimator
                }
                blurView.startAnimator?.start()
                blurView.mValueAnimator?.start()
            } else {
                Timber.w("Real Blur Sprite missing. Something went wrong. Skipping start animation")
            }
    }

    companion object {
        private const val STARTANIMATION = 0
        private const val STOPREELS = 1
        private const val STOPANIMATION = 2
    }
}
