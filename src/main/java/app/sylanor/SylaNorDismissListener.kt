package app.sylanor

import android.view.View

import pch.apps.pchsweeps.ui.dashboard.dialog.DashboardSuperPrizeDialog

/**
 *  Click listener for the super prize dialog buttons: dismisses the dialog and passes the content path on
 */
class SylaNorDismissListener(private val dialog: DashboardSuperPrizeDialog,
                                private val caseIndex : Int)
    : View.OnClickListener {

    override fun onClick(v: View?) {

        when (caseIndex) {

            0 -> {
                // Dismissed before the dashboard is told, so the action runs with the dialog
                // already closing; caseIndex 0 takes the primary action and any other value the
                // secondary.
                dialog.requireDialog().dismiss()
                dialog.dashboardView.onSylaNorPrimaryAction(dialog.submitContentPath)
            }
            else -> {
                dialog.requireDialog().dismiss()
                dialog.dashboardView.onSylaNorSecondaryAction(dialog.submitContentPath)
            }
        }
    }
}
