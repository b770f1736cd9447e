/*
 * Renders a spin's score as white text centred over a view of the given size and animates it once.
 * getScoreNumbersAnimation chains a 400 ms fade-and-scale-in with a delayed 400 ms fade-out,
 * stores that sequence in the inherited animators list and calls startAnimation. startAnimation
 * calls notifyStarted and starts the stored animators, and the end of the sequence calls
 * onFinished.
 */
package pch.apps.pchsweeps.ui.slot_machines.paylines

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation

/**
 * The spin's score over the whole machine: the number grows in from the middle, holds, and fades
 * out; the animation finishes (and tells its listeners) when it has faded.
 */
@SuppressLint("ViewConstructor")
class ScoreNumbersAnimation(context: Context, size: Point, private val score: Int) : Animation(context) {
    private val scoreText = TextView(context)

    init {
        layoutParams = LayoutParams(size.x, size.y)
        scoreText.layoutParams = LayoutParams(size.x, size.y)
        scoreText.gravity = Gravity.CENTER
        scoreText.setTextColor(Color.WHITE)
        // The text size is a quarter of the view's height in pixels; a height of 400 px gives 100
        // px text.
        scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.y / 4f)
        scoreText.text = score.toString()
        // The text starts invisible, so nothing shows until the grow step raises its alpha.
        scoreText.alpha = 0f
        addView(scoreText)
    }

    /** Builds the score's animators and starts them. */
    fun getScoreNumbersAnimation() {
        val grow = AnimatorSet()
        grow.playTogether(
            ObjectAnimator.ofFloat(scoreText, View.ALPHA, 0f, 1f),
            ObjectAnimator.ofFloat(scoreText, View.SCALE_X, 0.3f, 1f),
            ObjectAnimator.ofFloat(scoreText, View.SCALE_Y, 0.3f, 1f)
        )
        grow.duration = 400L
        val fade = ObjectAnimator.ofFloat(scoreText, View.ALPHA, 1f, 0f)
        // Inside playSequentially this delay runs after the grow step ends, so the score holds for
        // 1200 ms and the whole run takes 400 + 1200 + 400 = 2000 ms.
        fade.startDelay = 1200L
        fade.duration = 400L
        val sequence = AnimatorSet()
        sequence.playSequentially(grow, fade)
        sequence.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onFinished()
            }
        })
        // If animators is null, the sequence is dropped, nothing starts and onFinished is never
        // reached.
        animators?.add(sequence)
        startAnimation()
    }

    /**
     * The score plays no sounds, so the array is empty.
     */
    override fun getSoundResourceIds(): IntArray = IntArray(0)

    override fun startAnimation() {
        notifyStarted()
        // This starts every animator in the list, not only the sequence just added.
        animators?.forEach { it.start() }
    }
}
