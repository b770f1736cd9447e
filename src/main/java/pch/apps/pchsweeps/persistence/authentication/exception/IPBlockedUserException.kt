/*
 * Exception with no message or fields, recognised only by its type.
 */
package pch.apps.pchsweeps.persistence.authentication.exception

class IPBlockedUserException: Exception() {
}
