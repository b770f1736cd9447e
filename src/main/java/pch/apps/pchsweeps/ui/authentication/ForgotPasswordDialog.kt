/*
 * Shows a forgot-password form in a dialog, prefilled with the given email, and calls
 * externalDismissCallback when the dialog reports completion.
 */
package pch.apps.pchsweeps.ui.authentication

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener
import pch.apps.pchsweeps.databinding.ForgotPasswordDialogViewBinding
import pch.apps.pchsweeps.ui.ktx.setText

class ForgotPasswordDialog(context: Context,
                           val email: String,
                           private val externalDismissCallback: ()-> Unit) :
    GenericDialog(
        context,
        object : GenericDialogListener {
            /**
             * Cancelling skips externalDismissCallback. Only onComplete calls it, whatever its
             * flag.
             */
            override fun onCancel() = Unit
            override fun onComplete(dialog: Boolean) {
                externalDismissCallback()
            }
        },
        4
    ) {

    override val widthRatio = 0.98f
    override val heightRatio = 0.95f
    // Inflated with no parent and not attached. getContentView hands its root to the base dialog.
    private val binding =
        ForgotPasswordDialogViewBinding.inflate(LayoutInflater.from(context), null, false)

    override fun getContentView(): View = binding.root

    // Hides the header's do-not-sell element, gives the form a reference to this dialog and
    // prefills its input with email.
    override fun setupView(view: View) {
        binding.headerView.setDoNotSellVisible(false)
        binding.forgotPasswordView.apply {
            dialogRef = this@ForgotPasswordDialog
            binding.formInputLayout.setText(email)
        }
    }
}
