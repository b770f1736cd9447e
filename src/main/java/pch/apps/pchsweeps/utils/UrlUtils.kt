/*
 * Builds and inspects URL strings for credential passing. appendCredentials either fills %%key%%
 * templates or appends key=value pairs, and filterCredentials picks the credentials to pass from a
 * dash-separated list, renaming some keys. getFileName extracts the last path segment.
 */
package pch.apps.pchsweeps.utils

import android.text.TextUtils
import java.util.regex.Pattern

object UrlUtils {
    private val startOrEndOfStringPattern = Pattern.compile("^[^?]*$")
    private val endsWithQuestionMarkPattern = Pattern.compile("^.*\\?$")
    private val endsWithParameterPattern = Pattern.compile("^.*\\?.*[^&]$")
    private val endsWithAndPattern = Pattern.compile("^.*\\?.*&$")
    private val pathSegmentPattern = Pattern.compile("^.*/([^?]*).*$")

    fun appendCredentials(
            url: String,
            replaceTemplates: Boolean?,
            credentials: HashMap<String, String>
    ): String {

        val iterator = credentials.entries.iterator()
        val builder = StringBuilder(url)
        // The "?" is added before either mode, so a template URL without a query also gains a
        // trailing "?".
        if (builder.indexOf("?") == -1) builder.append("?")

        // Template mode only substitutes placeholders: "a/p?id=%%uid%%" with uid=7 gives
        // "a/p?id=7", and keys with no placeholder are ignored.
        if (replaceTemplates == true) {
            var str = builder.toString()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                str = str.replace("%%" + entry.key + "%%", entry.value)
            }
            return str
        } else {
            // Every pair is prefixed with "&", so "a/p" with uid=7 gives "a/p?&uid=7"; the pair
            // order follows HashMap iteration.
            while (iterator.hasNext()) {
                val entry = iterator.next()
                builder.append("&")
                        .append(entry.key)
                        .append("=")
                        .append(entry.value)
            }

            return builder.toString()
        }


    }

    /**
     * A null required list yields an empty map.
     */
    fun filterCredentials(
            required: String?,
            allCredentials: HashMap<String, String>
    ): HashMap<String, String> {
        val credentialsMap = HashMap<String, String>()
        required?.apply {
            // For example, "afKey-jebKey" selects both keys, and they are stored as appsflyerId
            // and uid; the prefix checks ignore case.
            val requiredCredentials = required.split("-".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
            for (cred in requiredCredentials) {
                // Credentials that are absent or empty are skipped, and a later key renamed to the
                // same name overwrites an earlier one.
                if (!TextUtils.isEmpty(allCredentials[cred])) {
                    val value = allCredentials[cred]
                    var camel = cred
                    if (cred.startsWith("af", true)) {
                        camel = "appsflyerId"
                    } else if (cred.startsWith("jeb", true)) {
                        camel = "uid"
                    }
                    if (value != null) {
                        credentialsMap[camel] = value
                    }
                }
            }
        }
        return credentialsMap
    }

    /**
     * The last path segment of the URL, without its query: "https://a.b/img/prize.png?v=2" gives
     * "prize.png". A URL with no "/" is returned as it is.
     */
    fun getFileName(url: String): String {
        val matcher = pathSegmentPattern.matcher(url)
        return if (matcher.matches()) matcher.group(1) ?: "" else url
    }
}
