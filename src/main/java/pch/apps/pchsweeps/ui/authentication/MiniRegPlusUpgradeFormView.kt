/*
 * Runs a form for upgrading an account. The presenter drives the form through the view methods
 * here, and the form reports events back to the presenter. When the view is attached, the inner
 * injector fills in the presenter and resource handler, using a component key that the context
 * exposes. After that, the submit button is wired to `doUpgrade` and `presenter.init()` runs. The
 * password dialog is only built once `setEmail` has stored an email. Detaching releases the
 * injector and closes that dialog.
 */
package pch.apps.pchsweeps.ui.authentication

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import icepick.State

import javax.inject.Inject

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.AuthMiniRegToMiniRegPlusFormBinding
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.FieldCode
import pch.apps.pchsweeps.mvp.presenter.authentication.MiniRegPlusUpgradePresenter
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.authentication.FormError
import pch.apps.pchsweeps.mvp.view.authentication.MiniRegPlusUpgradeView
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.base.BaseDaggerView
import pch.apps.pchsweeps.ui.base.ComponentExposer
import pch.apps.pchsweeps.ui.ktx.viewError
import pch.apps.pchsweeps.ui.ktx.viewErrorWithOption
import pch.apps.pchsweeps.utils.PCHAppProgressDialog

import timber.log.Timber

class MiniRegPlusUpgradeFormView(context: Context) : FormView(context), MiniRegPlusUpgradeView {

    @JvmField
    @State
    var componentKey: String? = null

    @Inject
    lateinit var resourceHandler: ResourceHandler

    @Inject
    lateinit var presenter: MiniRegPlusUpgradePresenter

    /**
     * This is never assigned in this class, so `setLoading` and `showFieldError` only affect it
     * once a caller sets it.
     */
    var pchAppProgressDialog: PCHAppProgressDialog? = null
    private var passwordDialog: PasswordConfirmationDialog? = null
    private var email: String? = null

    /**
     * When true, `showError` hides the toolbar and shows the message through the activity. When
     * false, the toolbar is shown and the message is dropped.
     */
    var firstStepOfTwo: Boolean = false
    /**
     * Read only in `onAttachedToWindow`, so it must be set before the view is attached.
     */
    var showAdPreferences: Boolean = false

    /**
     * Inflates the layout into this view as its parent when the object is constructed.
     */
    val binding = AuthMiniRegToMiniRegPlusFormBinding.inflate(LayoutInflater.from(getContext()), this)

    private lateinit var daggerInjector: DaggerInjectorForViewGroup

    init {
        daggerInjector = DaggerInjectorForViewGroup()
        // Queues a layout pass on the message queue, so it runs after construction has finished.
        post { requestLayout() }
    }

    /**
     * The cast is to a nullable type, so a null context gives null, but a non-null context that is
     * not `MainActivityI` throws.
     */
    private fun getMainActivity(): MainActivityI? = context as MainActivityI?

    override fun showError(message: String?) {
        getMainActivity()?.setToolbarVisible(!firstStepOfTwo)
        if (firstStepOfTwo) {
            // The message must be non-null on this path, or `!!` throws.
            getMainActivity()?.showErrorMessage(message!!)
        }
    }

    override fun showSuggestions(errors: List<FormError>) {
        val firstNameInputLayout = binding.firstInputLayout
        // Both fields are cleared first, so errors from an earlier submit do not linger, and an
        // empty list leaves both fields clear.
        firstNameInputLayout.clearError()

        val lastNameInputLayout = binding.secondInputLayout
        lastNameInputLayout.clearError()

        // If one field appears twice in the list, the later message replaces the earlier one.
        errors.forEach { error ->
            when (error.fieldCode) {
                FieldCode.FIRST_NAME -> firstNameInputLayout.setError(error.message)
                FieldCode.LAST_NAME -> lastNameInputLayout.setError(error.message)
                else -> Timber.w("Error unsupported in this form. Field code: ${error.fieldCode} - Message: ${error.message}")
            }
        }
    }

    override fun onFormReady() {
        presenter.trackUpgradeEvent("MiniReg_Dismissed")
    }

