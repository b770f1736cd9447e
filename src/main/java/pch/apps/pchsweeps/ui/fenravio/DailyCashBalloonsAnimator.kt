package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import android.animation.AnimatorSet
import android.os.Handler
import android.view.View
import android.widget.ImageView
import pch.apps.libraries.ui.widgets.animations.AnimationFactory
import pch.apps.libraries.ui.widgets.sound.SoundPlayer

/**
 * soundPlayer may be null, in which case no balloon sound is scheduled.
 */
class DailyCashBalloonsAnimator(
    balloonsViews: ImageView,
    var soundPlayer: SoundPlayer?
) {
    val balloonsView: View = balloonsViews
    val handler = Handler()
    var pendingRunnable: Runnable? = null

    /**
     * Pops the balloons in: they grow from nothing to full size while fading in, and the balloon
     * sound is posted as the animation starts (BalloonsStartListener). Returns the started set.
     */
    fun animate(): Animator {
        balloonsView.visibility = View.VISIBLE
        val animation = AnimatorSet().apply {
            playTogether(
                AnimationFactory.createAlphaAnimator(balloonsView, 0, 500, 0f, 1f),
                AnimationFactory.createScaleAnimator(balloonsView, 0, 500, floatArrayOf(0f, 1f), floatArrayOf(0f, 1f))
            )
            addListener(BalloonsStartListener(this@DailyCashBalloonsAnimator))
        }
        animation.start()
        return animation
    }
}
