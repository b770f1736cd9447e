/*
 * A custom form view that collects the extra details a member needs to upgrade to full
 * registration, acting as the view its FullRegistrationPresenter drives. On attach it injects
 * itself through the inner Dagger helper, wires the submit button and calls initUpgrade; the
 * presenter then calls showUpgradeData to fill the spinners, reveal optional fields and set the
 * texts. Submitting checks the base fields and the spinners, sends FullRegFormData to the
 * presenter and, when no userPassword was handed in, opens a password dialog whose confirm calls
 * submitFormData. Field errors return through showSuggestions, which clears old errors and routes
 * each one by field code; address suggestions appear as links that fill the address inputs when
 * tapped. The plainEmail stored by showUpgradeData must exist before the password dialog can be
 * built, and that dialog is closed and dropped on detach.
 */
package pch.apps.pchsweeps.ui.authentication

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.textfield.TextInputEditText
import icepick.State
import javax.inject.Inject
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.BasicDialogFactory
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.AuthFullRegFormBinding
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.FieldCode
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.LiteAddress
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model.InitFullRegUpgradeData
import pch.apps.pchsweeps.mvp.model.authentication.FullRegFormData
import pch.apps.pchsweeps.mvp.presenter.authentication.FullRegistrationPresenter
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.authentication.FormError
import pch.apps.pchsweeps.mvp.view.authentication.FullRegistrationView
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.base.BaseDaggerView
import pch.apps.pchsweeps.ui.base.ComponentExposer
import pch.apps.pchsweeps.ui.common.MaterialDesignSpinner
import pch.apps.pchsweeps.ui.common.PchFormTextInputLayout
import pch.apps.pchsweeps.ui.ktx.viewError
import pch.apps.pchsweeps.ui.ktx.viewErrorWithOption
import pch.apps.pchsweeps.utils.PCHAppProgressDialog
import timber.log.Timber

