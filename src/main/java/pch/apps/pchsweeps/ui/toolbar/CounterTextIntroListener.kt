/*
 * Makes the counter draw and show as the intro animation starts, then removes itself when that
 * animation ends, so a later run of the same animator no longer calls it.
 */
package pch.apps.pchsweeps.ui.toolbar

import android.animation.Animator
import android.view.View
import androidx.annotation.CallSuper
import pch.apps.libraries.ui.common.SimpleStartAnimatorListener

class CounterTextIntroListener(text: CounterText) : SimpleStartAnimatorListener() {
	private val text: CounterText = text
	override fun onAnimationStart(animator: Animator) {
		text.setWillNotDraw(false)
		text.setVisibility(View.VISIBLE)
	}

	@CallSuper
	override fun onAnimationEnd(animator: Animator) {
		animator.removeListener(this)
	}
}
