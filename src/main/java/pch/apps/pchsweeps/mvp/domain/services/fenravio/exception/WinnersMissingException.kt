/*
 * Unchecked exception that carries neither a message nor a cause.
 */
package pch.apps.pchsweeps.mvp.domain.services.fenravio.exception

class WinnersMissingException : RuntimeException()
