/*
 * Dismisses whichever dialog sent the click; the which argument is ignored.
 */
package app.dialogs

import android.content.DialogInterface

/**
 * Basic dismiss DialogInterface.OnClickListener implementation.
 */
class DismissDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
