/*
 * Shows an email-confirmation dialog in one of five DialogType states and serves as the MVP view
 * for ValidateEmailViewPresenter. The layout binding is inflated into this ConstraintLayout at
 * construction, but presenter, resource handler and progress dialog only exist once
 * onAttachedToWindow has run the inner injector. That injector takes a component key from the
 * hosting context and injects this view. showDialog hands the type and email to the presenter,
 * then restyles the icon, texts and accent colour for that type. Button clicks end in
 * viewDoneCallback, and detaching from the window detaches the injector.
 */
package pch.apps.pchsweeps.ui.authentication

import authentication.ValidateEmailClickListener
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import icepick.State
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.ConfirmEmailDialogBinding
import pch.apps.pchsweeps.mvp.presenter.authentication.ValidateEmailViewPresenter
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.ui.base.BaseDaggerView
import pch.apps.pchsweeps.ui.base.ComponentExposer
import pch.apps.pchsweeps.ui.ktx.viewError
import pch.apps.pchsweeps.ui.ktx.viewErrorWithOption
import pch.apps.pchsweeps.utils.PCHAppProgressDialog

class ValidateEmailView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), pch.apps.pchsweeps.mvp.view.authentication.ValidateEmailView {

    enum class DialogType {
        /**
         * State of the dialog when app launching first time
         */
        VERIFY,

        /**
         * State of the dialog when current user is different
         */
        CHECK,

        /**
         * State of the dialog when server responses email has been verified successfully
         */
        SUCCESSFUL,

        /**
         * State of the dialog when server response couldn't verify the email successfully
         */
        FAILED,

        /**
         * Shown with an alert icon and with the title text hidden.
         */
        SESSION_TIMEOUT
    }

    companion object{
        const val DEFAULT_STATE = 0b00000000
    }

    @JvmField
    @State
    var componentKey: String? = null

    /**
     * This field and the two below are set only by injection during onAttachedToWindow, so
     * showDialog, showErrorDialog or setLoading called before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ValidateEmailViewPresenter

    lateinit var mResourceHandler: ResourceHandler

    lateinit var pchAppProgressDialog: PCHAppProgressDialog

    /**
     * Invoked by the confirm button and by showResendSuccess; while null, those clicks do nothing.
     */
    var viewDoneCallback: (() -> Unit)? = null

    var resendLinkCallback: (() -> Unit)? = null

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view as
     * soon as it is constructed.
     */
    val binding: ConfirmEmailDialogBinding =
        ConfirmEmailDialogBinding.inflate(LayoutInflater.from(context), this, true)

    private val daggerInjector = DaggerInjectorForViewGroup()

    /**
     * A successful resend ends the dialog the same way the confirm button does.
     */
    override fun showResendSuccess() {
        viewDoneCallback?.invoke()
    }

    /**
     * Apply accent color, work on GradientDrawable only.

     * @param accentColorRes accent color resource
     */
    fun applyAccentColor(accentColorRes: Int) {
        val accentColor = ContextCompat.getColor(context, accentColorRes)
        binding.titleText.setTextColor(accentColor)
        binding.detailText.setTextColor(accentColor)
        binding.confirmButton.setTextColor(accentColor)
        // mutate plus newDrawable gives this button its own GradientDrawable, so the stroke change
        // does not alter other users of the resource; a null background or one that is not a
        // GradientDrawable throws here.
        val drawable = binding.confirmButton.background!!.mutate().constantState!!.newDrawable() as GradientDrawable
        // The stroke width is border_width truncated to whole pixels, e.g. 2.75px becomes 2.
        drawable.setStroke(context.resources.getDimension(R.dimen.border_width).toInt(), accentColor)
        binding.confirmButton.background = drawable
    }

