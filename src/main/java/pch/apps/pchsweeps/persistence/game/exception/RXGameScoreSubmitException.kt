/*
 * Unchecked exception raised either empty or with a message string.
 */
package pch.apps.pchsweeps.persistence.game.exception

class RXGameScoreSubmitException : RuntimeException {

    constructor() : super()

    constructor(errorMessage: String = "Error trying to submit Skill Based Game score") : super(errorMessage)

}
