package pch.apps.pchsweeps.ui.tiles_subscreen

import android.animation.Animator
import android.view.View

class WallCompleteLayoutAnimatorListener(private val layout: WallCompleteLayout) : Animator.AnimatorListener {
	override fun onAnimationStart(animation: Animator) {

	}

	/**
	 * The divider is shown only when the animation finishes normally, not when it is cancelled.
	 * Listeners are removed in both cases so a reused animator does not resize the layout again.
	 */
	override fun onAnimationEnd(animation: Animator) {
		layout.binding.divider.visibility = View.VISIBLE
		if (layout.animator != null) {
			layout.animator!!.removeAllUpdateListeners()
			layout.animator!!.removeAllListeners()
		}
		layout.clearAnimation()
	}

	override fun onAnimationCancel(animation: Animator) {
		if (layout.animator != null) {
			layout.animator!!.removeAllUpdateListeners()
			layout.animator!!.removeAllListeners()
		}
		layout.clearAnimation()
	}

	override fun onAnimationRepeat(animation: Animator) {}
}
