package pch.apps.pchsweeps.ui.authentication

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import icepick.State
import javax.inject.Inject
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.ForgotPasswordViewBinding
import pch.apps.pchsweeps.mvp.presenter.ForgotPasswordPresenter
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.View
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.base.BaseDaggerView
import pch.apps.pchsweeps.ui.base.ComponentExposer
import pch.apps.pchsweeps.ui.ktx.getText
import pch.apps.pchsweeps.ui.ktx.viewError
import pch.apps.pchsweeps.ui.ktx.viewErrorWithOption
import pch.apps.pchsweeps.utils.PCHAppProgressDialog

/**
 * The view of the forgot password form, driven by the [ForgotPasswordPresenter].
 * It extends [FormView] to validate its fields before the form is sent.
 * @param context the context of the application to inflate views
 */
class ForgotPasswordView(
    context: Context,
    attributeSet: AttributeSet?
) : FormView(context, attributeSet), pch.apps.pchsweeps.mvp.view.ForgotPasswordView {

    /**
     * The presenter of this view
     */
    @Inject
    lateinit var presenter: ForgotPasswordPresenter
    /**
     * Resources retrieval class
     */
    @Inject
    lateinit var resourceHandler: ResourceHandler
    /**
     * A class to show a Progress Dialog
     */
    @Inject
    lateinit var pchAppProgressDialog: PCHAppProgressDialog
    /**
     * The binding of this view.
     */
    val binding: ForgotPasswordViewBinding
    /**
     * The key of this view's component, persisted by Icepick.
     */
    @JvmField
    @field:State
    var componentKey: String? = null
    /**
     * The dialog that is dismissed when the user confirms the email check
     */
    lateinit var dialogRef: GenericDialog
    /**
     * The injector of this view.
     */
    private val daggerInjector: DaggerInjectorForViewGroup

    /**
     * Injects the dependencies of this view once it is attached, unless it is shown in edit mode.
     */
    override fun onAttachedToWindow() {
        // The superclass call runs first so the view is attached before the injector touches the
        // component.
        super.onAttachedToWindow()

        // Edit mode has no activity, so the context cannot be cast to ComponentExposer and nothing
        // gets injected.
        if (isInEditMode) return

        // The context must implement ComponentExposer, otherwise the cast throws a
        // ClassCastException on attach.
        context.let { context ->
            (context as ComponentExposer).getComponentKey().let { componentKey ->
                daggerInjector.attachView(
                    this,
                    componentKey
                )
            }
        }
    }

    /**
     * This is the opposite of [onAttachedToWindow].
     * It is important to finish what [onAttachedToWindow] executed
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Detaching pairs with the attach in onAttachedToWindow, so a view attached again gets a
        // fresh injection.
        daggerInjector.detachView()
    }

    /**
     * Called by the presenter after the forgot password request.
     * Shows the dialog that asks the user to check the email.
     * @param email the email that the password was reset for
     */
    override fun showResetEmailSent(email: String) {
        // The progress dialog shown before the request is dismissed first, so it never stays on
        // top of the result dialog.
        pchAppProgressDialog.dismiss()
        (context as MainActivityI).showValidateEmailDialogWithDefaults(
            type = ValidateEmailView.DialogType.CHECK,
            confirmClick = {
                dialogRef.dismissDialog()
            },
            resendClick = {
                pchAppProgressDialog.show()
                presenter.requestRecoverPassword(binding.formInputLayout.getText())
            },
            email = email
        )
    }

    /**
     * Shows an error dialog.
     * @param errorId the error message to show
     */
    override fun showErrorDialog(errorId: Int) {
        // Every presenter callback dismisses the progress dialog, because the request that showed
        // it has ended.
        pchAppProgressDialog.dismiss()
        viewError(resourceHandler, errorId).popup.show()
    }

    /**
     * Shows a dialog that offers the user an option for an error.
     * @param messageId      the message of the dialog
     * @param optionLabel    the option for the user
     * @param callback     what runs if the user decides to take the option
     */
    override fun showActionDialog(messageId: Int, optionLabel: String, callback: () -> Unit) {
        pchAppProgressDialog.dismiss()
        viewErrorWithOption(resourceHandler, messageId, optionLabel, callback).popup.show()
    }

    /**
     * Sending is started by the save button listener, so this hook has nothing to do here.
     */
    override fun onFormReady() {}

    /**
     * Connects this view to its Dagger component, its presenter and its component key.
     */
    inner class DaggerInjectorForViewGroup :
        BaseDaggerView<pch.apps.pchsweeps.mvp.view.ForgotPasswordView, ForgotPasswordView, ActivityViewInjectorComponent, ActivityInjectorComponent>() {
        /**
         * view and hostView are the same instance, held under both names for the overrides below.
         */
        private val view = this@ForgotPasswordView
        private val context = view.context
        private val hostView = this@ForgotPasswordView

        override fun getPresenter(): Presenter<pch.apps.pchsweeps.mvp.view.ForgotPasswordView> = view.presenter

        override fun getMvpView(): pch.apps.pchsweeps.mvp.view.ForgotPasswordView = hostView

        override fun getComponentKey(): String? = view.componentKey

        override fun setComponentKey(componentKey: String?) {
            view.componentKey = componentKey
        }

        override fun getContext(): Context = context

        override fun buildViewComponent(
            parentComponent: BaseComponent
        ): ActivityViewInjectorComponent =
            (parentComponent as ActivityInjectorComponent)
                .getActivityViewInjector()

        override fun injectComponent(component: ActivityViewInjectorComponent, hostView: ForgotPasswordView) {
            // The hostView argument is ignored; the outer view is injected, which is the same
            // object.
            component.injectForgotPasswordView(view)
        }
    }

    init {
        // Inflation happens before the injector is built and the listener is set, because both use
        // the binding.
        binding = ForgotPasswordViewBinding.inflate(LayoutInflater.from(context), this)

        daggerInjector = DaggerInjectorForViewGroup()

        /**
         * Sends the recover password request once the fields are valid
         */
        binding.button.setOnClickListener {
            // Nothing is sent and no progress dialog shows while any visible required field is
            // blank.
            if (validateFields()) {
                pchAppProgressDialog.show()
                presenter.requestRecoverPassword(binding.formInputLayout.getText())
            }
        }
    }
}
