/*
 * Lets a view animate its background between an off and an on colour over 600 ms, with
 * implementers supplying the colours and the target; currentColor changes only when the animation
 * ends.
 */
package pch.apps.pchsweeps.ui.toolbar

import android.animation.Animator
import android.view.View
import pch.apps.libraries.ui.widgets.animations.AnimationFactory
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener

interface BackgroundColorToggler {
	var currentColor: Int
	val animatedView: View
	val offColor: Int
	val onColor: Int
	val targetColor: Int

	fun toggleBackgroundColor() {
		// The target is captured up front so the end listener stores the colour actually animated
		// to.
		val targetColor = targetColor
		AnimationFactory
				.createArgbAnimator(animatedView, currentColor, targetColor, 600)
				.apply {
					addListener(object : SimpleEndAnimatorListener() {
						override fun onAnimationFinished(animation: Animator) {
							currentColor = targetColor
							animation.removeAllListeners()
						}
					})
					start()
				}
	}

	fun getIsToggledOn(): Boolean
}
