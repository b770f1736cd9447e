/*
 * Sets the panel's binding.b to GONE when an animation ends and ignores start and repeat;
 * scaleSpinButtonCircles attaches it to the animation it plays on binding.b after making b
 * visible.
 */
package pch.apps.pchsweeps.ui.slot_machines.score_panel

import android.view.View
import android.view.animation.Animation

internal class PanelScaleAnimationListener(val panel: SlotMachineScorePanelView) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) { panel.binding.b.setVisibility(View.GONE) }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
