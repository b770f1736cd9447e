package pch.apps.pchsweeps.utils

import android.view.View

/**
 * Progress dialog used by the application.
 */
interface PCHAppProgressDialog {

    // changes the displayed progress on progress bar
    fun setProgress(progress: Long)

    // loading starts
    fun show()

    // loading starts over the window that holds the view (a dialog's)
    fun show(over: View)

    // loading ends
    fun dismiss()

    fun disable()
    fun enable()

    // make it garbage
    fun destroy()
}
