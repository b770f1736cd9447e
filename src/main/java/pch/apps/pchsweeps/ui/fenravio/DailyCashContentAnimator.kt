package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import pch.apps.libraries.ui.widgets.animations.AnimationFactory

/**
 * Groups the enter, winners and two background views that the content animation uses.
 */
class DailyCashContentAnimator(
    val enterView: View,
    val winnersView: View,
    val backgroundView1: View,
    val backgroundView2: View
) {

    /**
     * Crosses over between the two sections: towards the winners (isWinners) the enter view and
     * the first background fade out while the winners view and the second (grayed) background
     * fade in; the other way round otherwise. Returns the started set.
     */
    fun animate(isWinners: Boolean): Animator {
        val shown = if (isWinners) listOf(winnersView, backgroundView2) else listOf(enterView, backgroundView1)
        val hidden = if (isWinners) listOf(enterView, backgroundView1) else listOf(winnersView, backgroundView2)
        shown.forEach { it.visibility = View.VISIBLE }
        val fades: List<Animator> = shown.map { AnimationFactory.createAlphaAnimator(it, 0, DURATION, 0f, 1f) } +
            hidden.map { AnimationFactory.createAlphaAnimator(it, 0, DURATION, 1f, 0f) }
        val animation = AnimatorSet().apply { playTogether(fades) }
        animation.start()
        return animation
    }

    private companion object {
        const val DURATION = 500L
    }
}
