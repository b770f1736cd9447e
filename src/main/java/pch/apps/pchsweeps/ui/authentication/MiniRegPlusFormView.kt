/*
 * Runs a five-field registration form that hands its input to a MiniRegPlusPresenter and shows the
 * presenter's results through the MiniRegPlusView callbacks. The inner DaggerInjectorForViewGroup
 * injects the fields and binds the view to the presenter when the view is attached to a window,
 * and unbinds it when the view is detached. presenter.onViewReady is called only after that
 * binding. setMode changes which inputs are enabled and whether the fourth or fifth layout is
 * shown, and it stores the mode that validateFields later reads. Several callbacks cast the
 * context to MainActivityI, so the hosting activity must implement it.
 */
package pch.apps.pchsweeps.ui.authentication

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import icepick.State

import javax.inject.Inject

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.BasicDialogFactory
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.AuthMiniRegPlusFormBinding
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.FieldCode
import pch.apps.pchsweeps.mvp.presenter.authentication.MiniRegPlusPresenter
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.authentication.FormError
import pch.apps.pchsweeps.mvp.view.authentication.MiniRegPlusView
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.base.BaseDaggerView
import pch.apps.pchsweeps.ui.base.ComponentExposer
import pch.apps.pchsweeps.ui.ktx.getText
import pch.apps.pchsweeps.ui.ktx.setText
import pch.apps.pchsweeps.ui.ktx.viewError
import pch.apps.pchsweeps.ui.ktx.viewErrorWithOption
import pch.apps.pchsweeps.utils.PCHAppProgressDialog
import pch.apps.pchsweeps.utils.cons.ERRORS

class MiniRegPlusFormView : FormView, MiniRegPlusView {

    /**
     * icepick keeps this key across state saves, and the injector reads and writes it through
     * getComponentKey and setComponentKey.
     */
    @JvmField
    @State
    var componentKey: String? = null

    @Inject
    lateinit var presenter: MiniRegPlusPresenter

    @Inject
    lateinit var pchAppProgressDialog: PCHAppProgressDialog

    @Inject
    lateinit var resourceHandler: ResourceHandler

    /**
     * Read only by showProgress. When true, showProgress passes the fifth input's text to
     * showErrorMessage. When false, it shows the toolbar instead.
     */
    var firstStepOfTwo = false

    /**
     * Called by hideKeyboard with the third input's current text. While it is null, hideKeyboard
     * does nothing.
     */
    var signInRequiredObserver: ((email: String) -> Unit)? = null


    enum class MiniRegPlusFormMode {
        SIGN_UP, CONFIRM_EMAIL, REENTER_PASSWORD
    }

    /**
     * Changed only by setMode. validateFields reads it to decide whether the third and fourth
     * inputs must match.
     */
    private var mode = MiniRegPlusFormMode.SIGN_UP

    constructor(context: Context) : super(context)

    /**
     * This property is declared above the init block, and Kotlin runs initializers in declaration
     * order. Because of that, the binding already exists when init attaches the submit listener.
     */
    val binding = AuthMiniRegPlusFormBinding.inflate(LayoutInflater.from(context), this)


    /**
     * Sends the third input's text, which is the field that showFormError treats as the email
     * field, to showWebPage.
     */
    override fun finishScreen() {
        (context as MainActivityI).showWebPage(binding.thirdInputLayout.getText())
    }

    override fun showSuccess() {}

    /**
     * Calls showNoNetwork on the activity first, then shows the success dialog.
     */
    override fun showSignUpSuccess() {
        (context as MainActivityI).showNoNetwork()
        BasicDialogFactory.getBasicDialog(context, context.getString(R.string.sign_up_success)).show()
    }

    override fun showEmailError(emailAddress: String?) {
        (context as MainActivityI).showValidateEmailDialogWithDefaults(
            ValidateEmailView.DialogType.VERIFY,
            onError = { (context as MainActivityI).showNoNetwork() },
            email = emailAddress
        )
    }

