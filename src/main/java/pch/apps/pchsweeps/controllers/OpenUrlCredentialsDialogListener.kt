/*
 * Navigates to index 3 whenever the dialog completes, whatever the completed flag says; cancelling
 * does nothing.
 */
package pch.apps.pchsweeps.controllers

import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener
import pch.apps.pchsweeps.mvp.presenter.base.Presenter

class OpenUrlCredentialsDialogListener(private val presenter: Presenter<*>) : GenericDialogListener {

    override fun onComplete(completed: Boolean) {
        presenter.navigateToIndex(3)
    }

    override fun onCancel() {
        // Do nothing.
    }
}