    override fun showDialog(type: DialogType, email: String?) {
        with(binding) {
            header.setDoNotSellVisible(false)
            // Set before the branch so every type ends through viewDoneCallback; CHECK sets the
            // same handler again.
            confirmButton.setOnClickListener { viewDoneCallback?.invoke() }
            // The presenter is told the type and email before any view changes.
            presenter.setDialogInfo(type, email)
            // Each branch changes only the views it names, and nothing is reset, so other views
            // keep values from the layout or an earlier call.
            when (type) {
                DialogType.VERIFY -> emailIcon.setImageResource(R.drawable.ic_envelop)
                DialogType.CHECK -> {
                    emailIcon.setImageResource(R.drawable.ic_envelop_success)
                    confirmButton.setText(com.ironsource.sdk.mediation.R.string.ok)
                    detailText.setText(R.string.confirm_email_dialog_body)
                    messageText.setText(R.string.confirm_email_dialog_title)
                    cancelButton.apply {
                        visibility = View.VISIBLE
                        // OR adds the underline flag and keeps any paint flags already set.
                        paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        // The cancel click goes to ValidateEmailClickListener, which receives this
                        // view and 1.
                        setOnClickListener(ValidateEmailClickListener(this@ValidateEmailView, 1))
                    }
                    confirmButton.setOnClickListener { viewDoneCallback?.invoke() }
                }
                DialogType.SUCCESSFUL -> {
                    emailIcon.setImageResource(R.drawable.ic_envelop_open_green)
                    detailText.setText(R.string.email_confirmation_success)
                    messageText.setText(R.string.email_confirmation_success_msg)
                    // The button label stays as it is; only the accent colours change to green.
                    applyAccentColor(R.color.green)
                }
                DialogType.FAILED -> {
                    emailIcon.setImageResource(R.drawable.ic_envelop_fail)
                    confirmButton.setText(com.ironsource.sdk.mediation.R.string.ok)
                    detailText.setText(R.string.email_confirmation_fail)
                    messageText.setText(R.string.dialog_email_confirmation_fail)
                    applyAccentColor(R.color.error_text)
                }
                DialogType.SESSION_TIMEOUT -> {
                    emailIcon.setImageResource(R.drawable.ic_alert)
                    detailText.setText(R.string.session_timeout_txt)
                    titleText.visibility = View.GONE
                    messageText.setText(R.string.you_will_be_logged)
                    confirmButton.setText(com.ironsource.sdk.mediation.R.string.ok)
                    applyAccentColor(R.color.error_text)
                }
            }
        }
    }

    override fun showErrorDialog(stringResId: Int) {
        // The popup is built from the injected resource handler and shown at once.
        viewError(mResourceHandler, stringResId)
            .popup.show()
    }

    override fun setLoading(isLoading: Boolean) {
        // The dialog is shown while loading and dismissed otherwise.
        if (isLoading) pchAppProgressDialog.show() else pchAppProgressDialog.dismiss()
    }

    override fun showActionDialog(messageResId: Int, optionLabel: String, callback: () -> Unit) {
        viewErrorWithOption(mResourceHandler, messageResId, optionLabel, callback).popup.show()
    }

    /**
     * Shows the given email in the title text.
     * @param email -  email to show on dialog
     */
    fun setEmail(email: String) {
        binding.titleText.apply {
            text = email
            visibility = View.VISIBLE
        }
    }

    /**
     * Connects this layout to BaseDaggerView. It returns this view as the MVP view and the
     * injected presenter, and stores the component key in the outer componentKey field.
     */
    inner class DaggerInjectorForViewGroup : BaseDaggerView<pch.apps.pchsweeps.mvp.view.authentication.ValidateEmailView, ValidateEmailView, ActivityViewInjectorComponent, ActivityInjectorComponent>() {
        private val hostContext: Context = this@ValidateEmailView.context

        private val hostView: ValidateEmailView = this@ValidateEmailView

        override fun buildViewComponent(accessor: BaseComponent): ActivityViewInjectorComponent {
            // The accessor must be an ActivityInjectorComponent, otherwise the cast throws
            // ClassCastException.
            return (accessor as ActivityInjectorComponent).getActivityViewInjector()
        }

        override fun getComponentKey(): String? = this@ValidateEmailView.componentKey

        override fun setComponentKey(key: String?) {
            this@ValidateEmailView.componentKey = key
        }

        override fun getContext(): Context = hostContext

        override fun getMvpView(): pch.apps.pchsweeps.mvp.view.authentication.ValidateEmailView = hostView

        override fun getPresenter(): Presenter<pch.apps.pchsweeps.mvp.view.authentication.ValidateEmailView> = presenter

        override fun injectComponent(accessor: ActivityViewInjectorComponent, viewGroup: ValidateEmailView) {
            // Fills presenter, mResourceHandler and pchAppProgressDialog on the outer view.
            accessor.injectValidateEmailView(this@ValidateEmailView)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout editor preview. Otherwise the context must implement
        // ComponentExposer, or the cast throws.
        if (!isInEditMode) (context as ComponentExposer).getComponentKey().let {
            daggerInjector.attachView(this, it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the attachView call in onAttachedToWindow.
        daggerInjector.detachView()
    }
}
