/*
 * An exception type that carries only a message, with no extra fields.
 */
package pch.apps.libraries.ui.utils.exception

class BitmapNotCreatedException(message: String) : Exception(message)