class FullRegistrationFormView(
    context: Context
) : FormView(context), FullRegistrationView {

    @State
    @JvmField
    var componentKey: String? = null

    @Inject
    lateinit var resourceHandler: ResourceHandler

    @Inject
    lateinit var presenter: FullRegistrationPresenter

    /**
     * Attached in onAttachedToWindow and detached in onDetachedFromWindow; its attach is what
     * fills the lateinit presenter and resourceHandler.
     */
    private val daggerInjector: BaseDaggerView<FullRegistrationView, FullRegistrationFormView, ActivityViewInjectorComponent, ActivityInjectorComponent> = DaggerInjectorForViewGroup()

    /**
     * Set from outside this view; every use is null-safe, so with no dialog assigned, loading and
     * error handling simply skip it.
     */
    var pchAppProgressDialog: PCHAppProgressDialog? = null

    /**
     * With the two-argument inflate, the layout's views are added straight into this view, so
     * validateFields finds the spinners among this view's own children.
     */
    private val binding = AuthFullRegFormBinding.inflate(LayoutInflater.from(context), this)

    /**
     * One dialog shared by both opt-in links; it starts with an empty URL, and the link's click
     * handler sets the real URL just before showing it.
     */
    private val webViewDialog = GenericWebViewDialog(context, "", null)

    /**
     * Built lazily by showPasswordConfirmationDialog and set back to null on detach, so each
     * attach gets a fresh dialog.
     */
    private var passwordDialog: PasswordConfirmationDialog? = null

    /**
     * Filled by showUpgradeData; while it is null no password dialog can be created.
     */
    private var plainEmail: String? = null

    /**
     * Passed to presenter.initUpgrade on attach; when it is null, a valid submit also asks the
     * member to confirm their password.
     */
    var userPassword: String? = null

    /**
     * Both flags are read once: instantWin when showUpgradeData picks the title texts,
     * showAdPreferences on attach for the header, so they must be set before those calls.
     */
    var instantWin: Boolean = false
    var showAdPreferences = false

    /**
     * Each opt-in checkbox label ends in a privacy-policy link. LinkMovementMethod is needed for
     * the ClickableSpan in that label to receive taps at all.
     */
    init {
        clipChildren = false

        val termsPchText = context.getString(R.string.full_reg_form_opt_in_pch)
        val termsSearchAndWinText = context.getString(R.string.full_reg_form_opt_in_search)
        val pchSpannable = makePrivacyLinkText(termsPchText)
        val searchSpannable = makePrivacyLinkText(termsSearchAndWinText)

        binding.termsCheckBox.run {
            text = pchSpannable
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.newsletterCheckBox.run {
            text = searchSpannable
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun getMainActivity(): MainActivityI? = (context as MainActivityI?)

    /**
     * The message is ignored; the only effect is to bring the host's toolbar back, which
     * onFormReady and showNetworkError rely on.
     */
    override fun showError(error: String?) {
        getMainActivity()?.setToolbarVisible(visible = true)
    }

    /**
     * Every spinner is visited rather than stopping at the first failure, so all unchosen ones get
     * highlighted together. Example: base check true, spinners at positions 0 and 3 → the first is
     * highlighted, the second cleared, result false.
     */
    override fun validateFields(): Boolean {
        var isValid = super.validateFields()

        val spinnerItems = this.children.filterIsInstance<MaterialDesignSpinner>().toList()
        spinnerItems.forEach { spinner ->
            if (spinner.getSelectedPosition() == 0) {
                spinner.setHighlighted(true)
                isValid = false
            } else {
                spinner.setHighlighted(false)
            }
        }

        return isValid
    }

    /**
     * Records the "FullReg_Dismissed" event with the presenter, then restores the toolbar through
     * showError.
     */
    override fun onFormReady() {
        presenter.trackRegistrationEvent("FullReg_Dismissed")
        showError(null)
    }

    /**
     * The second spinner gets the title list and the first the states. Opt-ins and date of birth
     * are only ever made visible here, never hidden, so with a false flag they keep the layout's
     * visibility. Only the instant-win case replaces the title text; otherwise the layout's title
     * stays.
     */
    override fun showUpgradeData(initFullRegUpgradeData: InitFullRegUpgradeData) {
        plainEmail = initFullRegUpgradeData.plainEmail
        binding.secondSpinner.setup(initFullRegUpgradeData.titleList)
        binding.firstSpinner.setup(initFullRegUpgradeData.states)
        if (initFullRegUpgradeData.fullRegFormVersion.optIns) {
            binding.termsCheckBox.visibility = View.VISIBLE
            binding.termsCheckBox.contentDescription = initFullRegUpgradeData.optInPCH
            binding.newsletterCheckBox.visibility = View.VISIBLE
            binding.newsletterCheckBox.contentDescription = initFullRegUpgradeData.optInSearchAndWin
        }
        if (initFullRegUpgradeData.fullRegFormVersion.dob) {
            binding.fourthInputLayout.visibility = View.VISIBLE
        }

        if (instantWin) {
            binding.subtitleText.text = resources.getString(R.string.instant_win_fullreg_desc_1)
            binding.titleText.text =
                resources.getString(R.string.instant_win_fullreg_form_title, initFullRegUpgradeData.firstName)
        } else {
            binding.subtitleText.text =
                resources.getString(R.string.full_reg_auth_form_subtitle, initFullRegUpgradeData.firstName)
        }
        binding.footerText.text = "${initFullRegUpgradeData.firstName} ${initFullRegUpgradeData.lastName}"
    }

    /**
     * With autoFill, the message shows on the field and the first suggestion, if any, is written
     * into it. Otherwise the HTML is empty whenever addressSuggestions is null or empty, and the
     * plain message is shown instead.
     */
    fun checkAddressFieldError(
        error: FormError,
        pchFormTextInputLayout: PchFormTextInputLayout,
        fieldText: TextInputEditText
    ) {
        if (error.autoFill) {
            pchFormTextInputLayout.setNormalError(error.message)
            error.suggestions?.firstOrNull()?.let { fieldText.setText(it) }
        } else {
            // Suggested addresses are shown as links; picking one fills in the address fields
            val listError = buildSuggestionHtml(error.message, error.addressSuggestions)
            if (listError.isNotEmpty()) {
                // The index passed to the callback is the position of the clicked link, so it
                // matches the position in error.addressSuggestions. Only non-null parts of the chosen
                // address overwrite the fields; the state spinner is never set from a suggestion.
                pchFormTextInputLayout.setErrorWithLinks(listError) { index ->
                    val item = error.addressSuggestions?.get(index)
                    item?.address?.let { binding.firstInput.setText(it) }
                    item?.unitNumber?.let { binding.secondInput.setText(it) }
                    item?.city?.let { binding.thirdInput.setText(it) }
                    item?.zipCode?.let { binding.fifthInput.setText(it) }
                }
            } else {
                pchFormTextInputLayout.setNormalError(error.message)
            }
        }
    }

    /**
     * The lambda clears every progress indicator this view knows of (its own dialog, the password
     * dialog and the activity's progress) along with the blocking dialog.
     */
    override fun showFieldError(url: String, message: String?) {
        context.showBlockingDialog(url, message) {
            pchAppProgressDialog?.dismiss()
            passwordDialog?.dismissDialog()
            (context as MainActivityI).hideProgress()
        }
    }

    /**
     * Builds a popup for the error code with the resource handler and shows it at once.
     */
    override fun showErrorDialog(errorCode: Int) {
        viewError(resourceHandler, errorCode).popup.show()
    }

    fun makePrivacyLinkText(prefix: String): CharSequence {
        val miniString = context.getString(R.string.pch_privacy_policy_section)
        val privacySpannableString = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Cancels the pending click so a tap on the link does not also toggle the checkbox
                // that holds the text.
                widget.cancelPendingInputEvents()
                // The header's URL is read when the link is tapped, not when the text is built in
                // init, so it only has to be set before the first tap.
                val privacyPolicyUrl = binding.header.privacyPolicyUrl!!
                with(webViewDialog) {
                    url = privacyPolicyUrl
                    show()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.form_link)
                ds.isUnderlineText = true
            }
        }
        val spannableString = SpannableString(miniString).also {
            it.setSpan(privacySpannableString, 0, it.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        val template = prefix + " ^1"
        return TextUtils.expandTemplate(template, spannableString)
    }

    /**
     * enable() runs on every call, before the dialog is shown or dismissed.
     */
    override fun setLoading(isLoading: Boolean) {
        pchAppProgressDialog?.enable()
        if (isLoading) {
            pchAppProgressDialog?.show()
        } else {
            pchAppProgressDialog?.dismiss()
        }
    }

    override fun showActionDialog(
        errorCode: Int,
        optionLabel: String,
        callback: () -> Unit
    ) {
        // Same as showErrorDialog, but the popup carries an extra button labelled optionLabel that
        // runs callback.
        viewErrorWithOption(resourceHandler, errorCode, optionLabel, callback).popup.show()
    }

    override fun showPasswordError() {
        // Shows the wrong-credentials message on the password field. It does nothing when no
        // dialog exists.
        passwordDialog?.let {
            it.binding.inputLayout.error =
                it.context.resources.getString(R.string.incorrect_email_or_pw)
        }
    }

    override fun setButtonEnabled(enable: Boolean) {
        binding.submitButton.isEnabled = enable
    }

    /**
     * The form data goes to the presenter only when every field is valid; the spinners give the
     * codes of their selected items. Without a password handed on with the form (userPassword),
     * the member confirms theirs: the dialog's confirm submits the form.
     */
    private fun validateAndNavigateToFullRegistration() {
        if (validateFields()) {
            presenter.onFormDataEntered(
                FullRegFormData(
                    title = binding.secondSpinner.getSelectedItemCode(),
                    address1 = binding.firstInput.text.toString(),
                    address2 = binding.secondInput.text.toString(),
                    city = binding.thirdInput.text.toString(),
                    state = binding.firstSpinner.getSelectedItemCode(),
                    zipCode = binding.fifthInput.text.toString(),
                    dob = binding.fourthInput.text.toString()
                )
            )
            // If plainEmail is still null here, showPasswordConfirmationDialog cannot build a
            // dialog and nothing opens.
            if (userPassword == null) showPasswordConfirmationDialog(true)
        }
    }

    /** The upgrade went through (FullRegistrationAction): the dashboard reloads, the form is done and its dialog closes. */
    override fun showNetworkError() {
        getMainActivity()?.refreshDashboard()
        showError(null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Skipped in the layout editor's preview, where the host activity and injection do not
        // exist. The host context must implement ComponentExposer.
        if (!isInEditMode) {
            val componentKey = (context as ComponentExposer).getComponentKey()
            // Must come before the presenter calls below, because presenter is a lateinit field
            // filled by injection.
            daggerInjector.attachView(this, componentKey)
            binding.header.setDoNotSellVisible(showAdPreferences)
            binding.submitButton.setOnClickListener { validateAndNavigateToFullRegistration() }
            presenter.initUpgrade(userPassword)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The dialog is closed and dropped after detaching, so a later attach builds a new one
        // with whatever plainEmail holds then.
        daggerInjector.detachView()
        passwordDialog?.close()
        passwordDialog = null
    }

    override fun showPasswordConfirmationDialog(show: Boolean) {
        // Created only on the first call that finds plainEmail set; until then both showing and
        // dismissing do nothing.
        if (passwordDialog == null) {
            plainEmail?.let { email ->
                passwordDialog = PasswordConfirmationDialog(context, email) { pass ->
                    presenter.submitFormData(pass)
                }
            }
        }

        if (show) {
            passwordDialog?.show()
        } else {
            passwordDialog?.dismissDialog()
        }
    }

    override fun showSuggestions(errors: List<FormError>) {
        // Old field errors and the state message are cleared before the new list is applied.
        // Spinner highlights are not reset here; TITLE and STATE only ever turn them on.
        binding.firstInputLayout.clearError()
        binding.secondInputLayout.clearError()
        binding.thirdInputLayout.clearError()
        binding.fifthInputLayout.clearError()
        binding.fourthInputLayout.clearError()
        binding.errorText.run {
            text = ""
            visibility = View.GONE
        }
        for (error in errors) {
            when (error.fieldCode) {
                FieldCode.TITLE -> binding.secondSpinner.setHighlighted(true)
                FieldCode.ADDRESS_1 -> checkAddressFieldError(
                    error,
                    binding.firstInputLayout,
                    binding.firstInput
                )

                FieldCode.ADDRESS_2 -> checkAddressFieldError(
                    error,
                    binding.secondInputLayout,
                    binding.secondInput
                )

                FieldCode.CITY -> checkAddressFieldError(
                    error,
                    binding.thirdInputLayout,
                    binding.thirdInput
                )

                // A state error has no text field of its own, so its message and suggestion links
                // go into errorText below the form. Tapping a link fills the same four address
                // inputs as in checkAddressFieldError.
                FieldCode.STATE -> {
                    binding.errorText.apply {
                        visibility = View.VISIBLE
                        binding.firstSpinner.setHighlighted(true)
                        val listError =
                            buildSuggestionHtml(error.message, error.addressSuggestions)
                        if (listError.isNotEmpty()) {
                            visibility = View.VISIBLE
                            text = buildClickableHtml(listError) { index ->
                                val item = error.addressSuggestions?.get(index)
                                item?.address?.let { binding.firstInput.setText(it) }
                                item?.unitNumber?.let { binding.secondInput.setText(it) }
                                item?.city?.let { binding.thirdInput.setText(it) }
                                item?.zipCode?.let { binding.fifthInput.setText(it) }
                            }
                            setLinkTextColor(Color.BLUE)
                            // Lifts any line limit so every suggested address in the list shows in
                            // full.
                            maxLines = Int.MAX_VALUE
                            movementMethod = LinkMovementMethod.getInstance()
                        } else {
                            text = error.message
                        }
                    }
                }

                FieldCode.ZIP_CODE -> checkAddressFieldError(
                    error,
                    binding.fifthInputLayout,
                    binding.fifthInput
                )

                FieldCode.DOB -> binding.fourthInputLayout.setNormalError(error.message)
                else -> {
                    Timber.w("Error unsupported in this form. Field code: ${error.fieldCode} - Message: ${error.message}")
                    BasicDialogFactory.getBasicDialog(context, error.message).show()
                }
            }
        }
    }

    inner class DaggerInjectorForViewGroup : BaseDaggerView<FullRegistrationView, FullRegistrationFormView, ActivityViewInjectorComponent, ActivityInjectorComponent>() {

        private val context = this@FullRegistrationFormView.context
        private val view = this@FullRegistrationFormView

        /**
         * The view parameter is the same object as the outer view, which is what gets injected.
         */
        override fun injectComponent(component: ActivityViewInjectorComponent, view: FullRegistrationFormView) {
            component.injectFullRegistrationFormView(this@FullRegistrationFormView)
        }

        override fun getPresenter(): Presenter<FullRegistrationView> = this@FullRegistrationFormView.presenter

        override fun getMvpView(): FullRegistrationView = view

        override fun getContext(): Context = context

        override fun getComponentKey(): String? = this@FullRegistrationFormView.componentKey

        override fun setComponentKey(componentKey: String?) {
            this@FullRegistrationFormView.componentKey = componentKey
        }

        override fun buildViewComponent(parentComponent: BaseComponent): ActivityViewInjectorComponent {
            // The parent component is cast to ActivityInjectorComponent, so this view only works
            // under a parent component of that type.
            return (parentComponent as ActivityInjectorComponent).getActivityViewInjector()
        }
    }

    companion object {
        /**
         * Returns an empty string when the list is null or empty, which callers use as the test
         * for "no suggestions". Otherwise one intro paragraph comes first, then one link per
         * address in list order, so a link's index matches its place in the list. Example: address
         * "1 Main St", unit "Apt 2", city "Town", state "NY", zip "11111" → "<a href=''>1 Main St
         * Apt 2<br>Town, NY 11111</a>".
         */
        fun buildSuggestionHtml(caobsText: String, list: List<LiteAddress>?): String {
            return buildString {
                if (!list.isNullOrEmpty()) {
                    append("<p style='padding-top: 2px;'>$caobsText</p>")
                }
                list?.forEach {
                    append("<p><a href=''>${it.address} ${it.unitNumber}<br>${it.city}, ${it.state} ${it.zipCode}</a></p>")
                }
            }
        }

        const val DEFAULT_COUNT = 0
    }
}
