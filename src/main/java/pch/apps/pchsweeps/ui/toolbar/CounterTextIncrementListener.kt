/*
 * When the animation it listens to finishes, shows the given value on the counter and sets
 * pendingIncrement back to zero.
 */
package pch.apps.pchsweeps.ui.toolbar

import android.animation.Animator
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener

class CounterTextIncrementListener(private val text: CounterText, private val value: Long) : SimpleEndAnimatorListener() {
	override fun onAnimationFinished(animation: Animator) {
		text.setValue(value)
		text.pendingIncrement = 0
	}
}
