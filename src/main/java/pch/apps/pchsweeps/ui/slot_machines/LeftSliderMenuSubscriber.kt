/*
 * Once the ready set arrives, wraps it in the slider's sequence animator with 630 as the delay,
 * adds that to the held set and starts it.
 */
package pch.apps.pchsweeps.ui.slot_machines

import android.animation.AnimatorSet
import pch.apps.pchsweeps.ui.dashboard.tracker.AsyncAnimatorSubscriber

internal class LeftSliderMenuSubscriber(val sliderView: LeftSliderView, val animatorSet: AnimatorSet) :
    AsyncAnimatorSubscriber {

    override fun onAnimatorSetReady(readySet: AnimatorSet) {
        val preScroll = sliderView.createSequenceAnimator(
            630L,
            readySet
        )
        animatorSet.playTogether(preScroll)
        animatorSet.start()
    }
}
