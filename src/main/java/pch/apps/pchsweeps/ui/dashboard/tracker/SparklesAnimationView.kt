/*
 * Shows up to five Lottie sparkle layers, more of them as more check marks leave the uncompleted
 * state, and starts or cancels a chest animator supplied by the caller. playSparkles stores its
 * arguments and marks the view as playing, while setAnimationStatus cancels and hides everything.
 * The lifecycle hooks reuse that stored state. onPause stops the views but keeps the flag, and
 * onResume replays with the stored arguments while the flag is PLAYING.
 */
package pch.apps.pchsweeps.ui.dashboard.tracker

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.airbnb.lottie.LottieDrawable

import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.SparklesAnimationViewBinding
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CardTrackerStatus

class SparklesAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs), LifeCycleView {

    private val binding: SparklesAnimationViewBinding

    /**
     * Kept from the last playSparkles call so that setAnimationStatus, onResume and onDestroy can
     * reach it.
     */
    private var chestAnimator: Animator? = null

    private var checkMarksStatus: Array<CardTrackerStatus>? = null

    /**
     * Only PLAYING lets onResume replay. onPause leaves it unchanged.
     */
    private var animationStatus = SparklesAnimationStatus.STOPPED

    init {
        LayoutInflater.from(context).inflate(R.layout.sparkles_animation_view, this)
        binding = SparklesAnimationViewBinding.bind(this)
        // Each layer loads its Lottie file and image folder once and starts hidden. Only the swirl
        // on sparkle1 repeats forever, and sparkle3 is only hidden here.
        binding.sparkle4.run {
            setAnimation(R.raw.sparkles_random4)
            setImageAssetsFolder("lottie/treasure_chest_sparks")
            visibility = INVISIBLE
        }
        binding.sparkle5.run {
            setAnimation(R.raw.sparkles_random4)
            setImageAssetsFolder("lottie/treasure_chest_sparks")
            visibility = INVISIBLE
        }
        binding.sparkle1.run {
            setAnimation(R.raw.sparkles_swirl)
            setImageAssetsFolder("lottie/treasure_chest_sparks")
            repeatCount = LottieDrawable.INFINITE
            visibility = INVISIBLE
        }
        binding.sparkle2.run {
            setAnimation(R.raw.sparkles_random3)
            setImageAssetsFolder("lottie/treasure_chest_sparks")
            visibility = INVISIBLE
        }
        binding.sparkle3.visibility = INVISIBLE
    }

