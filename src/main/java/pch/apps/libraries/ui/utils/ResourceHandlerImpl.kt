/*
 * Implements ResourceHandler over the application's resources, resolving names to ids at runtime
 * with getIdentifier in the app's package. A lookup that finds no id falls back: "" for strings, a
 * generic unexpected-error string for error codes, and 0 for color and drawable ids.
 */
package pch.apps.libraries.ui.utils

import android.app.Application
import android.content.res.Resources.NotFoundException
import pch.apps.libraries.ui.R
import pch.apps.pchsweeps.PCHApp
import timber.log.Timber

class ResourceHandlerImpl(context: PCHApp) : ResourceHandler {

    /**
     * Holds the application rather than a shorter-lived context, so lookups work for the app's
     * whole lifetime.
     */
    private val application: Application = context

    /**
     * The first param names the string resource and the rest fill its format arguments; returns ""
     * when the resource is missing.
     */
    override fun getString(vararg params: String): String {
        var label = ""

        val res = application.getResources()
        // firstOrNull keeps a call with no params from throwing.
        val resourceID = res.getIdentifier(params.firstOrNull().orEmpty(), "string", application.getPackageName())
        if (resourceID != 0) {
            try {
                label = if (params.size > 1) {
                    // The params after the first become the format arguments: ("points_label",
                    // "5") formats the "points_label" string with "5".
                    res.getString(resourceID, *params.copyOfRange(1, params.size))
                } else {
                    res.getString(resourceID)
                }
            } catch (e: NotFoundException) {
                Timber.e(e, "Error while retrieving label")
            }

        }
        return label
    }

    override fun getErrorMessage(code: Int) : String {

        val res = application.getResources()
        // The generic message is loaded first so it is returned when no error_<code> string
        // exists. For example, code 12 looks up "error_12".
        var errorMessage = res.getString(R.string.ui_error_unexpected)
        val resourceID = res.getIdentifier("error_$code", "string", application.getPackageName())
        if (resourceID != 0) {
            try {
                errorMessage = res.getString(resourceID)
            } catch (e: NotFoundException) {
                Timber.e(e, "Error while retrieving error message")
            }

        }
        return errorMessage
    }

    override fun getColorId(name: String): Int {
        return getIdentifier("color", name)
    }

    override fun getDrawableId(name: String): Int {
        return getIdentifier("drawable", name)
    }

    /**
     * Returns 0 when no resource of that type and name exists in the app package.
     */
    private fun getIdentifier(type: String, name: String): Int {
        return application.resources.getIdentifier(name, type, application.packageName)
    }
}
