/*
 * Stand-in for the ad SDK's AlertDialogPresenter (its package holds no such file): what
 * AlertDialogPresenterImpl does for an ad's JavaScript alert dialog: run the script named by a
 * button, and pause and resume the ad while the dialog shows.
 */
package com.draratix.android.sdk.jsAlertDialog

interface AlertDialogPresenter {
    fun runNamedScript(name: String)

    fun pauseAd()

    fun resumeAd()
}
