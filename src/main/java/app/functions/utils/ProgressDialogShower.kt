/*
 * Shows the given progress dialog when run as a Runnable.
 */
package app.functions.utils

import pch.apps.pchsweeps.utils.PCHAppProgressDialogImpl

class ProgressDialogShower(val dialog: PCHAppProgressDialogImpl) : Runnable {
    override fun run() = dialog.show()
}
