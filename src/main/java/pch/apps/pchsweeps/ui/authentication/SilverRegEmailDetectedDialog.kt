/*
 * A GenericDialog that shows an email-detected view containing an email input. Completing the
 * dialog invokes externalDismissCallback whatever the success flag, while cancelling it does
 * nothing. In setupView, the dialog hides the header's do-not-sell control and hands the embedded
 * view a reference to this dialog.
 */
package pch.apps.pchsweeps.ui.authentication

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener
import pch.apps.pchsweeps.databinding.SilverRegEmailDetectedDialogBinding
import pch.apps.pchsweeps.ui.ktx.setText

class SilverRegEmailDetectedDialog(context: Context, val externalDismissCallback: () -> Unit) : GenericDialog(context,
    object : GenericDialogListener {
        override fun onCancel() {
            /* do nothing */
        }

        /**
         * The success flag is not checked, so both outcomes run the external callback.
         */
        override fun onComplete(success: Boolean) {
            externalDismissCallback.invoke()
        }
    }) {
    private val binding =
        SilverRegEmailDetectedDialogBinding.inflate(LayoutInflater.from(context))

    override fun getContentView(): View = binding.root
    override val widthRatio: Float = 0.95f
    override val heightRatio: Float = -1f

    override fun setupView(view: View) {
        binding.header.setDoNotSellVisible(false)
        val email = email

        binding.emailDetectedView.apply {
            // Gives the embedded view a handle on this dialog instance.
            dialogRef = this@SilverRegEmailDetectedDialog
            binding.emailInput.setText(email)
        }
    }

    private var email = ""
}
