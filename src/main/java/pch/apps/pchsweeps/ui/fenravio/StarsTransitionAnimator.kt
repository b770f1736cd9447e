package pch.apps.pchsweeps.ui.fenravio

import android.animation.ObjectAnimator
import android.widget.ImageView
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import pch.apps.libraries.ui.widgets.animations.AnimationFactory
import pch.apps.pchsweeps.R

/**
 * Grows each star in turn from 1x to 1.5x and shrinks the one before it back, so one star is
 * highlighted at a time.
 */
class StarsTransitionAnimator(
    val starsView: StarsView
) {

    var onAnimatorPrepared: ((ObjectAnimator) -> Unit)? = null
    var onAnimationsFinished: (() -> Unit)? = null
    /**
     * Called once every star has been highlighted in turn (set before the last star ends).
     */
    var onTransitionEnd: (() -> Unit)? = null

    private var lastStar: ImageView? = null

    /**
     * Recursive: each star's end callback starts the next, so stars animate strictly one after
     * another; an empty iterator only resets lastStar.
     */
    fun animateStars(
        starsIterator: Iterator<ImageView>,
        startDelay: Long,
        duration: Long
    ) {
        if (starsIterator.hasNext()) {
            val star = starsIterator.next()
            val animator = AnimationFactory.createScaleAnimator(
                star,
                startDelay,
                duration,
                floatArrayOf(1f, 1.5f), floatArrayOf(1f, 1.5f)
            )

            animator.doOnStart { star.setImageResource(R.drawable.ic_star_empty) }

            // Shrink the previously highlighted star while the next one grows
            animator.doOnStart { resetLastStarState(lastStar, startDelay, duration) }

            // Checked before the recursive doOnEnd is added, so onAnimationsFinished runs before
            // the final reset of the last star starts.
            if (!starsIterator.hasNext()) {
                animator.doOnEnd { onAnimationsFinished?.invoke() }
            }

            animator.doOnEnd {
                lastStar = star
                animateStars(starsIterator,
                    startDelay = startDelay,
                    duration = duration)
            }

            onAnimatorPrepared?.invoke(animator)
            animator.start()
        } else {
            // Once the iterator is exhausted, the last grown star is shrunk back and filled.
            resetLastStarState(lastStar, startDelay, duration)
        }
    }

    /**
     * Fades the stars view in, then highlights its eight stars one after another; onTransitionEnd
     * is called when the last one has grown.
     */
    fun animate() {
        onAnimationsFinished = { onTransitionEnd?.invoke() }
        val fadeIn = AnimationFactory.createAlphaAnimator(starsView, 0, FADE_DURATION, 0f, 1f)
        fadeIn.doOnEnd {
            animateStars(
                listOf(starsView.star1, starsView.star2, starsView.star3, starsView.star4,
                    starsView.star5, starsView.star6, starsView.star7, starsView.star8).iterator(),
                startDelay = 0,
                duration = STAR_DURATION
            )
        }
        onAnimatorPrepared?.invoke(fadeIn)
        fadeIn.start()
    }

    /**
     * Fades the stars view back out once the stars have run, so the confirmation page shows on
     * its own. Returns the started animator.
     */
    fun createTransitionAnimation(): ObjectAnimator {
        val fadeOut = AnimationFactory.createAlphaAnimator(starsView, STAR_DURATION, FADE_DURATION, 1f, 0f)
        onAnimatorPrepared?.invoke(fadeOut)
        fadeOut.start()
        return fadeOut
    }

    /**
     * Null star does nothing, which covers the first star of a run when lastStar is still unset.
     */
    fun resetLastStarState(star: ImageView?, startDelay: Long, duration: Long) {
        star?.let {
            val animator = AnimationFactory.createScaleAnimator(
                it,
                startDelay,
                duration,
                floatArrayOf(1.5f, 1f), floatArrayOf(1.5f, 1f)
            )

            animator.doOnStart { _ -> it.setImageResource(R.drawable.ic_star_filled) }

            onAnimatorPrepared?.invoke(animator)
            animator.start()
        }
    }

    private companion object {
        const val FADE_DURATION = 300L
        const val STAR_DURATION = 150L
    }
}
