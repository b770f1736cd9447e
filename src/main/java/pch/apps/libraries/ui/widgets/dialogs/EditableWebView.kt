package pch.apps.libraries.ui.widgets.dialogs

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A web view whose fields can be typed into inside a dialog: it reports itself as a text editor,
 * so the soft keyboard opens when one of its inputs takes focus.
 */
class EditableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun onCheckIsTextEditor(): Boolean = true
}
