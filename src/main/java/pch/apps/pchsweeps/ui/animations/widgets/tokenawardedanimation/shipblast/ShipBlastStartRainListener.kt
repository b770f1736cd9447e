/*
 * Hides the rain when its animator is cancelled by setting the first seven drops of the box to
 * alpha 0; start, end and repeat do nothing.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast

import android.animation.Animator

class ShipBlastStartRainListener(val box: ShipBlastWhiteBox) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
        // no-op
    }

    override fun onAnimationEnd(animation: Animator) {
        // no-op
    }

    override fun onAnimationCancel(animation: Animator) {
        // Relies on drops having at least seven entries, as ShipBlastWhiteBox's init creates;
        // fewer would throw.
        repeat(7) {
            box.drops[it].alpha = 0f
        }
    }

    override fun onAnimationStart(animation: Animator) {
        // no-op
    }
}
