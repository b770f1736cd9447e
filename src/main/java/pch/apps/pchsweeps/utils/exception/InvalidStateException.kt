/*
 * Unchecked exception with a fixed message about failing to restore Action Helper state.
 */
package pch.apps.pchsweeps.utils.exception

class InvalidStateException : RuntimeException("Error trying to restore Action Helper state before app wall being destroyed.")
