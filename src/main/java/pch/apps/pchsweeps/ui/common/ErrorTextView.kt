/*
 * Text view that hands link-click setup straight to the default implementation in HtmlTextUtils.
 */
package pch.apps.pchsweeps.ui.common

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.util.AttributeSet
import android.widget.TextView

class ErrorTextView(context: Context, attrs: AttributeSet?) :
    TextView(context, attrs), HtmlTextUtils {

    override fun makeLinkClickable(
        strBuilder: SpannableStringBuilder,
        urlSpan: URLSpan,
        start: Int,
        function: ((Int) -> Unit)?
    ) {
        // The super<HtmlTextUtils> qualifier selects the interface's default body for this
        // override.
        super<HtmlTextUtils>.makeLinkClickable(strBuilder, urlSpan, start, function)
    }
}
