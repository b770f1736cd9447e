/*
 * States a card tracker entry can take; MissionInfo exposes an array of these as cardStatuses.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel.model

enum class CardTrackerStatus {
    COMPLETED, UNCOMPLETED, READY_TO_BE_ANIMATED
}
