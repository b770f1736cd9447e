/*
 * A sign-in form view that inflates its own layout, wires the reset-password and sign-in buttons,
 * and implements UserLoginView so the presenter can report results back as dialogs. Its presenter,
 * resource handler and progress dialog are injected through the inner DaggerInjectorForViewGroup,
 * which is attached to the view when it reaches a window and detached when it leaves. Several
 * callbacks, such as showErrorDialog, onSignedIn and showEmailSent, dismiss the progress dialog
 * before showing their result. The hosting context must be a MainActivityI and a ComponentExposer,
 * because the code casts it to both.
 */
package pch.apps.pchsweeps.ui.authentication

import authentication.SignInClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import icepick.State
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.SignInViewBinding
import pch.apps.pchsweeps.mvp.presenter.UserLoginPresenter
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.View
import pch.apps.pchsweeps.mvp.view.authentication.UserLoginView
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.base.BaseDaggerView
import pch.apps.pchsweeps.ui.base.ComponentExposer
import pch.apps.pchsweeps.ui.ktx.underline
import pch.apps.pchsweeps.ui.ktx.viewError
import pch.apps.pchsweeps.ui.ktx.viewErrorWithOption
import pch.apps.pchsweeps.utils.PCHAppProgressDialog
import javax.inject.Inject

@SuppressLint("ViewConstructor")
class SignInView(context: Context, attrs: AttributeSet? = null) : FormView(context, attrs), UserLoginView {

    /**
     * Passing this as the parent attaches the inflated layout directly to this view during
     * construction, so the binding's views exist before the init block runs.
     */
    val binding = SignInViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * These three fields are lateinit, so reading any of them before injection has filled it
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: UserLoginPresenter
    @Inject
    lateinit var resourceHandler: ResourceHandler
    @Inject
    lateinit var pchAppProgressDialog: PCHAppProgressDialog
    private lateinit var daggerInjector: DaggerInjectorForViewGroup

    /**
     * While this is null, a click on the reset-password button does nothing; otherwise it receives
     * the email field's current text.
     */
    var forgotPasswordListener: ((email: String) -> Unit)? = null

    /**
     * The nullable cast yields null only when context is null; a non-null context that is not a
     * MainActivityI still throws ClassCastException.
     */
    private fun getMainActivity(): MainActivityI? =
        context as MainActivityI?

    init {
        daggerInjector = DaggerInjectorForViewGroup()
        binding.resetPasswordButton.underline()
        binding.resetPasswordButton.setOnClickListener {
            forgotPasswordListener?.invoke(binding.emailInput.text.toString())
        }
        binding.signInButton.setOnClickListener(SignInClickListener(this, 1))
    }

    override fun onFormReady() {
        /* empty */
    }

    override fun showFieldError(url: String, message: String?) {
        // In the blocking dialog's callback, the no-network screen is shown and then the progress
        // dialog is dismissed.
        context.showBlockingDialog(url, message) {
            (context as MainActivityI).showNoNetwork()
            pchAppProgressDialog.dismiss()
        }
    }

    override fun showErrorDialog(errorCode: Int) {
        pchAppProgressDialog.dismiss()
        viewError(resourceHandler, errorCode).popup.show()
    }

    override fun onSignedIn() {
        pchAppProgressDialog.dismiss()
        getMainActivity()?.setToolbarVisible(true)

    }

    override fun showEmailSent(refCode: String) {
        pchAppProgressDialog.dismiss()
        (context as MainActivityI).showValidateEmailDialogWithDefaults(type = ValidateEmailView.DialogType.VERIFY,
            onError = { (context as MainActivityI).showNoNetwork() },
            refCode = refCode)
    }

    /**
     * Unlike the other result callbacks, this one does not dismiss the progress dialog. The popup
     * cannot be cancelled and hides its close button.
     */
    override fun showErrorRes(errorResMsg: Int) {
        val errorMessage = resourceHandler.getErrorMessage(errorResMsg)
        PopupGeneric(context, errorMessage).apply {
            setIconResource(R.drawable.error)
            setCancelable(false)
            isCloseButtonHidden = true
            show()
        }
    }

    override fun showActionDialog(errorResMsg: Int, optionLabel: String, callback: () -> Unit) {
        viewErrorWithOption(resourceHandler, errorResMsg, optionLabel, callback).popup.show()
    }

    @JvmField
    @State
    var componentKey: String? = null

    /**
     * Bridges this view to BaseDaggerView by exposing the outer view, its presenter, its context
     * and the saved component key.
     */
    inner class DaggerInjectorForViewGroup : BaseDaggerView<UserLoginView, SignInView, ActivityViewInjectorComponent, ActivityInjectorComponent>() {
        override fun getMvpView(): UserLoginView = this@SignInView
        override fun getPresenter(): Presenter<UserLoginView> = this@SignInView.presenter
        override fun getContext(): Context = this@SignInView.context
        override fun getComponentKey(): String? = this@SignInView.componentKey
        override fun setComponentKey(componentKey: String?) {
            this@SignInView.componentKey = componentKey
        }

        /**
         * The cast assumes the injector hands over this component type; any other throws
         * ClassCastException.
         */
        override fun buildViewComponent(component: BaseComponent): ActivityViewInjectorComponent =
            (component as ActivityInjectorComponent).getActivityViewInjector()

        /**
         * The forView argument is ignored; the outer SignInView is always the view that gets
         * injected.
         */
        override fun injectComponent(component: ActivityViewInjectorComponent, forView: SignInView) {
            component.injectSignInView(this@SignInView)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout editor, so the preview does not need a ComponentExposer context.
        if (!isInEditMode) {
            val key = (this.context as ComponentExposer).getComponentKey()
            daggerInjector.attachView(this, key)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        daggerInjector.detachView()
    }

    // Set the email
    fun setEmail(email: String) {
        binding.emailInput.setText(email)
    }

    /**
     * Replaces any earlier listener; it is equivalent to assigning forgotPasswordListener
     * directly.
     */
    fun setOnForgotPasswordListener(block: (email: String) -> Unit) {
        this.forgotPasswordListener = block
    }

}
