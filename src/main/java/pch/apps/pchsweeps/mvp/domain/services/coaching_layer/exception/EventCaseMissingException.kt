/*
 * Unchecked exception for a missing event case, with an optional message.
 */
package pch.apps.pchsweeps.mvp.domain.services.coaching_layer.exception

class EventCaseMissingException : RuntimeException {
    constructor() : super()
    constructor(message: String) : super(message)
}
