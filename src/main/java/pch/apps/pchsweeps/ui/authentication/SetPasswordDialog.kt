/*
 * Near full-screen dialog that hosts a SetPasswordView. It inflates its layout at construction,
 * then in setupView passes the caller-set password type, the optional text pair and the
 * ModalListener on to that view. A dialog completion with reset true reaches the listener through
 * ModalListenerAdapter, while the view calls the listener itself.
 */
package pch.apps.pchsweeps.ui.authentication

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import kotlin.Pair
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.pchsweeps.databinding.SetPasswordDialogBinding

class SetPasswordDialog(
	context: Context,
	private val modalListener: ModalListener
) : GenericDialog(
	context,
	ModalListenerAdapter(modalListener),
	4
) {

	override fun getContentView(): View = binding.root

	override val widthRatio: Float
		get() = 0.98f

	override val heightRatio: Float
		get() = 0.95f

	override fun isClosable(): Boolean = cancelable

	private val cancelable = false
	private val binding: SetPasswordDialogBinding

	lateinit var addPasswordType: Types
	var textPair: Pair<String, String>? = null

	init {
		binding = SetPasswordDialogBinding
				.inflate(
						LayoutInflater.from(context)
				)
	}

	override fun setupView(view: View) {
		binding.header.setDoNotSellVisible(false)

		// The caller must assign addPasswordType before setupView runs, or reading the lateinit
		// property throws; textPair may stay null.
		with(binding.setPasswordView) {
			addPasswordType = this@SetPasswordDialog.addPasswordType
			textPair = this@SetPasswordDialog.textPair
			listener = this@SetPasswordDialog.modalListener
		}
	}

	enum class Types {
		ADD_PASSWORD_FROM_SILVER,
		FORGOT_PASSWORD;

		companion object {
			private val values = values()
		}
	}

	interface ModalListener {
		fun onPasswordAdded(type: Types)
		fun onPasswordFlowFinished()
	}
}
