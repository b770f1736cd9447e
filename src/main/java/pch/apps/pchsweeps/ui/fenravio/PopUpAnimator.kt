package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import pch.apps.libraries.ui.widgets.animations.AnimationFactory

class PopUpAnimator(
    @JvmField val viewsToScale: ArrayList<View>,
    @JvmField val viewsToFadeIn: ArrayList<View>
) {

    /**
     * Opens the screen: the views to scale grow from 80% to full size while the others fade in.
     * Returns the started set.
     */
    fun animate(): Animator {
        val parts: List<Animator> =
            viewsToScale.map { AnimationFactory.createScaleAnimator(it, 0, DURATION, floatArrayOf(0.8f, 1f), floatArrayOf(0.8f, 1f)) } +
                viewsToFadeIn.map { AnimationFactory.createAlphaAnimator(it, 0, DURATION, 0f, 1f) }
        val animation = AnimatorSet().apply { playTogether(parts) }
        animation.start()
        return animation
    }

    private companion object {
        const val DURATION = 400L
    }
}
