/*
 * Hosts a registration form and a sign-in view in one layout and switches to sign-in either by
 * sliding and fading both views at once or by jumping straight to the end state.
 * showRegistrationForm picks a form from the current and required permissions, puts it in the
 * scroll view and stores the onFormShown callback, which later switches report to as well. The two
 * buttons' enabled flags track which side is showing: the button for the visible side is disabled.
 * Each started animator set is kept in runningAnimations until the view leaves the window, when
 * all of them lose their listeners and are cancelled.
 */
package pch.apps.pchsweeps.ui.authentication

import authentication.SignUpClickListener
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import java.util.ArrayList
import java.util.Collections

import pch.apps.pchsweeps.databinding.AuthenticationWrapperViewBinding
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission.FULL_REG_GOLD
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission.FULL_REG_SILVER
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission.GUEST
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission.MINI_REG
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission.MINI_REG_PLUS
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission.MINI_TO_FULL_REG_GOLD_LIMBO

/**
 * A null context throws at construction because of the non-null assertion.
 */
class AuthenticationWrapperView(context: Context?, attrs: AttributeSet?) :
    ConstraintLayout(context!!, attrs) {

    // Constants
    companion object {
        const val NO_STATE = 0
    }

    /**
     * The generated setter would compile to setFormView(FormView?), which clashes on the JVM with
     * the private setFormView below, so it is renamed. Assigning the property only records the
     * form and does not add it to the scroll view.
     */
    @set:JvmName("formViewProperty")
    var formView: FormView? = null
    /**
     * Sets are added when started and are only removed in onDetachedFromWindow. Iterating still
     * needs a lock on the list itself.
     */
    internal val runningAnimations = Collections.synchronizedList<Animator>(ArrayList<Animator>())
    /**
     * Replaced on each showRegistrationForm call. It receives the class name of the view that
     * becomes visible, including later switches to sign-in from the first button.
     */
    internal var onFormShown: ((String) -> Unit)? = null
    /**
     * Passed to the header's do-not-sell visibility each time the sign-in view is shown.
     */
    var isSignedIn = false
    /**
     * The two-argument inflate adds the layout's children directly to this view.
     */
    val binding = AuthenticationWrapperViewBinding.inflate(
        LayoutInflater.from(this.context), this
    )
    var isAnimating = false

    init {
        binding.secondButton.setOnClickListener(SignUpClickListener(this, 0))
        // The first button always opens sign-in with an animation and no prefilled email.
        binding.firstButton.setOnClickListener {
            showSignInView(null)
        }
    }

    /**
     * A null form leaves the scroll view unchanged.
     */
    private fun setFormView(formView: FormView?) {
        if (formView != null) {
            binding.scrollView.addView(formView)
        }
    }

    fun showRegistrationForm(currentUserPermission: UserTypePermission,
                             requiredPermission: UserTypePermission,
                             instant: Boolean,
                             firstStepOfTwo: Boolean,
                             onFormShown: ((String)-> Unit)?): FormView? {
        this.onFormShown = onFormShown
        // Example: required MINI_REG_PLUS with current GUEST gives a MiniRegPlusFormView whose
        // signInRequiredObserver opens sign-in prefilled with the email it passes. Current
        // MINI_REG gives the upgrade form. Any other current permission, or a required permission
        // outside these five, gives null.
        val formView = when (requiredPermission) {
            MINI_REG, MINI_REG_PLUS -> {
                when (currentUserPermission) {
                    MINI_REG -> {
                        MiniRegPlusUpgradeFormView(context).apply {
                            this.firstStepOfTwo = firstStepOfTwo
                        }
                    }
                    GUEST -> {
                        MiniRegPlusFormView(context).apply {
                            this.firstStepOfTwo = firstStepOfTwo
                            signInRequiredObserver = {
                                showSignInView(it)
                            }
                        }
                    }
                    else -> null
                }
            }
            // Full registration ignores both the current permission and firstStepOfTwo.
            FULL_REG_SILVER, FULL_REG_GOLD, MINI_TO_FULL_REG_GOLD_LIMBO -> {
                FullRegistrationFormView(context)
            }
            else -> null
        }
        // Assigned even when null, so a call that yields no form clears the earlier reference.
        this.formView = formView
        formView?.apply {
            // When not instant, the sign-in view is parked at the first guideline and the form
            // side is marked active before reporting the form's class name. When instant, it jumps
            // to the sign-in state without animation, which reports SignInView instead of the
            // form.
            if (!instant) {
                binding.signInView.x = binding.firstGuideline.x
                binding.secondButton.isEnabled = false
                binding.firstButton.isEnabled = true
                onFormShown?.invoke(this::class.java.name)
            } else {
                showSignInView(null, false)
            }
            setFormView(this)
        }
        return formView
    }

    fun setOnForgotPasswordListener(callback: (String) -> Unit) {
        binding.signInView.setOnForgotPasswordListener(callback)
    }

    /**
     * Both branches end in the same state: the sign-in view is visible at the second guideline,
     * the scroll view is invisible at minus its own width (a 1080-pixel-wide scroll view ends at x
     * = -1080), the second button is enabled and the first is disabled.
     */
    fun showSignInView(email: String?, animate: Boolean = true) {
        if (animate) {
            // Get the objects to be animated and create the animator
            val signInX = ObjectAnimator.ofFloat(
                binding.signInView,
                X,
                binding.firstGuideline.x,
                binding.secondGuideline.x
            )

            val foregroundX = ObjectAnimator.ofFloat(
                binding.scrollView,
                X,
                binding.secondGuideline.x,
                binding.scrollView.width.toFloat() * -1
            )

            val signInOpacity = ObjectAnimator.ofFloat(
                binding.signInView,
                ALPHA, 0.0f, 1.0f
            )

            val signUpOpacity = ObjectAnimator.ofFloat(
                binding.scrollView,
                ALPHA, 1.0f, 0.0f
            )

            // Configure the animator
            val animatorSet = AnimatorSet()
            animatorSet.interpolator = AccelerateInterpolator()
            animatorSet.playTogether(signInOpacity, signUpOpacity, signInX, foregroundX)
            animatorSet.addListener(object : Animator.AnimatorListener {
                // The scroll view is hidden only at the end, so it stays visible while it fades
                // out.
                override fun onAnimationEnd(animator: Animator) {
                    binding.scrollView.visibility = View.INVISIBLE
                }

                // After a cancel the framework still calls onAnimationEnd. onDetachedFromWindow
                // removes the listeners first, so neither callback runs there.
                override fun onAnimationCancel(animator: Animator) {
                }

                // The email is filled in on start, not at the call. With a null email, the field
                // keeps whatever it already holds.
                override fun onAnimationStart(animator: Animator) {
                    binding.signInView.visibility = View.VISIBLE
                    if (email != null) {
                        binding.signInView.setEmail(email)
                    }
                    binding.secondButton.isEnabled = true
                    binding.firstButton.isEnabled = false
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

            })

            // Launch the animation
            runningAnimations.add(animatorSet)
            animatorSet.start()
        } else {
            binding.signInView.x = binding.secondGuideline.x
            binding.scrollView.x = binding.scrollView.width.toFloat() * -1
            binding.signInView.visibility = View.VISIBLE
            binding.scrollView.visibility = View.INVISIBLE
            binding.secondButton.isEnabled = true
            binding.firstButton.isEnabled = false
        }
        // This runs as soon as start() returns, so the header and onFormShown update before the
        // animation finishes.
        binding.header.setDoNotSellVisible(isSignedIn);
        onFormShown?.invoke(SignInView::class.java.name)

    }

    // Slides the sign-in view out and the registration form back in
    private fun showSignUpFormView() {
        val signInX = ObjectAnimator.ofFloat(
            binding.signInView,
            X,
            binding.secondGuideline.x,
            binding.firstGuideline.x
        )

        val foregroundX = ObjectAnimator.ofFloat(
            binding.scrollView,
            X,
            binding.scrollView.width.toFloat() * -1,
            binding.secondGuideline.x
        )

        val signInOpacity = ObjectAnimator.ofFloat(
            binding.signInView,
            ALPHA, 1.0f, 0.0f
        )

        val signUpOpacity = ObjectAnimator.ofFloat(
            binding.scrollView,
            ALPHA, 0.0f, 1.0f
        )

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.playTogether(signInOpacity, signUpOpacity, signInX, foregroundX)
        animatorSet.addListener(SignUpFormAnimatorListener(this))

        runningAnimations.add(animatorSet)
        animatorSet.start()
    }

    override fun onDetachedFromWindow() {

        super.onDetachedFromWindow()
        // A synchronized list does not lock its own iteration, so the lock is taken here.
        // Listeners are removed before cancel so that no end callback changes visibility or the
        // buttons on a detached view.
        synchronized(runningAnimations) {
            runningAnimations.forEach {
                it.removeAllListeners()
                it.cancel()
            }
            runningAnimations.clear()
        }
    }
}
