/*
 * Turns daily cash taps and displays into analytics events, each wrapped in a Completable that
 * builds and sends its field map only when subscribed. Both paths start the map with the location
 * type's value under CBL and then add their own fields. They then pass the map to the inherited
 * logEventWithDefaults with the matching EventTypes entry. The date strings are logged unchanged,
 * with no parsing or checks.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.fenravio

import io.reactivex.internal.operators.completable.CompletableFromAction

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.model.DailyCashDates
import pch.apps.pchsweeps.mvp.domain.services.log.model.EventTrackable
import pch.apps.pchsweeps.persistence.promo.PromoDAO

class DailyCashLogServiceImpl(
        analyticsManagerEngine: AnalyticsManagerEngine,
        myTrueTime: MyTrueTime,
        promoDAO: PromoDAO
) : BaseLogService(analyticsManagerEngine, myTrueTime, promoDAO), DailyCashLogService {

    enum class EventTypes(override val eventName: String) : EventTrackable {
        FENRAVIO_DISPLAYED("DailyCash_Displayed"),
        FENRAVIO_UI_TAP("DailyCash_UI_Tap")
    }

    /**
     * Subscribing more than once sends the tap event once per subscription.
     */
    override fun logDailyCashTap(option: DailyCashLogService.TapOption, cbl: BaseLogService.CentralBusinessLocationType, details: DailyCashLogService.TapDetails?): CompletableFromAction {
        return CompletableFromAction { sendDailyCashTapEvent(this, cbl, option, details) }
    }

    override fun logDailyCashDisplayed(openMethod: DailyCashLogService.OpenMethod, cbl: BaseLogService.CentralBusinessLocationType, dailyCashDates: DailyCashDates): CompletableFromAction {
        return CompletableFromAction { sendDailyCashDisplayedEvent(this, cbl, openMethod, dailyCashDates) }
    }

    companion object {
        private fun sendDailyCashTapEvent(service: DailyCashLogServiceImpl, cbl: BaseLogService.CentralBusinessLocationType, option: DailyCashLogService.TapOption, details: DailyCashLogService.TapDetails?) {
            var eventFields =  hashMapOf(
                    Pair("CBL", cbl.value)
            )
            // The enum's display text is logged, not its constant name, so ENTER_NOW is recorded
            // as Enter Now.
            eventFields["Name"] = option.optionName
            // This field is added only when details is present. DISMISS with null details gives
            // just CBL and Name. ENTER_NOW with INVALID_DATES also adds Details set to Invalid
            // Dates.
            details?.let { eventFields["Details"] = it.detailName }
            service.logEventWithDefaults(EventTypes.FENRAVIO_UI_TAP, eventFields)
        }

        private fun sendDailyCashDisplayedEvent(service: DailyCashLogServiceImpl, cbl: BaseLogService.CentralBusinessLocationType, openMethod: DailyCashLogService.OpenMethod, dailyCashDates: DailyCashDates) {
            var eventFields =  hashMapOf(
                    Pair("CBL", cbl.value)
            )
            eventFields["OpenMethod"] = openMethod.methodName
            // The four contest dates are stored under keys that differ from the DailyCashDates
            // property names, so currentTime appears as ContestUserCurrentDate.
            eventFields["ContestStartDate"] = dailyCashDates.startDate
            eventFields["ContestReadOnlyDate"] = dailyCashDates.readOnlyStartDate
            eventFields["ContestEndDate"] = dailyCashDates.endDate
            eventFields["ContestUserCurrentDate"] = dailyCashDates.currentTime
            service.logEventWithDefaults(EventTypes.FENRAVIO_DISPLAYED, eventFields)
        }
    }
}
