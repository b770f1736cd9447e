package pch.apps.pchsweeps.ui.tiles_subscreen

import android.animation.ValueAnimator

class WallCompleteLayoutAnimatorUpdater(private val layout: WallCompleteLayout, private val fullHeight: Int) : ValueAnimator.AnimatorUpdateListener {
	/**
	 * Grows or shrinks the height while shifting the view down by the missing part, e.g. full 300
	 * and current 100 give a 200 px offset. Each step needs a new layout pass.
	 */
	override fun onAnimationUpdate(animation: ValueAnimator) {
		val currentHeight = animation.animatedValue as Int
		layout.layoutParams.height = currentHeight
		layout.translationY = (fullHeight - currentHeight).toFloat()
		layout.requestLayout()
	}
}
