/*
 * Forwards a generic dialog's completion to a ModalListener as onPasswordFlowFinished, only when
 * reset is true; cancel is ignored.
 */
package pch.apps.pchsweeps.ui.authentication

import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener

class ModalListenerAdapter(private val listener: SetPasswordDialog.ModalListener) : GenericDialogListener {

	override fun onCancel() {}

	override fun onComplete(reset: Boolean) {
		if (reset) {
			listener.onPasswordFlowFinished()
		}
	}
}
