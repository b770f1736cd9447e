package pch.apps.libraries.ui.widgets.dialogs

/**
 * The meaning of each choice value is decided by whoever implements this.
 */
interface GenericDlgCompleteListener {
    fun onResult(choice: Int)
}
