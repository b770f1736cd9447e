/*
 * When the base listener reports the animation finished, applies userBadgeData to the badge
 * through setUpBadge, only if it is not null.
 */
package pch.apps.pchsweeps.ui.drop_down.vip.progress_view

import android.animation.Animator
import pch.apps.libraries.ui.common.UserBadgeData
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener

class StatusTransitionEndListener(
    private val badge: DropDownStatusBadge
) : SimpleEndAnimatorListener() {
    private val userBadgeData: UserBadgeData? = null

    override fun onAnimationFinished(animator: Animator) {
        userBadgeData?.let {
            badge.setUpBadge(it)
        }
    }
}
