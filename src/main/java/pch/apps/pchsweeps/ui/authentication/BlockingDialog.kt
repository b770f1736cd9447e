package pch.apps.pchsweeps.ui.authentication

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener
import timber.log.Timber

/**
 * Shows a blocked user the message (the dialog's own text when null) in a [UserBlockedDialog].
 * OK opens url, where there is one, then runs onAction; closing the dialog runs onAction alone.
 */
fun Context.showBlockingDialog(url: String, message: String?, onAction: () -> Unit) {
    val context = this
    val dialog = UserBlockedDialog(context, message, {
        if (url.isNotEmpty()) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                Timber.e(e, "No activity opens %s", url)
            }
        }
        onAction()
    }, object : GenericDialogListener {
        override fun onComplete(success: Boolean) = onAction()
        override fun onCancel() = onAction()
    })
    dialog.show()
}
