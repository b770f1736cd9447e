/*
 * One helper turns a dp dimension string into pixels for the current display, and an extension
 * capitalizes the first letter of each space-separated word.
 */
package pch.apps.libraries.ui.utils.ktx

import android.content.Context
import android.util.TypedValue
import java.util.Locale

/**
 * The text from "dip" or "dp" onward is removed, and what is left is parsed as dp and turned into
 * pixels, so "12dp" gives 12 dp in pixels. Null or empty input gives 0, and any other unit, such
 * as "px", makes parseFloat throw.
 */
internal fun parseDimension(context: Context, dimenString: String?): Float {

    if (dimenString != null && dimenString.isNotEmpty()) {
        var dimen = dimenString
        if (dimen.contains("dip")) {
            dimen = dimen.split("dip".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        }
        if (dimen.contains("dp")) {
            dimen = dimen.split("dp".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        }
        val sizeFloat = java.lang.Float.parseFloat(dimen)
        val displayMetrics = context.resources.displayMetrics

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeFloat, displayMetrics)
    }
    return 0f
}

/**
 * The string is split on single spaces and joined back with single spaces, so runs of spaces
 * survive as empty words. A null receiver gives null.
 */
fun String?.toUpperCamelCase(): String? {
    if (this != null) {
        fun String.format(): String {
            val locale = Locale.getDefault()
            if (isNotEmpty()) {
                val originalFirst = first()
                if (originalFirst.isLowerCase()) {
                    return buildString {
                        // The titlecase form differs from the upper case only for a few digraph
                        // letters; otherwise a locale-aware upper case is used, which can turn one
                        // character into several.
                        val titleCaseFirstChar = originalFirst.titlecaseChar()
                        if (titleCaseFirstChar != originalFirst.uppercaseChar()) {
                            append(titleCaseFirstChar)
                        } else {
                            append(this@format.substring(0, 1).uppercase(locale))
                        }
                        append(this@format.substring(1))
                    }
                }
            }
            // An empty word, or one whose first character is not lower case, comes back unchanged.
            return this
        }
        return split(' ').joinToString(separator = " ") { it.format() }
    }
    return null
}
