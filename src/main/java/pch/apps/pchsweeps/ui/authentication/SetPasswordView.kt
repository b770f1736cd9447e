/*
 * Form view for setting a password. The submit button checks the fields, shows a progress dialog
 * and sends the entries to SetPasswordPresenter. The presenter's results come back through the MVP
 * callbacks here, and each callback dismisses the progress dialog before it notifies the
 * ModalListener or shows an error popup. Dependencies are injected when the view attaches and
 * released when it detaches, so the dialog must set listener and addPasswordType before
 * attachment.
 */
package pch.apps.pchsweeps.ui.authentication

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import icepick.State
import javax.inject.Inject
import kotlin.Pair
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.SetPasswordViewBinding
import pch.apps.pchsweeps.mvp.presenter.SetPasswordPresenter
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.SetPasswordView as SetPasswordMvpView
import pch.apps.pchsweeps.ui.base.BaseDaggerView
import pch.apps.pchsweeps.ui.base.ComponentExposer
import pch.apps.pchsweeps.ui.common.PchFormTextInputLayout
import pch.apps.pchsweeps.ui.ktx.getText
import pch.apps.pchsweeps.ui.ktx.viewError
import pch.apps.pchsweeps.ui.ktx.viewErrorWithOption
import pch.apps.pchsweeps.utils.PCHAppProgressDialog
import pch.apps.pchsweeps.utils.cons.ERRORS

class SetPasswordView(
	context: Context,
	attrs: AttributeSet?
) : FormView(context, attrs),
	SetPasswordMvpView {

	@Inject
	lateinit var pchAppProgressDialog: PCHAppProgressDialog

	@JvmField
	@State
	var componentKey: String? = null

	@Inject
	lateinit var resourceHandler: ResourceHandler

	@Inject
	lateinit var presenter: SetPasswordPresenter

	/**
	 * SetPasswordDialog.setupView sets both of these; they must be assigned before attach, submit
	 * or any result callback, or the lateinit read throws.
	 */
	lateinit var listener: SetPasswordDialog.ModalListener
	lateinit var addPasswordType: SetPasswordDialog.Types

	/**
	 * Its halves go in as the last two arguments of submitPassword; when it is null, both go in as
	 * null.
	 */
	var textPair: Pair<String, String>? = null

	private val injector = DaggerInjectorForViewGroup()
	private val binding: SetPasswordViewBinding

	init {
		binding = SetPasswordViewBinding
				.inflate(
					LayoutInflater.from(context),
						this
				)

		binding.submitButton.setOnClickListener {
			// Only a passing validateFields shows the progress dialog and submits; a failed check
			// leaves the error on the field and sends nothing.
			if (validateFields()) {
				pchAppProgressDialog.show()
				presenter.submitPassword(addPasswordType, binding.passwordInput.getText(), binding.confirmPasswordInput.getText(), textPair?.first, textPair?.second)
			}
		}

	}

	override fun onFormReady() {}


	override fun setPasswordValid(valid: Boolean) {
		pchAppProgressDialog.dismiss()
		if (valid) {
			listener.onPasswordAdded(addPasswordType)
		} else {
			showErrorDialog(ERRORS.ADD_PASSWORD_ERROR.value)
		}
	}

	override fun showPasswordSaved() {
		pchAppProgressDialog.dismiss()
		listener.onPasswordAdded(addPasswordType)
	}

	override fun showPasswordError() {
		val message: String = context.getString(R.string.set_password_double_use_error)
		val action: String = context.getString(R.string.set_password_continue)
		val title = ""
		pchAppProgressDialog.dismiss()
		val dialog = PopupGeneric(
			context,
			title,
			message,
			action
		)
		dialog.setIconResource(R.drawable.ic_new_error)
		// Only item 2 shows the progress dialog again and asks the presenter to dismiss; every
		// item closes the popup.
		dialog.setListener { item ->
			if (item == 2) {
				pchAppProgressDialog.show()
				presenter.onDismiss()
			}
			dialog.dismiss()
		}
		dialog.isCloseButtonHidden = false
		dialog.show()
	}

	override fun hidePasswordDialog() {
		pchAppProgressDialog.dismiss()
		listener.onPasswordFlowFinished()
	}

	/**
	 * Adds a match check to the base validation. For "abc" and "abd", the confirm field gets an
	 * error and false is returned even if super passed; when the two entries match, the base
	 * result stands.
	 */
	override fun validateFields(): Boolean {
		var isValid = super.validateFields()
		val passwordText = binding.passwordInput.getText()
		val confirmPasswordInput: PchFormTextInputLayout = binding.confirmPasswordInput
		val confirmPasswordText = confirmPasswordInput.getText()
		if (passwordText != confirmPasswordText) {
			confirmPasswordInput.setError("Passwords don't match")
			isValid = false
		}
		return isValid
	}

	override fun showErrorDialog(errorCode: Int) {
		pchAppProgressDialog.dismiss()
		viewError(resourceHandler, errorCode).popup.show()
	}

	override fun showActionDialog(
		resourceId: Int,
		optionLabel: String,
		callback: () -> Unit
	) {
		pchAppProgressDialog.dismiss()
		viewErrorWithOption(
			resourceHandler,
			resourceId,
			optionLabel,
			callback
		).popup.show()
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		if (!isInEditMode) {
			// Injection happens here, so @Inject fields such as presenter are unavailable until
			// attach; the context must implement ComponentExposer or the cast throws.
			injector.attachView(this, (context as ComponentExposer).getComponentKey())
			presenter.onTypeSelected(addPasswordType)
		}
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		injector.detachView()
	}

	/**
	 * Lets BaseDaggerView reach this view's context, presenter and componentKey for attachView and
	 * detachView.
	 */
	private inner class DaggerInjectorForViewGroup :
		BaseDaggerView<SetPasswordMvpView, SetPasswordView, ActivityViewInjectorComponent, ActivityInjectorComponent>() {

		override fun getContext(): Context = this@SetPasswordView.context
		override fun getMvpView(): SetPasswordMvpView = this@SetPasswordView
		override fun getComponentKey(): String? = this@SetPasswordView.componentKey
		override fun getPresenter(): Presenter<SetPasswordMvpView> = this@SetPasswordView.presenter

		override fun buildViewComponent(parentComponent: BaseComponent): ActivityViewInjectorComponent {
			// The parent component must be an ActivityInjectorComponent, or this cast throws.
			return (parentComponent as ActivityInjectorComponent).getActivityViewInjector()
		}

		override fun injectComponent(component: ActivityViewInjectorComponent, view: SetPasswordView) {
			component.injectSetPasswordView(this@SetPasswordView)
		}

		override fun setComponentKey(viewComponentKey: String?) {
			this@SetPasswordView.componentKey = viewComponentKey
		}
	}

}
