package pch.apps.pchsweeps.ui.slot_machines.sprite

import android.animation.Animator

class StopAnimationListener(private val sprite: ReelBlurSprite) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    // cancels the sprite's own frame animator once this animation starts
    override fun onAnimationStart(animator: Animator) {
        // A null frame animator on the sprite is skipped, so starting this animation before the
        // sprite has one does nothing.
        sprite.mValueAnimator?.cancel()
    }


}
