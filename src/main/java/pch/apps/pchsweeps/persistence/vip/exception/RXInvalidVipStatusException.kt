/*
 * Unchecked exception built empty, from a message, or wrapping another exception as its cause.
 */
package pch.apps.pchsweeps.persistence.vip.exception

class RXInvalidVipStatusException : RuntimeException {
    constructor() : super()
    constructor(throwable: Exception) : super(throwable)
    constructor(message: String) : super(message)
}
