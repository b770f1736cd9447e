/*
 * Receives an AnimatorSet through onAnimatorSetReady once some producer has built it.
 */
package pch.apps.pchsweeps.ui.dashboard.tracker

import android.animation.AnimatorSet

interface AsyncAnimatorSubscriber {

    fun onAnimatorSetReady(animatorSet: AnimatorSet)
}
