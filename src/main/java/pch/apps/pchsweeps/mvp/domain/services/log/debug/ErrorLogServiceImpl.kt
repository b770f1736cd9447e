/*
 * Logs errors by wrapping one analytics event in a Completable that does nothing until it is
 * subscribed. The description and the location type's value become the event's fields. The
 * inherited logEventWithDefaults then sends them under the Debug event name.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.debug

import io.reactivex.internal.operators.completable.CompletableFromAction

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.model.EventTrackable
import pch.apps.pchsweeps.persistence.promo.PromoDAO

class ErrorLogServiceImpl(
        analyticsManagerEngine: AnalyticsManagerEngine,
        myTrueTime: MyTrueTime,
        promoDAO: PromoDAO
) : BaseLogService(analyticsManagerEngine, myTrueTime, promoDAO), ErrorLogService {

    enum class EventTypes(override val eventName: String) : EventTrackable {
        DEBUG_ERROR("Debug")
    }

    /**
     * Each subscription runs sendErrorEvent again, so subscribing twice sends two events and never
     * subscribing sends none.
     */
    override fun logError(errorDescription: String, cbl: BaseLogService.CentralBusinessLocationType): CompletableFromAction {
        return CompletableFromAction { sendErrorEvent(this, errorDescription, cbl) }
    }

    companion object {
        /**
         * This is public and runs at once, so a caller can log an error directly without going
         * through a Completable.
         */
        fun sendErrorEvent(service: ErrorLogServiceImpl, errorDescription: String, cbl: BaseLogService.CentralBusinessLocationType) {
            var eventFields =  hashMapOf(
                Pair("ErrorDescription",  errorDescription),
                Pair("CBL", cbl.value)
            )
            service.logEventWithDefaults(EventTypes.DEBUG_ERROR, eventFields)
        }
    }
}
