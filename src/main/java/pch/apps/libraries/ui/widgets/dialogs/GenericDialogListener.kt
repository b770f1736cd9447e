/*
 * Events a GenericDialog reports: completion with a success flag, or cancellation.
 */
package pch.apps.libraries.ui.widgets.dialogs

interface GenericDialogListener {
    fun onComplete(success: Boolean)
    fun onCancel()
}
