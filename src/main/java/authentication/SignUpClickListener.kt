/*
 * Kind 0 animates the switch from the sign-in form to the sign-up form and then reports the shown
 * form; any other kind returns to the sign-in view.
 */
package authentication

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import pch.apps.pchsweeps.ui.authentication.AuthenticationWrapperView
import pch.apps.pchsweeps.ui.authentication.SignUpFormAnimatorListener

class SignUpClickListener(val view: AuthenticationWrapperView, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val set = AnimatorSet()
                val binding = view.binding
                val signUpForm = binding.scrollView
                val formAnchor = binding.secondGuideline
                // The sign up form slides in from the left while the sign in form slides out and fades
                val slideIn = ObjectAnimator.ofFloat(signUpForm, View.X, signUpForm.width.toFloat() * -1, formAnchor.x)
                val signInView = binding.signInView
                val slideOut = ObjectAnimator.ofFloat(signInView, View.X, formAnchor.x, binding.firstGuideline.x)
                val fadeIn = ObjectAnimator.ofFloat(binding.scrollView, View.ALPHA, 0.0f, 1.0f)
                val fadeOut = ObjectAnimator.ofFloat(signInView, View.ALPHA, 1.0f, 0.0f)
                set.setInterpolator(AccelerateInterpolator())
                set.playTogether(fadeIn, fadeOut, slideIn, slideOut)
                set.addListener(SignUpFormAnimatorListener(view))
                // The set is stored in runningAnimations before it starts, so it is already listed
                // while it plays.
                view.runningAnimations.add(set)
                set.start()
                binding.header.setDoNotSellVisible(view.isSignedIn)
                // formView must be non-null here, or !! throws; the callback receives the form's
                // class name.
                view.onFormShown?.invoke(view.formView!!::class.java.name)
            }
            else -> view.showSignInView(null, true)
        }
    }
}
