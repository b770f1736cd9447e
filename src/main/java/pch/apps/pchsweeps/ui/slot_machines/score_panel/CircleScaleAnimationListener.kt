/*
 * Sets the given view to GONE when an animation ends; start and repeat events do nothing.
 */
package pch.apps.pchsweeps.ui.slot_machines.score_panel

import android.view.View
import android.view.animation.Animation

internal class CircleScaleAnimationListener(val circleView: View) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) { circleView.setVisibility(View.GONE) }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