    override fun showFieldError(url: String, message: String?) {
        // When the blocking dialog fires its callback, every progress indicator and the password
        // dialog are dismissed. Unlike `getMainActivity`, the cast here is not null-tolerant.
        context.showBlockingDialog(url, message) {
            pchAppProgressDialog?.dismiss()
            passwordDialog?.dismissDialog()
            (context as MainActivityI).hideProgress()
        }
    }

    override fun showErrorDialog(textId: Int) {
        viewError(resourceHandler, textId).popup.show()
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            pchAppProgressDialog?.show()
        } else {
            pchAppProgressDialog?.dismiss()
        }
    }

    override fun setButtonEnabled(enable: Boolean) {
        binding.submitButton.isEnabled = enable
    }

    override fun showNetworkError() {
        getMainActivity()?.refreshDashboard()
    }

    override fun showActionDialog(title: Int, optionLabel: String, callback: () -> Unit) {
        viewErrorWithOption(resourceHandler, title, optionLabel, callback).popup.show()
    }

    override fun showPasswordError() {
        // Sets the generic password error text on the dialog field; does nothing if no dialog
        // exists.
        passwordDialog?.binding?.apply {
            // Uses the generic password text rather than a message from the presenter. This does
            // nothing if no dialog has been created.
            inputLayout.error = context.getString(R.string.auth_error_password_message)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout editor's preview.
        if (!isInEditMode) {
            // Injection must come first, because `presenter` is `lateinit` and both the click
            // listener and `init` use it.
            daggerInjector.attachView(this, (context as ComponentExposer).getComponentKey())

            binding.header.setDoNotSellVisible(showAdPreferences)

            binding.submitButton.setOnClickListener {
                presenter.doUpgrade()
            }

            presenter.init()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        daggerInjector.detachView()
        // Clearing the reference makes the next `showPasswordConfirmationDialog` build a fresh
        // dialog.
        passwordDialog?.close()
        passwordDialog = null
    }

    override fun showPasswordConfirmationDialog(show: Boolean) {
        if (passwordDialog == null) {
            // With no email stored yet, no dialog is created, and the show or dismiss below does
            // nothing.
            email?.let {
                // When confirm is tapped, the typed password is passed to
                // `presenter.showUpgradeDialog`.
                passwordDialog = PasswordConfirmationDialog(context, it) { pass ->
                    presenter.showUpgradeDialog(pass)
                }
            }
        }
        if(show) {
            passwordDialog?.show()
        } else{
            passwordDialog?.dismissDialog()
        }
    }

    override fun setEmail(email: String) {
        this.email = email
        binding.titleText.text = email
    }

    /**
     * Connects this view to `BaseDaggerView` by exposing its presenter, its MVP view and its saved
     * component key.
     */
    inner class DaggerInjectorForViewGroup : BaseDaggerView<MiniRegPlusUpgradeView, MiniRegPlusUpgradeFormView, ActivityViewInjectorComponent, ActivityInjectorComponent>() {

        override fun getPresenter(): Presenter<MiniRegPlusUpgradeView> = this@MiniRegPlusUpgradeFormView.presenter

        override fun getMvpView(): MiniRegPlusUpgradeView = this@MiniRegPlusUpgradeFormView

        override fun setComponentKey(key: String?) {
            this@MiniRegPlusUpgradeFormView.componentKey = key
        }

        override fun getComponentKey() = this@MiniRegPlusUpgradeFormView.componentKey

        override fun getContext(): Context = context

        /**
         * The parent must be an `ActivityInjectorComponent`, or the cast throws.
         */
        override fun buildViewComponent(parentComponent: BaseComponent): ActivityViewInjectorComponent =
                (parentComponent as ActivityInjectorComponent).getActivityViewInjector()

        override fun injectComponent(component: ActivityViewInjectorComponent, view: MiniRegPlusUpgradeFormView) {
            // Always injects the outer view rather than the `view` argument.
            component.injectMiniRegPlusUpgradeFormView(this@MiniRegPlusUpgradeFormView)
        }
    }
}
