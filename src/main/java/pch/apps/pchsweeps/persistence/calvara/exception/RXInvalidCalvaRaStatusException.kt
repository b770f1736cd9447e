/*
 * Unchecked exception that can carry nothing, a wrapped cause, or a message.
 */
package pch.apps.pchsweeps.persistence.calvara.exception

class RXInvalidCalvaRaStatusException : RuntimeException {

    constructor() : super()

    constructor(ex: Exception) : super(ex)

    constructor(errorMessage: String) : super(errorMessage)

}
