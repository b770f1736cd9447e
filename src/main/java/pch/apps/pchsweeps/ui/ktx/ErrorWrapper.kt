/*
 * Pairs an error message with the popup that was built to show it.
 */
package pch.apps.pchsweeps.ui.ktx

import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric

data class ErrorWrapper(val message: String, val popup: PopupGeneric)
