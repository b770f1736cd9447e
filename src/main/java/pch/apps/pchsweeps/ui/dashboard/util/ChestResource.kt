/*
 * Maps a mission id to a drawable index: "a" and "b" (any case) give 8 and 9, and numeric ids give
 * the id minus one.
 */
package pch.apps.pchsweeps.ui.dashboard.util

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import java.util.Locale

fun TypedArray.getChestDrawable(missionId: String): Drawable? {
    return getDrawable(when(missionId.lowercase(Locale.ROOT)){
        "a" -> 8
        "b" -> 9
        else -> missionId.toInt().dec()
    })
}
