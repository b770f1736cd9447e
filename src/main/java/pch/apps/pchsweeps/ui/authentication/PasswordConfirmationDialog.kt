/*
 * Dialog that prefills the email in the first field and, when confirm is tapped, passes the text
 * of the second field to `onConfirm`.
 */
package pch.apps.pchsweeps.ui.authentication

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.pchsweeps.databinding.AuthPasswordConfirmationDialogBinding

class PasswordConfirmationDialog(
    context: Context,
    private val email: String,
    private val onConfirm: (password: String) -> Unit,
) : GenericDialog(context, null, 6) {

    /**
     * The width and height ratios size the dialog as fractions (98% and 95%).
     */
    override val widthRatio = 0.98f

    override val heightRatio = 0.95f

    override fun getContentView(): View = binding.root

    /**
     * `getContentView` returns this inflated root.
     */
    val binding = AuthPasswordConfirmationDialogBinding.inflate(LayoutInflater.from(context))

    override fun setupView(view: View) {
        binding.apply {
            firstInput.setText(email)
            confirmButton.setOnClickListener {
               // The password is passed as typed and is not checked; an empty field sends an empty
               // string.
               onConfirm(secondInput.text.toString())
            }
        }
    }
}
