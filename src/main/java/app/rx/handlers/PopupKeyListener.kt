/*
 * Handles key presses on a generic popup: when Back is released, it hides the activity's progress
 * if an activity is present, navigates the presenter to index 3, dismisses the dialog and logs the
 * close.
 */
package app.rx.handlers

import android.content.DialogInterface
import android.view.KeyEvent
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.pchsweeps.controllers.PopupController
import pch.apps.pchsweeps.dagger.util.ControllerActivity
import pch.apps.pchsweeps.mvp.presenter.base.Presenter

/**
 * DialogInterface key listener
 */
class PopupKeyListener
(private val activity: ControllerActivity?,
 private val presenter: Presenter<*>,
 private val dialog: PopupGeneric,
 private val popupController: PopupController) : DialogInterface.OnKeyListener {

    override fun onKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {

        // Check for popup dismiss
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            // Check activity for null
            activity?.hideProgress()
            presenter.navigateToIndex(3)
            dialog.dismiss()
            // Log generic popup closed
            popupController.logGenericPopUpClosed(presenter)
        }
        // Returning true marks every key event as consumed, including the Back press's
        // ACTION_DOWN, so the dialog's default key handling never runs.
        return true
    }
}
