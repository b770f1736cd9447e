/*
 * Adds the underline paint flag and keeps any flags already set.
 */
package pch.apps.pchsweeps.ui.ktx

import android.graphics.Paint
import android.widget.TextView

fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
