/*
 * Runs once: on the machine view's first global layout it unregisters itself, then asks the custom
 * view to dismiss its progress dialog.
 */
package pch.apps.pchsweeps.ui.slot_machines

import android.view.ViewTreeObserver

class ReelsLayoutListener( private val view: SlotMachineCustomView ) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        with(view) {
            binding.machineView.viewTreeObserver.removeOnGlobalLayoutListener(this@ReelsLayoutListener)
            dismissProgressDialog()
        }
    }
}
