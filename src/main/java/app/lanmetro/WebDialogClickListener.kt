package app.lanmetro

import android.content.DialogInterface
import android.webkit.JsResult
import com.draratix.android.sdk.activity.DraraTixBaseViewController
import kotlinx.coroutines.launch

/**
 * The kind value decides the cast of target: 0 and 1 need a JsResult, anything else a
 * DraraTixBaseViewController, or the cast throws.
 */
class WebDialogClickListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val result = (target as JsResult)
                dialog.dismiss()
                // Dismissing first and then confirming means the page's confirm returns true only
                // after the dialog is gone.
                result.confirm()
            }
            1 -> {
                val result = (target as JsResult)
                dialog.dismiss()
                result.cancel()
            }
            else -> {
                val baseViewController = target as DraraTixBaseViewController
                // dismiss the clicked dialog only while the controller's dialog is still showing
                baseViewController.J?.apply {
                    if (isShowing) dialog.dismiss()
                }
                // v() runs in a coroutine on the controller whether or not the dialog was
                // dismissed.
                baseViewController.launch {
                    baseViewController.v()
                }

            }
        }
    }
}
