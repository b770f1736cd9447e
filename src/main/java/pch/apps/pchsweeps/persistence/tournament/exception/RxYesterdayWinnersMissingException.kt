/*
 * Unchecked exception built empty, from a message, or wrapping a causing exception.
 */
package pch.apps.pchsweeps.persistence.tournament.exception

class RxYesterdayWinnersMissingException : RuntimeException {
    constructor() : super()
    constructor(throwable: Exception) : super(throwable)
    constructor(message: String) : super(message)
}
