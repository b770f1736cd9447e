/*
 * Unchecked exception type, built with or without a message.
 */
package pch.apps.pchsweeps.persistence.tournament.exception

class RxDailyLeaderBoardMissingException : RuntimeException {
    constructor() : super()
    constructor(message: String) : super(message)
}
