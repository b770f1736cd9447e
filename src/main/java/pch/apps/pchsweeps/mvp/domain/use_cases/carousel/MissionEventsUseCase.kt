/*
 * Declares sending a typed card event with its card properties, returned as a Completable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.carousel

import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.hub.model.CardProperties
import rx.Completable

interface MissionEventsUseCase: CBLUtil {
    /**
     * Emits no value, only completion or an error.
     */
    fun sendCardEvent(eventType: HubLogServiceImpl.EventTypes, cardProperties: CardProperties): Completable
}