    fun playSparkles(checkMarksStatus: Array<CardTrackerStatus>, chestAnimator: Animator) {
        this.checkMarksStatus = checkMarksStatus
        this.chestAnimator = chestAnimator
        animationStatus = SparklesAnimationStatus.PLAYING
        var progress: Float
        // Every status other than UNCOMPLETED counts as progress.
        val nonUncompleted = ArrayList<CardTrackerStatus>()
        for (status in checkMarksStatus) {
            if (CardTrackerStatus.UNCOMPLETED != status) {
                nonUncompleted.add(status)
            }
        }

        // A single uncompleted checkmark left counts as nearly complete
        if (checkMarksStatus.size - nonUncompleted.size == 1) {
            progress = 0.9f
        } else {
            // Worked example: 16 statuses with 8 counted give 0.5, which is the third band and
            // shows three sparkles. 15 counted hits the single-remaining rule, giving 0.9. An
            // empty array gives 0 / 0 = NaN, which matches no branch.
            progress = nonUncompleted.size / checkMarksStatus.size.toFloat()
        }
        val sparkle1 = binding.sparkle1
        val sparkle2 = binding.sparkle2
        val sparkle3 = binding.sparkle3
        val sparkle4 = binding.sparkle4
        val sparkle5 = binding.sparkle5

        // Cases to display different percentages of animations
        if (progress in 0.0f..0.2f) {
            sparkle1.visibility = VISIBLE
            sparkle2.visibility = INVISIBLE
            sparkle3.visibility = INVISIBLE
            sparkle4.visibility = INVISIBLE
            sparkle5.visibility = INVISIBLE
            sparkle1.playAnimation()
            sparkle2.cancelAnimation()
            sparkle3.cancelAnimation()
            sparkle4.cancelAnimation()
            sparkle5.cancelAnimation()
            chestAnimator.cancel()
        } else if (progress in 0.2f..0.4f) {
            sparkle1.visibility = VISIBLE
            sparkle2.visibility = VISIBLE
            sparkle3.visibility = INVISIBLE
            sparkle4.visibility = INVISIBLE
            sparkle5.visibility = INVISIBLE
            sparkle1.playAnimation()
            sparkle2.playAnimation()
            sparkle3.cancelAnimation()
            sparkle4.cancelAnimation()
            sparkle5.cancelAnimation()
            chestAnimator.cancel()
        } else if (progress in 0.4f..0.6f) {
            sparkle1.visibility = VISIBLE
            sparkle2.visibility = VISIBLE
            sparkle3.visibility = VISIBLE
            sparkle4.visibility = INVISIBLE
            sparkle5.visibility = INVISIBLE
            sparkle1.playAnimation()
            sparkle2.playAnimation()
            sparkle3.playAnimation()
            sparkle4.cancelAnimation()
            sparkle5.cancelAnimation()
            chestAnimator.cancel()
        } else if (progress in 0.6f..0.8f) {
            sparkle2.visibility = VISIBLE
            sparkle1.visibility = VISIBLE
            sparkle3.visibility = VISIBLE
            sparkle4.visibility = VISIBLE
            sparkle5.visibility = INVISIBLE
            sparkle1.playAnimation()
            sparkle2.playAnimation()
            sparkle3.playAnimation()
            sparkle4.playAnimation()
            sparkle5.cancelAnimation()
            chestAnimator.cancel()
        } else if (progress in 0.8f..0.99f) {
            sparkle2.visibility = VISIBLE
            sparkle1.visibility = VISIBLE
            sparkle3.visibility = VISIBLE
            sparkle4.visibility = VISIBLE
            sparkle5.visibility = VISIBLE
            sparkle1.playAnimation()
            sparkle2.playAnimation()
            sparkle3.playAnimation()
            sparkle4.playAnimation()
            sparkle5.playAnimation()
            chestAnimator.start()
        } else if (progress == 1.0f) {
            setAnimationStatus(SparklesAnimationStatus.STOPPED)
        }
    }

    /**
     * Whatever status is passed, this cancels the sparkles and the chest animator and hides all
     * layers. The status only decides whether onResume replays later.
     */
    fun setAnimationStatus(status: SparklesAnimationStatus) {
        animationStatus = status

        binding.sparkle3.cancelAnimation()
        binding.sparkle2.cancelAnimation()
        binding.sparkle1.cancelAnimation()
        binding.sparkle4.cancelAnimation()
        chestAnimator?.cancel()
        binding.sparkle3.visibility = INVISIBLE
        binding.sparkle2.visibility = INVISIBLE
        binding.sparkle1.visibility = INVISIBLE
        binding.sparkle4.visibility = INVISIBLE
        binding.sparkle5.visibility = INVISIBLE
    }

    override fun onStart() {}

    override fun onPause() {
        // Passing the current status back stops and hides the layers while keeping PLAYING, so
        // onResume can restart them.
        setAnimationStatus(animationStatus)
    }

    override fun onResume() {
        if (checkMarksStatus != null && chestAnimator != null && animationStatus == SparklesAnimationStatus.PLAYING) {
            playSparkles(checkMarksStatus!!, chestAnimator!!)
        }
    }

    override fun onStop() {}

    override fun onDestroy() {
        binding.sparkle1.clearAnimation()
        binding.sparkle2.clearAnimation()
        binding.sparkle3.clearAnimation()
        binding.sparkle4.clearAnimation()
        binding.sparkle5.clearAnimation()
        chestAnimator?.cancel()
        // Dropping the stored animator and statuses keeps a later onResume from replaying.
        chestAnimator = null
        checkMarksStatus = null
    }

    enum class SparklesAnimationStatus {
        PLAYING, STOPPED
    }
}
