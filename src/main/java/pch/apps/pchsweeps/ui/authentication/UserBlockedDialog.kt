/*
 * Shows a notice that the user is blocked, with an optional message and a single OK button.
 */
package pch.apps.pchsweeps.ui.authentication

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener
import pch.apps.pchsweeps.databinding.InvalidUserDialogBinding

class UserBlockedDialog(
        context: Context,
        private val message: String?,
        private val onOk: () -> Unit,
        genericDialogListener: GenericDialogListener,
) : GenericDialog(
        context,
        genericDialogListener
) {

    private val binding = InvalidUserDialogBinding.inflate(LayoutInflater.from(context))

    override val widthRatio: Float = -1f
    override val heightRatio: Float = -1f

    override fun getContentView(): View = binding.root

    override fun setupView(view: View) {
        with(binding) {
            // onOk runs before dismissDialog is called, so the caller's action happens while the
            // dialog is still up.
            okButton.setOnClickListener({
                onOk.invoke()
                dismissDialog()
            })
            // A null or empty message leaves the text that the layout already holds.
            if (!message.isNullOrEmpty()) messageText.text = message
        }
    }
}
