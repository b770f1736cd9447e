/*
 * Provides a default method, so implementers need not override it, that reports whether any
 * launcher activity on the device matches a given package or class name.
 */
package pch.apps.pchsweeps.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import timber.log.Timber

interface CheckAppInstalledUtil {
    /**
     * Returns true on the first launcher entry whose package name or activity class name equals
     * appID, ignoring case, so "X.Y" matches a package named x.y. Returns false for a null
     * activity, when nothing matches, or when the query throws.
     */
    fun isAppInstalled(activity: Activity?, appID: String): Boolean {
        if (activity != null) {
            try {
                val mainIntent = Intent(Intent.ACTION_MAIN, null)
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                // Only apps with a launcher entry appear, so an installed app without one reports
                // false. The platform's package visibility rules can also limit this list.
                val list: List<ResolveInfo> = activity.packageManager.queryIntentActivities(mainIntent, 0)
                if (list.isNotEmpty()) {
                    for (loop in list.indices) {
                        if (list[loop].activityInfo.packageName.equals(appID, ignoreCase = true)
                                || list[loop].activityInfo.name.equals(appID, ignoreCase = true)) {
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
                // The error is only logged; control falls through to return false.
                Timber.e(e, "Error occurred when checking if Offer Wall App was installed!")
            }
        }
        return false
    }
}
