/*
 * Stand-in for the ad SDK's AlertDialogView (its package holds no such file): the view of an ad's
 * JavaScript alert dialog (AlertDialogViewImpl), told of its presenter.
 */
package com.draratix.android.sdk.jsAlertDialog

interface AlertDialogView {
    fun setPresenter(presenter: AlertDialogPresenter)
}
