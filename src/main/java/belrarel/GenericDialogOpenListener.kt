/*
 * On a click, passes requestCodes to the optional listener. It then creates a GenericWebViewDialog
 * for webViewUrl in the header's context, stores it on headerView.webViewDialog and shows it.
 */
package belrarel

import android.view.View
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchsweeps.ui.HeaderView
import pch.apps.pchsweeps.ui.HeaderViewGenericDialogListener

class GenericDialogOpenListener(val listener: ((Any?) -> Unit)?, val requestCodes: Any?, val headerView: HeaderView, val webViewUrl: String) : View.OnClickListener {
    override fun onClick(v: View) {
        // This runs before the dialog opens, and is skipped when listener is null.
        listener?.invoke(requestCodes)
        // Open Dialog with URL
        headerView.webViewDialog = GenericWebViewDialog(
                headerView.context, webViewUrl,
                HeaderViewGenericDialogListener(headerView))
        headerView.webViewDialog!!.show()
    }
}
