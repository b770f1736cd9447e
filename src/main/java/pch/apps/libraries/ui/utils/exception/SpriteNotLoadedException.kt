/*
 * A plain exception type that holds just a message string.
 */
package pch.apps.libraries.ui.utils.exception

class SpriteNotLoadedException(message: String) : Exception(message)
