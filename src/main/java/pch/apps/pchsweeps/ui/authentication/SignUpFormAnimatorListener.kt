/*
 * Reverses the sign-in listener in showSignInView when returning to the registration form.
 */
package pch.apps.pchsweeps.ui.authentication

import android.animation.Animator
import android.view.View

class SignUpFormAnimatorListener(private val view: AuthenticationWrapperView) :
    Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        view.binding.signInView.visibility = View.INVISIBLE

    }

    override fun onAnimationCancel(animator: Animator) {
    }

    /**
     * The sign-in view is hidden only on end, so it stays visible while fading out.
     */
    override fun onAnimationStart(animator: Animator) {
        view.binding.scrollView.visibility = View.VISIBLE
        view.binding.secondButton.isEnabled = false
        view.binding.firstButton.isEnabled = true
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
