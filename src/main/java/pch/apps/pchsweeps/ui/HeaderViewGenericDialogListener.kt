/*
 * When a dialog completes, positive or not, this closes the header view's web dialog and drops its
 * reference; cancelling does nothing.
 */
package pch.apps.pchsweeps.ui

import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener

class HeaderViewGenericDialogListener(private val headerView: HeaderView) : GenericDialogListener {
  override fun onComplete(isPositive: Boolean) {
    with(headerView) {
      webViewDialog?.close()
      webViewDialog = null
    }
  }
  override fun onCancel() {
    // Ignore
  }
}
