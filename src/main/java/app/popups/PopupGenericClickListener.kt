/*
 * Click handler for a PopupGeneric button that reports a result code to the popup's listener,
 * chosen by kind: 0 sends 1, 1 sends 3, 2 sends 4 and any other kind sends 2.
 */
package app.popups

import android.view.View
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric

class PopupGenericClickListener(val popup: PopupGeneric, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // without a listener the popup closes itself
                popup.listener?.run {
                    onResult(1)
                } ?: run {
                    popup.dismiss()
                }
            }
            // For kinds other than 0, a missing listener makes the click do nothing, and the popup
            // is not dismissed here.
            1 -> {
                popup.listener?.onResult(3)
            }
            2 -> {
                popup.listener?.onResult(4)
            }
            else -> {
                popup.listener?.onResult(2)
            }
        }
    }

}
