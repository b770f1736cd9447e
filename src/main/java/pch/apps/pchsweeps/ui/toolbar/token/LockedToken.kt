/*
 * Wraps a token icon and a lock icon in one inflated layout, giving access to both and building a
 * scale-in animation that reveals the lock. The caller starts the returned animator, and the
 * listener makes the lock visible as it begins.
 */
package pch.apps.pchsweeps.ui.toolbar.token

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import pch.apps.pchsweeps.databinding.NavBarLockedTokenBinding

class LockedToken : ConstraintLayout {
    private val binding: NavBarLockedTokenBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        binding = NavBarLockedTokenBinding.inflate(LayoutInflater.from(context), this)
        // Allows children to draw past this layout's bounds, which the lock needs while scaled to
        // 1.5.
        clipChildren = false
    }

    fun getTokenIcon(): TokenIcon = binding.tokenIcon
    fun getTokenLockIcon(): View = binding.lockIcon

    fun getTokenLockIconAnimation(): Animator {
        // Scale the lock icon in, making it visible when the animation starts
        val lcx = ObjectAnimator.ofFloat(binding.lockIcon, View.SCALE_X, 0f, 1.5f, 1f)
        // The three values are spread evenly over 400 ms, so the lock overshoots to 1.5 at about
        // 200 ms and settles at 1.
        lcx.duration = 400L

        val lcy = ObjectAnimator.ofFloat(binding.lockIcon, View.SCALE_Y, 0f, 1.5f, 1f)
        lcy.duration = 400

        // Both axes run in parallel with the same timing, so the lock grows uniformly.
        val lock = AnimatorSet()
        lock.playTogether(lcx, lcy)
        lock.addListener(object: Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {
                // The lock can stay hidden until played; since scaling begins at 0, it shows
                // without a visible jump.
                binding.lockIcon.visibility = View.VISIBLE
            }
        })

        // Each call builds a new set, so every read of a getter that calls this gets a fresh
        // animator.
        return lock
    }
}
