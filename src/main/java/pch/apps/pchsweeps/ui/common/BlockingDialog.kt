package pch.apps.pchsweeps.ui.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric

/**
 * The blocked user's dialog: it shows [message] and cannot be cancelled or closed; its button
 * opens [url], the page a blocked user is sent to, and then runs [onAction].
 */
fun showBlockingDialog(context: Context, url: String, message: String?, onAction: () -> Unit): PopupGeneric =
    PopupGeneric(context, "", message ?: "", context.getString(android.R.string.ok)).apply {
        setCancelable(false)
        isCloseButtonHidden = true
        setListener {
            dismiss()
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            onAction()
        }
        show()
    }

/** The same dialog, called on the context that shows it. */
@JvmName("showBlockingDialogOn")
fun Context.showBlockingDialog(url: String, message: String?, onAction: () -> Unit): PopupGeneric =
    showBlockingDialog(this, url, message, onAction)
