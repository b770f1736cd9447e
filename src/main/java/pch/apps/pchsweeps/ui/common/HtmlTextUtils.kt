/*
 * Turns an HTML string into styled text whose links call back into app code instead of opening a
 * URL. buildClickableHtml parses the HTML and hands each URLSpan to makeLinkClickable, which puts
 * a ClickableSpan in its place.
 */
package pch.apps.pchsweeps.ui.common

import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

interface HtmlTextUtils {

    fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan, index: Int, callback: ((Int) -> Unit)?) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                callback?.invoke(index)
            }
        }
        // Reuses the old start, end and flags so the clickable area matches the link exactly; with
        // a null callback a click does nothing.
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    fun buildClickableHtml(html: String, function: ((Int) -> Unit)?): SpannableStringBuilder {
        val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
        val strBuilder = SpannableStringBuilder(text)
        val urls = strBuilder.getSpans(0, text.length, URLSpan::class.java)
        // idx is the link's place in the array getSpans returns, so with two links the callback
        // gets 0 or 1.
        urls.forEachIndexed { idx, item ->
            makeLinkClickable(strBuilder, item, idx, function)
        }
        return strBuilder
    }
}
