/*
 * Provides stateless string helpers: joining and splitting, capitalizing, HTML to Spanned across
 * API levels, US-style number grouping, first-word truncation, byte-size labels, and %%key%%
 * placeholder substitution into a SpannableStringBuilder. truncateName relies on split and join
 * from the same object.
 */
package pch.apps.libraries.ui.utils

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import androidx.annotation.StringRes
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

object StringUtils {

    /*
    Joins the list of strings with a specific delimiter
     */
    fun join(separator: String, list: List<String>): String {
        val concatStr = StringBuilder()

        // Puts the separator only between items: ["a","b","c"] with ", " gives "a, b, c". An empty
        // list gives "".
        list.indices.forEach { i ->
            concatStr.append(list[i])
            if (i < list.size - 1) {
                concatStr.append(separator)
            }
        }

        return concatStr.toString()
    }

    fun capitalize(name: String?): String {
        if (name == null || name.isEmpty()) {
            return ""
        } else if (name.length <= 1) {
            return name.uppercase(Locale.getDefault())
        } else {
            // Only the first character changes: "aBC" becomes "ABC".
            return name.substring(0, 1).uppercase(Locale.getDefault()) + name.substring(1)
        }
    }

    public fun split(stringToSplit: String?, separator: String): ArrayList<String> {
        val tokenizedString = arrayListOf<String>()

        if (stringToSplit != null && stringToSplit.isNotEmpty()) {
            // The separator is read as a regex, so characters such as "." or "|" must be escaped.
            // Kotlin's split keeps trailing empty tokens. Null or empty input gives an empty list.
            tokenizedString.addAll(stringToSplit.split(separator.toRegex()))
        }

        return tokenizedString
    }

    fun fromHtml(source: String): Spanned {
        // Uses the two-argument form on API 24 and up, and the older single-argument form below
        // that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            return Html.fromHtml(source)
        }
    }

    fun formatNumber(number: Long): String {
            // Locale.US is fixed so grouping always uses commas, whatever the device locale:
            // 1234567 gives "1,234,567".
            return NumberFormat.getNumberInstance(Locale.US).format(number)
    }

    /*
        If the first word exceeds maxLength it is cut to fit, ending in "..." when addElipsesOnTrunc is set
     */
    fun truncateName(maxLength: Int, name: String, addElipsesOnTrunc: Boolean): String {
        var name = name

        if (!TextUtils.isEmpty(name)) {
            val firstNameArr = StringUtils.split(name, " ")
            // Only the first word is checked, and later words are kept. With maxLength 5 and
            // ellipses, "abcdefgh xy" becomes "abc... xy". maxLength must be at least 2 when
            // ellipses are added, or substring throws.
            if (firstNameArr.size > 1 && firstNameArr[0].length > maxLength) {
                if (addElipsesOnTrunc) {
                    firstNameArr[0] = firstNameArr[0].substring(0, maxLength - 2) + "..."

                } else {
                    firstNameArr[0] = firstNameArr[0].substring(0, maxLength)
                }
                name = StringUtils.join(" ", firstNameArr)
            } else if (firstNameArr.size == 1 && firstNameArr[0].length > maxLength) {
                if (addElipsesOnTrunc) {
                    name = name.substring(0, maxLength - 2) + "..."
                } else {
                    name = name.substring(0, maxLength)
                }
            }
        }

        return name
    }

    fun formatSize(size: Long): String {
        var size = size
        val strings = arrayOf("B", "KB", "MB", "GB")
        var index = 0
        // Integer division drops the remainder: 1536 gives "1KB" and 5242880 gives "5MB".
        while (size >= 1024) {
            index++
            size /= 1024
        }

        return size.toString() + strings[index]
    }

    fun getHtmlString(context: Context, @StringRes stringId: Int, vararg formatArgs: Any): Spanned {
        val res = context.resources
        // The format arguments are substituted before HTML parsing, so any markup inside them is
        // parsed too.
        val htmlString = res.getString(stringId, *formatArgs)
        return fromHtml(htmlString)
    }

    /* supported formats for placeholders for replacing :
    %%user.firstName%%
    %%firstName%%
    %%campaign.offerText%%
     */

    fun replacePlaceholders(text: String, vararg keyMaps: Map<String, String>): SpannableStringBuilder {

        val spannable = SpannableStringBuilder()
        // The non-greedy ".*?" makes "%%a%% and %%b%%" match two tokens rather than one.
        val pattern = java.util.regex.Pattern.compile("\\%%.*?\\%%")
        val matcher = pattern.matcher(text)
        val sbffr = StringBuffer()
        while (matcher.find()) {
            sbffr.setLength(0);
            val tokenToMatch = matcher.group()
            // strip the surrounding %% to get the key
            var key = tokenToMatch.substring(2, tokenToMatch.length - 2)
            var replacement: String? = ""
            for (map in keyMaps) {
                // remove any special characters in key before looking it up
                val strippedKey = key.replace("[^A-Za-z]+".toRegex(), "")
                replacement = map[strippedKey.lowercase()]
                // The first map with a non-null value wins. An empty value also stops the search,
                // and the token then falls back to its key.
                if (replacement != null) {
                    break
                }
            }
            // If none of the maps has the key then keep the key itself
            key = if (replacement.isNullOrEmpty()) key else (replacement as String?)!!
            // quoteReplacement makes any $ or \ in a value appear literally instead of being read
            // as a group reference.
            matcher.appendReplacement(sbffr, Matcher.quoteReplacement(key))
            // The buffer is cleared on each match, so every append adds only the text since the
            // previous match plus its replacement.
            spannable.append(sbffr)
        }
        sbffr.setLength(0);
        // appendTail adds the text after the last match; with no matches it adds the whole input.
        matcher.appendTail(sbffr)
        spannable.append(sbffr)

        return spannable
    }
}
