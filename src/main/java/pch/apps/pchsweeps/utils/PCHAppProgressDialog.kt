package pch.apps.pchsweeps.utils

/**
 * Progress dialog used by the application.
 */
interface PCHAppProgressDialog {

    // changes the displayed progress on progress bar
    fun setProgress(progress: Long)

    // loading starts
    fun show()

    // loading ends
    fun dismiss()

    fun disable()
    fun enable()

    // make it garbage
    fun destroy()
}
