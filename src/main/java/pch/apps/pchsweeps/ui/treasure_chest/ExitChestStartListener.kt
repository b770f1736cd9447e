/*
 * Plays the chest animation as the exit set built by OpenChestView.exitAnimation starts, so it
 * runs while the bars and the disclaimer leave.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator

class ExitChestStartListener(private val chestView: OpenChestView):
    Animator.AnimatorListener
{
    override fun onAnimationStart(animator: Animator)
    {
        chestView.apply {
            binding.chestAnimation.playAnimation()
        }
    }

    override fun onAnimationEnd(animator: Animator)
    {

    }

    override fun onAnimationCancel(animator: Animator)
    {

    }

    override fun onAnimationRepeat(animator: Animator)
    {

    }
}
