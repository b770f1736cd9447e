/*
 * Draws one scoreboard row whose images and alphas depend on its position from 1 to 5, and swaps
 * its entries figure for a check mark. setDefaultSetup must run first, because it stores the
 * position in stage and setCheckMark branches on that value. Animators built by createFadeAnimator
 * and createPulseAnimator are tracked in runningAnimators so cancelAnimations can stop them when
 * the view leaves the window or when the final check sequence ends. Only position 5 with an
 * animated check calls the listener registered through setOnCheckAnimationEndListener, 3000 ms
 * after its last animation set ends.
 */
package pch.apps.pchsweeps.ui.app_wall_v2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.AppWallV2ScoreboardItemViewBinding
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener

class ScoreBoardItemView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var binding: AppWallV2ScoreboardItemViewBinding =
        AppWallV2ScoreboardItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    // Set to null once the animations have been cancelled; later animators are no longer tracked.
    private var runningAnimators: ArrayList<Animator>? = ArrayList()
    /**
     * Defaults to a no-op and is replaced by setOnCheckAnimationEndListener; only the animated
     * position 5 path in setCheckMark invokes it.
     */
    private var checkAnimationEndListener: () -> Unit = {}

    /**
     * Holds the delayed end-listener post; onDetachedFromWindow removes everything pending on it,
     * so the callback does not fire after the view leaves the window.
     */
    private var handler: Handler? = Handler()
    /**
     * Holds the position given to setDefaultSetup and stays 0 until then; for 0, or any value
     * outside 1 to 5, setCheckMark matches no branch and changes nothing.
     */
    private var stage = 0

    /**
     * Scales the view on both axes from 0 up to 1.3 at 80% of the 600 ms run (480 ms), then
     * settles at 1; the same keyframes drive scaleX and scaleY, so the pulse stays uniform.
     */
    private fun createPulseAnimator(view: ImageView): ObjectAnimator {
        val scaleXKeyframe0 = Keyframe.ofFloat(0f, 0f)
        val scaleXKeyframe1 = Keyframe.ofFloat(0.8f, 1.3f)
        val scaleXKeyframe2 = Keyframe.ofFloat(1f, 1f)
        val scaleXAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofKeyframe("scaleX", scaleXKeyframe0, scaleXKeyframe1, scaleXKeyframe2),
            PropertyValuesHolder.ofKeyframe("scaleY", scaleXKeyframe0, scaleXKeyframe1, scaleXKeyframe2))
        scaleXAnimator.duration = 600
        return scaleXAnimator
    }

    /**
     * Builds a 300 ms alpha animation without starting it; a null listener simply adds none, which
     * is how the parallel fades in setCheckMark are built.
     */
    private fun createFadeAnimator(view: ImageView, fromAlpha: Float, toAlpha: Float, animatorListener: Animator.AnimatorListener?) : ObjectAnimator {
        val fadeOut = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha).apply {
            duration = 300
        }
        animatorListener?.let {
            fadeOut.addListener(it)
        }
        return fadeOut
    }

    /**
     * Listeners are removed before cancel because cancelling still reports the end to listeners,
     * which would otherwise continue the chained position 5 sequence in setCheckMark. Setting the
     * list to null afterwards turns every later runningAnimators?.add into a no-op.
     */
    private fun cancelAnimations() {
        runningAnimators?.forEach { animator ->
            animator.removeAllListeners()
            animator.cancel()
        }
        runningAnimators?.clear()
        runningAnimators = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimations()
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Resets the row to its pre-check look for a position. Positions 1 to 4 show a per-position
     * entries image plus label with the check hidden. Position 5 shows tenEntriesNumberIV alone on
     * a different halo and hides the animation view. Other values change no view but are still
     * stored in stage.
     */
    fun setDefaultSetup(position: Int) {
        stage = position
        when(position) {
            1 -> {
                binding.positionIV.setImageResource(R.drawable.scoreboard_item_a1)
                binding.backgroundIV.setImageResource(R.drawable.scoreboard_item_halo)
                binding.entriesNumberIV.setImageResource(R.drawable.scoreboard_item_e1)
                binding.entriesLabelTV.setImageResource(R.drawable.scoreboard_item_inc)
                binding.tenEntriesNumberIV.alpha = 0f
                binding.entriesNumberIV.alpha = 1f
                binding.checkMarkIV.alpha = 0f
                binding.entriesLabelTV.alpha = 1f
            }
            2 -> {
                binding.positionIV.setImageResource(R.drawable.scoreboard_item_a2)
                binding.backgroundIV.setImageResource(R.drawable.scoreboard_item_halo)
                binding.entriesNumberIV.setImageResource(R.drawable.scoreboard_item_e2)
                binding.entriesLabelTV.setImageResource(R.drawable.scoreboard_item_inc)
                binding.tenEntriesNumberIV.alpha = 0f
                binding.entriesNumberIV.alpha = 1f
                binding.checkMarkIV.alpha = 0f
                binding.entriesLabelTV.alpha = 1f
            }
            3 -> {
                binding.positionIV.setImageResource(R.drawable.scoreboard_item_a3)
                binding.backgroundIV.setImageResource(R.drawable.scoreboard_item_halo)
                binding.entriesNumberIV.setImageResource(R.drawable.scoreboard_item_e3)
                binding.entriesLabelTV.setImageResource(R.drawable.scoreboard_item_inc)
                binding.tenEntriesNumberIV.alpha = 0f
                binding.entriesNumberIV.alpha = 1f
                binding.checkMarkIV.alpha = 0f
                binding.entriesLabelTV.alpha = 1f
            }
            4 -> {
                binding.positionIV.setImageResource(R.drawable.scoreboard_item_a4)
                binding.backgroundIV.setImageResource(R.drawable.scoreboard_item_halo)
                binding.entriesNumberIV.setImageResource(R.drawable.scoreboard_item_e4)
                binding.entriesLabelTV.setImageResource(R.drawable.scoreboard_item_inc)
                binding.tenEntriesNumberIV.alpha = 0f
                binding.entriesNumberIV.alpha = 1f
                binding.checkMarkIV.alpha = 0f
                binding.entriesLabelTV.alpha = 1f
            }
            5 -> {
                binding.positionIV.setImageResource(R.drawable.scoreboard_item_a5)
                binding.backgroundIV.setImageResource(R.drawable.scoreboard_item_e5_halo)
                binding.tenEntriesNumberIV.alpha = 1f
                binding.entriesNumberIV.alpha = 0f
                binding.checkMarkIV.alpha = 0f
                binding.entriesLabelTV.alpha = 0f
                binding.tenEntriesAnimationView.visibility = View.GONE
            }
        }
    }

    /**
     * Swaps the entries figure for the check mark, animated when shouldShowAtEnd is true and
     * applied instantly otherwise. For positions 1 to 4 the four animators start together, so the
     * fades finish at 300 ms and the pulse at 600 ms.
     */
    fun setCheckMark(shouldShowAtEnd: Boolean) {
        when (stage) {
            1,2,3,4 -> {
                if (shouldShowAtEnd) {
                    val fadeOutEAnim = createFadeAnimator(binding.entriesNumberIV, 1f, 0f, null)
                    runningAnimators?.add(fadeOutEAnim)

                    val fadeOutPlusY = createFadeAnimator(binding.entriesLabelTV, 1f, 0f, null)
                    runningAnimators?.add(fadeOutPlusY)

                    val fadeInCheckMark = createFadeAnimator(binding.checkMarkIV, 0f, 1f, null)
                    runningAnimators?.add(fadeInCheckMark)

                    val pulseAnim = createPulseAnimator(binding.checkMarkIV)
                    runningAnimators?.add(pulseAnim)
                    val animSet = AnimatorSet()
                    // The set itself is also tracked, so cancelAnimations can stop it along with
                    // its children.
                    animSet.playTogether(fadeOutEAnim, fadeOutPlusY, fadeInCheckMark, pulseAnim)

                    runningAnimators?.add(animSet)
                    animSet.start()
                } else {
                    binding.entriesNumberIV.alpha = 0f
                    binding.entriesLabelTV.alpha = 0f
                    binding.checkMarkIV.alpha = 1f
                }
                // This runs right away in both branches, so the check halo appears before the
                // animated fade completes.
                binding.backgroundIV.setImageResource(R.drawable.scoreboard_item_check_halo)
            }

            5 -> {
                if (shouldShowAtEnd) {
                    // Fade out the number, play the Lottie animation, then swap it for the check mark.
                    val fadeOutCongratsAnim = createFadeAnimator(binding.tenEntriesNumberIV, 1f, 0f, object : SimpleEndAnimatorListener() {
                        override fun onAnimationFinished(animation: Animator) {
                            val firstTimeAnim = object : SimpleEndAnimatorListener() {
                                override fun onAnimationFinished(animator: Animator) {
                                    val tenEntriesAnimationViewFadeOut = createFadeAnimator(binding.tenEntriesAnimationView, 1f, 0f, object : SimpleEndAnimatorListener() {
                                        override fun onAnimationFinished(animator: Animator) {
                                            // The view is hidden once faded, then its alpha is
                                            // restored to 1 so it is opaque if shown again.
                                            binding.tenEntriesAnimationView.visibility = View.GONE
                                            binding.tenEntriesAnimationView.alpha = 1f
                                        }
                                    })
                                    runningAnimators?.add(tenEntriesAnimationViewFadeOut)

                                    val fadeInAnim = createFadeAnimator(binding.checkMarkIV, 0f, 1f, null)
                                    runningAnimators?.add(fadeInAnim)

                                    val pulseAnim = createPulseAnimator(binding.checkMarkIV)
                                    runningAnimators?.add(pulseAnim)

                                    val finalAnims = AnimatorSet()
                                    finalAnims.playTogether(tenEntriesAnimationViewFadeOut, fadeInAnim, pulseAnim)
                                    finalAnims.addListener(object : Animator.AnimatorListener{
                                        override fun onAnimationStart(p0: Animator) = Unit

                                        override fun onAnimationEnd(p0: Animator) {
                                            // Notify the listener a while after the check mark is shown.
                                            handler?.postDelayed(object : Runnable {
                                                override fun run() {
                                                    checkAnimationEndListener.invoke()
                                                }
                                            },3000)
                                            // This runs after the delayed post is queued, so
                                            // cancelling here does not affect the pending
                                            // callback; only onDetachedFromWindow removes it.
                                            cancelAnimations()
                                            finalAnims.removeAllListeners()
                                        }

                                        override fun onAnimationCancel(p0: Animator) = Unit

                                        override fun onAnimationRepeat(p0: Animator) = Unit
                                    })
                                    runningAnimators?.add(finalAnims)
                                    finalAnims.start()
                                }
                            }

                            // The listener is attached before playAnimation, so the end of this
                            // playback triggers the final fade-and-pulse step.
                            binding.tenEntriesAnimationView.setupWithoutSuffix(4, "ten_entries", null)
                            binding.tenEntriesAnimationView.addAnimatorListener(firstTimeAnim)
                            binding.tenEntriesAnimationView.playAnimation()
                        }
                    })
                    runningAnimators?.add(fadeOutCongratsAnim)
                    fadeOutCongratsAnim.start()
                } else {
                    // Unlike positions 1 to 4, neither branch here changes backgroundIV, and
                    // entriesNumberIV and entriesLabelTV were already hidden by
                    // setDefaultSetup(5).
                    binding.tenEntriesNumberIV.alpha = 0f
                    binding.checkMarkIV.alpha = 1f
                }
            }
        }
    }

    /**
     * Only the animated position 5 check ever calls the stored callback, and a later call replaces
     * the previous one.
     */
    fun setOnCheckAnimationEndListener(callback: () -> Unit) {
        checkAnimationEndListener = callback
    }
}
