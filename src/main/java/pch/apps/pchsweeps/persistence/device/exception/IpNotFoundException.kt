/*
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
package pch.apps.pchsweeps.persistence.device.exception

class IpNotFoundException: RuntimeException() {
}
