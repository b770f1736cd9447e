/*
 * When the intro set starts, shows the overlay, the icon and both dividers that reset() left
 * invisible; counterText is shown by its own listener.
 */
package pch.apps.pchsweeps.ui.toolbar

import android.animation.Animator
import android.view.View
import pch.apps.libraries.ui.common.SimpleStartAnimatorListener

class StartIntroAnimationListener(private val toolbarOverlay: ToolbarOverlay) : SimpleStartAnimatorListener() {
    override fun onAnimationStart(animation: Animator) {
        toolbarOverlay.visibility = View.VISIBLE
        toolbarOverlay.binding.run {
            tokenIcon.visibility = View.VISIBLE
            leftDivider.visibility = View.VISIBLE
            rightDivider.visibility = View.VISIBLE
        }
    }
}
