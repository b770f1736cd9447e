/*
 * Appends dots to text on each animator tick, cycling with the animated integer: with dotCount 3,
 * value 4 shows two dots.
 */
package app.animation

import android.animation.ValueAnimator
import android.widget.TextView

public class DotsTextAnimationListener(
        val dotCount: Int,
        val target: TextView,
        val text: String
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value: Int = animator.animatedValue as Int
        target.setText("$text${".".repeat((value % dotCount) + 1)}")
    }

}
