/*
 * Runs the cleanup that belongs to the owner a dialog was shown from. dismissType decides how
 * dialogScope is cast and what happens: clear an alert view's dialog and resume its ad, report a
 * generic dialog's pending value, close an activity with or without a result, or tear down a slot
 * machine's win dialog. The dialog argument itself is not read.
 */
package app.dialog.listeners

import android.content.DialogInterface
import com.draratix.android.sdk.jsAlertDialog.AlertDialogViewImpl
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.pchsweeps.ui.ProcessingAnimationActivity
import pch.apps.pchsweeps.ui.dev_tools.SlotsWinActivity
import pch.apps.pchsweeps.ui.slot_machines.SlotMachineCustomView

// dismissType picks which owner's dismiss handler runs.
class DialogDismissListener(
    val dialogScope: Any,
    val dismissType: Int
): DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (dismissType) {
            0 -> {
                val viewImpl = (dialogScope as AlertDialogViewImpl)
                // Clearing the dialog before resuming the ad keeps the owner from holding a dialog that is
                // already gone.
                viewImpl.dialog = null
                viewImpl.presenter.resumeAd()
            }
            1 -> {
                val genericDialog = dialogScope as GenericDialog
                // With no listener set nothing runs, so the pending value is not delivered.
                genericDialog.listener?.onComplete(genericDialog.pending)
            }
            2 -> {
                val dialogScopeLocal = dialogScope as ProcessingAnimationActivity
                // The result code is set before finish so the calling activity receives it.
                dialogScopeLocal.setResult(13)
                dialogScopeLocal.finish()
            }
            3 -> {
                val dialogScopeLocal = dialogScope as SlotsWinActivity
                dialogScopeLocal.finish()
            }
            else -> {
                val dialogScopeLocal = dialogScope as SlotMachineCustomView
                // The win dialog is removed from the lifecycle views while the field still holds
                // it, and only then cleared.
                dialogScopeLocal.removeLifeCycleView(dialogScopeLocal.winAnimationDialog)
                dialogScopeLocal.winAnimationDialog = null
                val slotMachineView = dialogScopeLocal.binding.machineView
                val payLinesAnimation = slotMachineView.payLinesAnimation
                // Pay lines stop only if an animation exists.
                if (payLinesAnimation != null) {
                    payLinesAnimation.stop()
                }
            }
        }
    }
}
