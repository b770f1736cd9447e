package com.draratix.android.sdk.jsAlertDialog

import android.app.AlertDialog

/**
 * Used to display alerts from the JS layer
 */
class AlertDialogViewImpl : AlertDialogView {

    internal lateinit var presenter: AlertDialogPresenter
    /**
     * Null until a dialog is assigned from outside this class.
     */
    var dialog: AlertDialog? = null

    /**
     * Sets the presenter.
     * @param presenter the [AlertDialogPresenter] instance to set
     */
    override fun setPresenter(presenter: AlertDialogPresenter) {
        // Must be called before presenter is read, or the lateinit access throws.
        this.presenter = presenter
    }

}