    override fun validateFields(): Boolean {
        var isValid = super.validateFields()

        if (isValid) {
            when (mode) {
                MiniRegPlusFormMode.CONFIRM_EMAIL -> {
                    val match = binding.thirdInput.text.toString() == binding.fourthInput.text.toString()
                    binding.fourthInputLayout.setError(if (match) null else "Must match email field")
                    isValid = match
                }
                else -> {}
            }
        }

        return isValid
    }


    override fun onFormReady() {
        // Sends the same fixed event name every time the base form reports ready.
        presenter.trackRegistrationEvent("MiniRegPlus_Dismissed")
    }


    /**
     * Each known field code puts the message on its own layout. Any other code shows a general
     * error dialog and ignores error.message.
     */
    override fun showFormError(error: FormError) {
        when (error.fieldCode) {
            FieldCode.FIRST_NAME ->
                binding.firstInputLayout.setError(error.message)
            FieldCode.LAST_NAME ->
                binding.secondInputLayout.setError(error.message)
            FieldCode.EMAIL -> {
                val builder = StringBuilder()
                val suggestions = error.suggestions
                // The message paragraph is added only when there is at least one suggestion. For
                // two suggestions, the HTML is the message paragraph followed by two link
                // paragraphs.
                if (suggestions?.isNotEmpty() == true) builder.append("<p style='padding-top: 2px;'>" + error.message + "</p>")
                suggestions?.forEach {
                    builder.append("<p><a href=''>$it</a></p>")
                }

                val html = builder.toString()
                // If suggestions are null or empty, the HTML stays empty, so the plain message is
                // shown without links.
                if (html.isNotEmpty()) {
                    // Tapping a suggested address copies it into the email field
                    binding.thirdInputLayout.setErrorWithLinks(html) { position ->
                        suggestions?.get(position)?.let {
                            binding.thirdInput.setText(it)
                        }
                    }
                } else {
                    binding.thirdInputLayout.setNormalError(error.message)
                }
            }
            FieldCode.PASSWORD ->
                binding.fifthInputLayout.setError(error.message)
            else ->
                showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
        }
    }

    override fun showFieldError(url: String, errorKey: String?) {
        // When the blocking dialog finishes, the progress dialog is dismissed before the
        // activity's showNoNetwork runs.
        context.showBlockingDialog(url, errorKey) {
            pchAppProgressDialog.dismiss()
            (context as MainActivityI).showNoNetwork()
        }
    }

    override fun showErrorDialog(messageRes: Int) {
        viewError(resourceHandler, messageRes).popup.show()
    }

