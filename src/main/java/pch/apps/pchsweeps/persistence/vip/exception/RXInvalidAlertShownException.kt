/*
 * Unchecked exception type that can carry an optional message.
 */
package pch.apps.pchsweeps.persistence.vip.exception

class RXInvalidAlertShownException : RuntimeException {
    constructor() : super()
    constructor(message: String) : super(message)
}
