package pch.apps.libraries.ui.widgets.dialogs

/**
 * The meaning of each choice value is decided by whoever implements this.
 */
interface GenericDlgCompleteListener {
    fun onResult(choice: Int)

    companion object {
        // Results the slot machine info popups report; both close in every listener, as Back (2) does.
        const val ACTION_CLOSE = 0
        const val ACTION_EXIT = 2
    }
}
