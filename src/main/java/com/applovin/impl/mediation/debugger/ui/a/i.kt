/*
 * Dialog show listener: kind 0 hands the dialog and target to a_2.d; any other kind calls the
 * GenericDialog listener's onCancel, if a listener is set.
 */
package com.applovin.impl.mediation.debugger.ui.a

import android.content.DialogInterface
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog

class i(val target: Any, val kind: Int): DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        when(kind){
            0 -> a_2.d(target as a_2, di)
            else -> (target as GenericDialog).listener?.onCancel()
        }
    }
}
