/*
 * Builds error popups from an error resource id. The resource handler turns the id into a message,
 * and a basic dialog is built to show it. The option variant also picks a header icon and adds a
 * labelled button with a callback. Both return the message and the dialog together.
 */
package pch.apps.pchsweeps.ui.ktx

import android.content.Context
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.BasicDialogFactory
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.utils.cons.ERRORS

internal object Error {
    fun create(context: Context, resourceHandler: ResourceHandler, errorResId: Int): ErrorWrapper {
        val message = resourceHandler.getErrorMessage(errorResId)
        return ErrorWrapper(
            message = message,
            popup = BasicDialogFactory.getBasicDialog(context, message)
        )
    }

    /**
     * Works like create, but the header icon depends on the error id. Only the network error value
     * gets the network icon; every other id gets the generic error icon. The label and callback
     * are passed to the dialog unchanged.
     */
    fun createWithOption(
        context: Context,
        resourceHandler: ResourceHandler,
        errorResId: Int,
        optionLabel: String,
        callback: () -> Unit
    ): ErrorWrapper {
        val message = resourceHandler.getErrorMessage(errorResId)
        // drawable resource ids of the dialog header icon
        val headerIcon = if (errorResId == ERRORS.NETWORK_ERROR.value) R.drawable.ic_popup_network_error else R.drawable.ic_popup_error
        return ErrorWrapper(
            message = message,
            popup = BasicDialogFactory.getBasicDialog(context, message, headerIcon, optionLabel, callback)
        )
    }
}
