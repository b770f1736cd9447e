package pch.apps.pchsweeps.mvp.domain.services.coaching_layer

import rx.Single

interface CoachingLayerService {

    /**
     * @param caseKey is a unique key used to identify a particular case.
     */
    fun getEventCase(contentPath: String?): Single<EventCase>

    enum class EventCase {
        FIRST_TIME_EVENT,
        MISSION_ONE_CARD_COMPLETE_EVENT,
        MISSION_TWO_CARD_COMPLETE_EVENT,
        SUPER_PRIZE_TILE_EVENT_FIRST_CASE,
        SUPER_PRIZE_TILE_EVENT,
        // No coaching event: what a content path completion carries when no event case is found.
        NEUTRAL_CASE;

        companion object {
            fun neutralCase() = NEUTRAL_CASE
        }
    }

    /**
     * Clears whatever state the implementation keeps; the contract here does not say what that
     * state is.
     */
    fun clear()
}
