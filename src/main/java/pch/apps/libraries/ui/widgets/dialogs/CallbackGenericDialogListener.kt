/*
 * Adapts optional lambdas to GenericDialogListener; a successful completion also runs the dialog's
 * completeCallback, after onResultCallback has seen the result.
 */
package pch.apps.libraries.ui.widgets.dialogs

internal class CallbackGenericDialogListener(
    private val onCancelCallback: (() -> Unit)? = null, private val onResultCallback: ((Boolean) -> Unit)? = null, private val dialog: GenericDialog
): GenericDialogListener {

    override fun onCancel() { onCancelCallback?.invoke() }

    override fun onComplete(success: Boolean) {
        onResultCallback?.invoke(success)
        if (success) dialog.completeCallback?.invoke()
    }

}
