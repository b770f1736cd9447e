/*
 * A StatusBadgeView whose getReverseStatusTransitionAnimation builds the badge change used by
 * CustomerProgressView. The returned set plays three steps in order. First, a float animator runs
 * from 1 to 0. Next, a Y animator moves the badge container toward 15. Last, a settle set runs a Y
 * animator back toward 0 together with a float animator from 0 to 1. setUpBadge applies the new
 * badge data as the settle set starts, so the swap happens between lift and settle. The caller
 * starts the set.
 */
package pch.apps.pchsweeps.ui.drop_down.vip.progress_view

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import pch.apps.libraries.ui.common.StatusBadgeView
import pch.apps.libraries.ui.common.UserBadgeData

class DropDownStatusBadge(context: Context, attrs: AttributeSet?) :
    StatusBadgeView(context, attrs, 0) {
    val glowingDurationMs = 150

    var customerProgressListener: CustomerProgressListener? = null

    fun getReverseStatusTransitionAnimation(userBadgeData: UserBadgeData): AnimatorSet {
        val translationAnimatorSet = AnimatorSet()
        val colorTransition =
            createLongFloatAnimator(1f, 0f)
        val liftTransition =
            createYAnimator(getBadgeContainer(), 15f, 0)

        val settleAnimatorSet = AnimatorSet()
        settleAnimatorSet.playTogether(
            createYAnimator(getBadgeContainer(), 0f, 500),
            createLongFloatAnimator(0f, 1f)
        )
        settleAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {
                setUpBadge(userBadgeData)
            }
        })

        translationAnimatorSet.playSequentially(
            colorTransition,
            liftTransition,
            settleAnimatorSet
        )

        return translationAnimatorSet
    }
}
