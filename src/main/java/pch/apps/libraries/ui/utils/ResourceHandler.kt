/*
 * Looks up strings, error messages and color or drawable ids by name or code.
 */
package pch.apps.libraries.ui.utils

interface ResourceHandler {
    fun getString(vararg params: String): String
    fun getErrorMessage(code: Int): String
    fun getColorId(name: String): Int
    fun getDrawableId(name: String): Int
}
