/*
 * On dialog cancel, kind 0 cancels the JsResult held in target and any other kind clears focus on
 * a PchFormTextInputLayout target; a target of the wrong type for its kind makes the cast throw
 * ClassCastException.
 */
package app.lanmetro

import android.content.DialogInterface
import android.webkit.JsResult
import pch.apps.pchsweeps.ui.common.PchFormTextInputLayout

class WebDialogCancelListener(val target: Any, val kind: Int) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        when (kind) {
            0 -> {
                val result = (target as JsResult)
                result.cancel()
            }
            else -> {
                val generalInput = (target as PchFormTextInputLayout)
                generalInput.clearFocus()
            }
        }
    }
}
