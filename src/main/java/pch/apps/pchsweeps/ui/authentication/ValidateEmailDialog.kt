/*
 * Shows an email validation view in a dialog and passes its outcomes on to the caller's callbacks.
 * Completion through the dialog listener calls externalDismissCallback and then successCallback,
 * whatever the success flag is. Cancelling calls neither of them.
 */
package pch.apps.pchsweeps.ui.authentication

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.dispatch2.SwitchRunnable
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener
import pch.apps.pchsweeps.databinding.ValidateEmailDialogBinding

class ValidateEmailDialog(
        context: Context,
        val dialogType: ValidateEmailView.DialogType,
        private val externalDismissCallback: () -> Unit,
        private val successCallback: (() -> Unit)?,
        private val viewDoneCallback: (() -> Unit)?,
        private val resendLinkCallback: (() -> Unit)?,
) : GenericDialog(context, listener = object : GenericDialogListener {
    override fun onCancel() = Unit
    override fun onComplete(success: Boolean) {
        externalDismissCallback.invoke()
        successCallback?.invoke()
    }

}) {

    val binding = ValidateEmailDialogBinding.inflate(LayoutInflater.from(context))


    override val widthRatio: Float = 0.98f

    override val heightRatio: Float = -1f

    override fun getContentView(): View = binding.root

    var pendingEmail: String? = null
    var sentEmail: String? = null

    override fun setupView(view: View) {
        with(binding) {

            // When the view finishes, the dialog is dismissed first and the caller is notified
            // after.
            emailView.viewDoneCallback = {
                dismissDialog()
                viewDoneCallback?.invoke()
            }

            // Resend requests go straight to the caller. A null callback is passed through
            // unchanged.
            emailView.resendLinkCallback = resendLinkCallback

            // Once laid out, the view shows the dialog's type and its email (SwitchRunnable 13).
            emailView.post(SwitchRunnable(this@ValidateEmailDialog, 13))

        }
    }
}
