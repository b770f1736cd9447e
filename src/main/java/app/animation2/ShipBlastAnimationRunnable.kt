package app.animation2

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast.ShipBlastTokenAwardAnimation

class ShipBlastAnimationRunnable(val animation: ShipBlastTokenAwardAnimation, val stateSet: Int) : Runnable {

    override fun run() {
        // State 0 cancels the white box animator, if any; every other value starts the award's second part (the
        // coin rain and the count, then the finish), as the other awards' runnables do.
        when (stateSet) {
            0 -> {
                animation.binding.shipWhiteBox.animatorSet?.cancel()
            }
            else -> {
                animation.startAnimation2()
            }
        }

    }

}
