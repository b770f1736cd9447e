/*
 * A single counter character that builds its own slide-in: it records where it is laid out, then
 * slides its X from an off-screen value back to that spot, turning visible as the slide starts.
 */
package pch.apps.pchsweeps.ui.toolbar

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PointF
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import pch.apps.libraries.ui.common.SimpleStartAnimatorListener

class CounterCharacter(context: Context) : AppCompatTextView(context, null, 0) {
	var startPosition: PointF? = null

	private fun getCurrentPosition(): PointF {
		return PointF(x, y)
	}

	fun getIntroAnimation(offScreenPosition: Float, duration: Long, startDelay: Long, introDuration: Long): AnimatorSet {
		// save initial position
		startPosition = getCurrentPosition()

		return AnimatorSet().apply {
			play(ObjectAnimator.ofFloat(this@CounterCharacter, TextView.X, offScreenPosition, startPosition!!.x).apply {
				setDuration(introDuration)
				interpolator = LinearInterpolator()
				// The slide waits for startDelay plus duration, and then runs for introDuration.
				setStartDelay(startDelay + duration)
				addListener(object : SimpleStartAnimatorListener() {
					override fun onAnimationStart(animator: Animator) {
						visibility = VISIBLE
					}
				})
			})
		}
	}

}
