/*
 * Starts the explosion sprite as the attached badge-change animation starts. If start throws
 * SpriteNotLoadedException, the exception is logged at debug level under the sprite's name and the
 * badge change goes on without the explosion.
 */
package pch.apps.pchsweeps.ui.drop_down.vip.progress_view

import android.animation.Animator
import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException
import timber.log.Timber

class BadgeFlipAnimatorListener(private val progressView: CustomerProgressView) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        try {
            progressView.binding.explosion.start()
        } catch (e: SpriteNotLoadedException) {
            Timber.tag(progressView.binding.explosion.getSpriteName()).d(e)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
