/*
 * Intercepts the back key for a GenericDialog, letting its backPressHandler decide whether
 * appDialog is dismissed instead of the default back handling.
 */
package app.popups

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatDialog
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog

class GenericDialogKeyListener(val genericDialog: GenericDialog, val appDialog: AppCompatDialog) : DialogInterface.OnKeyListener{
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // back key is always consumed; the handler runs on anything but the key-down event
            if (event?.action != KeyEvent.ACTION_DOWN) {
                // A null handler or a false result leaves the dialog open; a null event also
                // counts as not key-down, so the handler runs for it.
                if (genericDialog.backPressHandler?.invoke() == true) {
                    appDialog.dismiss()
                }
            }
            return true
        }
        // Keys other than back return false, so the dialog's default handling still applies to
        // them.
        return false
    }
}
