package pch.apps.libraries.ui.widgets.dialogs

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A web view whose page fields take typing when it is shown inside a dialog: it reports itself
 * as a text editor, so the input method opens for it.
 */
class EditableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    override fun onCheckIsTextEditor(): Boolean = true
}
