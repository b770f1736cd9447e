/*
 * Unchecked exception raised either empty or with a message string.
 */
package pch.apps.pchsweeps.persistence.game.exception

class RXGameInitException : RuntimeException {

    constructor() : super()

    constructor(errorMessage: String = "Error trying to init Skill Based Game") : super(errorMessage)

}
