/*
 * Click handler with two actions picked by switch: 0 opens a date picker for a
 * required-information field, and any other value forwards a tile action to the dashboard
 * presenter. The picker starts on the date kept in h, which DateSetListener updates on each pick.
 * The chosen date reaches the given EditText through that listener, wrapped by
 * DraraTixRequiredInformationActivity.b.
 */
package app.ui.listeners2

import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import app.dashboard.listeners.DashboardCallbacks
import com.draratix.android.sdk.activity.DraraTixRequiredInformationActivity
import com.draratix.android.sdk.activity.d0
import com.draratix.android.sdk.api.data.o
import pch.apps.pchsweeps.ui.dashboard.DashboardFragment
import pch.apps.pchsweeps.ui.dashboard.binder.CompletableTileBinder
import pch.apps.pchsweeps.ui.dashboard.tile.CompletableTileHolder

class SwitchClickListener(val dashboardCallbacks: Any?, val listener: Any?, val ownerListener: Any?, val switch: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (switch) {
            0 -> clickBlock(dashboardCallbacks as DraraTixRequiredInformationActivity, listener as o, ownerListener as EditText)
            else -> showMessage(dashboardCallbacks as CompletableTileBinder, listener as String?, ownerListener as CompletableTileHolder?)
        }
    }

    private fun clickBlock(dashboardCallbacks: DraraTixRequiredInformationActivity, listener: o, ownerListener: EditText) {
        val dateSetListener =
            DateSetListener(dashboardCallbacks, ownerListener)
        val pickerListener = DraraTixRequiredInformationActivity.b(dateSetListener)
        val date = dashboardCallbacks.h
        // The dialog is kept in l so later code can reach it, and its title comes from the
        // requirement's a().
        dashboardCallbacks.l = DatePickerDialog(dashboardCallbacks, pickerListener, date.a, date.b, date.c).apply { setTitle(listener.a()) }

        // The dialog is shown only while the activity is not finishing, and the window attach
        // listener built from the same pickerListener is added afterwards.
        if (!dashboardCallbacks.isFinishing) {
            dashboardCallbacks.l!!.show()
        }
        val window = dashboardCallbacks.l!!.window!!

        window.decorView.viewTreeObserver.addOnWindowAttachListener(d0(pickerListener))
    }
    
    private fun showMessage(dashboardCallbacks: CompletableTileBinder, ownerListener: String?, listener: CompletableTileHolder?) {
        val actionListener = dashboardCallbacks.actionListener
        // Nothing happens without an actionListener; once one exists, the holder and the message
        // must both be non-null.
        if (actionListener != null) {
            // The position sent is the adapter position plus one, so the holder at 0 sends 1.
            val position = listener!!.adapterPosition + 1
            val fragment = (actionListener as DashboardCallbacks).fragment as DashboardFragment
            fragment.dashboardPresenter.onTileActionClick(position, ownerListener!!)
        }
    }
}
