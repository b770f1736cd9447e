/*
 * Gives event types, like the opt-in enum, a name string.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.model

interface EventTrackable {

    /**
     * event name
     */
    val eventName: String
}
