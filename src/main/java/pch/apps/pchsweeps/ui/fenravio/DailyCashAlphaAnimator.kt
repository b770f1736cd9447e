/*
 * Fades all views in viewList from transparent to opaque at the same time over 500 ms, using one
 * alpha animator per view in a single started set.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import pch.apps.libraries.ui.widgets.animations.AnimationFactory

class DailyCashAlphaAnimator(val viewList: ArrayList<View>) {

    /**
     * Fades every view of the list in together. Returns the started set.
     */
    fun animate(): Animator {
        // An empty list gives a set with no children.
        val fades: List<Animator> = viewList.map { AnimationFactory.createAlphaAnimator(it, 0, DURATION, 0f, 1f) }
        val animation = AnimatorSet().apply { playTogether(fades) }
        animation.start()
        return animation
    }

    private companion object {
        const val DURATION = 500L
    }
}
