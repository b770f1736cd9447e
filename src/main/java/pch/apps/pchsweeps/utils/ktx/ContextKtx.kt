package pch.apps.pchsweeps.utils.ktx

import android.content.Context

/**
 * Height in pixels of the system status bar, read from the framework's status_bar_height
 * dimension; 0 where the platform does not define it.
 */
fun Context.getStatusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}
