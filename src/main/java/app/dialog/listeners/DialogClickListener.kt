/*
 * Handles a dialog button click in one of two ways, casting clickScope and param to the types each
 * branch needs. In both branches the dialog is dismissed before the button's action runs.
 */
package app.dialog.listeners

import android.content.DialogInterface
import com.draratix.android.sdk.jsAlertDialog.AlertDialogViewImpl
import com.draratix.android.sdk.utility.h
import java.io.Serializable

// clickType picks which dialog's button handler runs.
class DialogClickListener(
    val clickType: Int,
    val clickScope: Any,
    val param: Serializable
): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (clickType) {
            0 -> {
                val viewImpl = (clickScope as AlertDialogViewImpl)
                // For type 0, param must be the script name as a String, or this cast throws.
                val buttonName = param as String
                dialog.dismiss()
                viewImpl.presenter.runNamedScript(buttonName)
            }
            else -> {
                val h5Interface = clickScope as h
                // For any other type, param must be a no-argument function, and it is invoked only
                // after the dismiss calls.
                val buttonFunction = param as () -> Unit
                val dialogLocal = h5Interface.c
                if (dialogLocal != null && dialogLocal.isShowing) {
                    dialog.dismiss()
                }
                dialog.dismiss()
                buttonFunction.invoke()
            }
        }
    }
}
