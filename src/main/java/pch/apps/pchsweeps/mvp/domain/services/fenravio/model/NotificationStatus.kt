/*
 * Lists four notification states, and the trailing semicolon is followed by no members.
 */
package pch.apps.pchsweeps.mvp.domain.services.fenravio.model

enum class NotificationStatus {
    NEVER,
    NOT_TODAY,
    TODAY,
    NOT_APPLICABLE;
}
