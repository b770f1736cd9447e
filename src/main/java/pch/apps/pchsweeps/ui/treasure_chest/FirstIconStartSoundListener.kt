/*
 * Plays the icon start sound as the token icon (imageView1) begins its move to the token target;
 * startFlyingToTargets attaches it only when tokenEnabled is true.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import pch.apps.pchsweeps.R

internal class FirstIconStartSoundListener(
    private val chestView: OpenChestView
):
    Animator.AnimatorListener
{

    override fun onAnimationStart(animator: Animator) {
        chestView.afterPrizeBarAnimListener?.playSound(R.raw.treasure_chest_icon_start)
    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {
    }

}