    override fun showMessageRes(resId: Int) {
        // The popup is made not cancelable and its close button is hidden.
        PopupGeneric(context, resourceHandler.getErrorMessage(resId)).apply {
            setIconResource(R.drawable.ic_popup_error)
            setCancelable(false)
            isCloseButtonHidden = true
        }.show()
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) pchAppProgressDialog.show() else pchAppProgressDialog.dismiss()
    }

    override fun showActionDialog(messageRes: Int, optionLabel: String, callback: () -> Unit) {
        viewErrorWithOption(
            resourceHandler,
            messageRes,
            optionLabel,
            callback
        ).popup.show()
    }


    override fun hideKeyboard() {
        // Passes the typed third input instead of acting on the keyboard.
        signInRequiredObserver?.invoke(binding.thirdInput.text.toString())
    }

    override fun showProgress() {
        with(context as MainActivityI) {
            if (firstStepOfTwo) {
                showErrorMessage(binding.fifthInput.text.toString())
            } else {
                setToolbarVisible(true)
            }
        }
    }

    //<editor-fold desc="Dagger">
    inner class DaggerInjectorForViewGroup :
        BaseDaggerView<MiniRegPlusView, MiniRegPlusFormView, ActivityViewInjectorComponent, ActivityInjectorComponent>() {

        /**
         * injectComponent injects this outer instance and does not use its view parameter.
         */
        private val formViewRef: MiniRegPlusFormView
                = this@MiniRegPlusFormView

        override fun injectComponent(
            component: ActivityViewInjectorComponent,
            view: MiniRegPlusFormView
        ) {
            component.injectMiniRegPlusFormView(formViewRef)
        }

        override fun getPresenter(): Presenter<MiniRegPlusView> =
            this@MiniRegPlusFormView.presenter

        override fun getMvpView(): MiniRegPlusView =
            this@MiniRegPlusFormView

        override fun getComponentKey(): String? =
            this@MiniRegPlusFormView.componentKey

        override fun setComponentKey(key: String?) {
            this@MiniRegPlusFormView.componentKey = key
        }

        /**
         * The parent component must be an ActivityInjectorComponent, or the cast throws
         * ClassCastException.
         */
        override fun buildViewComponent(
            parentComponent: BaseComponent
        ): ActivityViewInjectorComponent =
            (parentComponent as ActivityInjectorComponent).getActivityViewInjector()

        override fun getContext(): Context =
            this@MiniRegPlusFormView.context
    }

    private lateinit var daggerInjector: DaggerInjectorForViewGroup

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the layout editor, injection and presenter startup are skipped. At runtime the
        // context must implement ComponentExposer to supply the key.
        if (!isInEditMode) {
            daggerInjector.attachView(
                this,
                (context as ComponentExposer).getComponentKey()
            )
            presenter.onViewReady()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unbinds the view from the presenter each time it leaves the window. A later reattach
        // binds it again.
        daggerInjector.detachView()
    }
    //</editor-fold>

    init {
        // Created in init so it exists before the first onAttachedToWindow or onDetachedFromWindow
        // uses it.
        daggerInjector = DaggerInjectorForViewGroup()

        // All five field values are sent whatever the mode, including ones from fields that are
        // hidden or disabled, once the visible ones are valid.
        binding.submitButton.setOnClickListener {
            // Nothing is sent while a required field is blank or the confirmed email differs.
            if (validateFields()) presenter.onSubmitForm(
                binding.firstInput.text.toString(),
                binding.secondInput.text.toString(),
                binding.thirdInput.text.toString(),
                binding.fourthInput.text.toString(),
                binding.fifthInput.text.toString())
        }

        // Posting queues the focus request to run after the current work on the view's message
        // queue, not during construction.
        post {
            binding.firstInput.requestFocus()
        }
    }

    override fun setMode(mode: MiniRegPlusFormMode) {
        // The mode is stored before the inputs change, so the next validateFields call uses the
        // new mode.
        this.mode = mode
        when (mode) {
            MiniRegPlusFormMode.SIGN_UP -> {
                binding.firstInput.isEnabled = true
                binding.secondInput.isEnabled = true
                binding.thirdInput.isEnabled = true
                binding.fifthInput.isEnabled = true

                binding.fifthInputLayout.setVisibility(View.VISIBLE)
                binding.fourthInputLayout.setVisibility(View.GONE)
            }
            MiniRegPlusFormMode.CONFIRM_EMAIL -> {
                binding.firstInput.isEnabled = false
                binding.secondInput.isEnabled = false
                binding.thirdInput.isEnabled = true
                binding.fourthInput.isEnabled = true

                binding.fifthInputLayout.setVisibility(View.GONE)
                binding.fourthInputLayout.setVisibility(View.VISIBLE)
                // In this mode the fourth layout shows a preset error as soon as it appears,
                // before the user types anything.
                binding.fourthInputLayout.setError(context.getString(R.string.mini_reg_confirm_email_error))
                binding.titleText.text = resources.getString(R.string.mini_reg_confirm_email_title)
                binding.subtitleText.text = resources.getString(R.string.mini_reg_confirm_email_subtitle)
            }
            MiniRegPlusFormMode.REENTER_PASSWORD -> {
                binding.firstInput.isEnabled = false
                binding.secondInput.isEnabled = false
                binding.thirdInput.isEnabled = false
                binding.fourthInput.isEnabled = false

                binding.fourthInputLayout.setVisibility(View.GONE)
                binding.fifthInputLayout.setVisibility(View.VISIBLE)
                binding.fifthInputLayout.setError(context.getString(R.string.mini_reg_password_error))
                // Clears the password text so it must be typed again, while every other input is
                // disabled.
                binding.fifthInputLayout.setText("")
                binding.titleText.text = resources.getString(R.string.mini_reg_reenter_password_title)
                binding.subtitleText.text = resources.getString(R.string.mini_reg_reenter_password_subtitle)
            }
        }
    }

}
