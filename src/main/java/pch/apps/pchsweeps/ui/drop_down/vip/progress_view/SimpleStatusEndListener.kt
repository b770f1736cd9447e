/*
 * When the base listener reports the animation finished, applies the given badge data through
 * setUpBadge; null data does nothing.
 */
package pch.apps.pchsweeps.ui.drop_down.vip.progress_view

import android.animation.Animator
import pch.apps.libraries.ui.common.UserBadgeData
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener

class SimpleStatusEndListener(
    private val userBadgeData: UserBadgeData?,
    private val badge: DropDownStatusBadge
) : SimpleEndAnimatorListener() {

    override fun onAnimationFinished(animator: Animator) {
        userBadgeData?.let {
            badge.setUpBadge(it)
        }
    }
}
