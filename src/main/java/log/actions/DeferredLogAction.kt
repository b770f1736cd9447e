/*
 * Holds one logging call as an RxJava Action so it can run later. Each constructor stores its
 * arguments in untyped fields and records a type code, and run() switches on that code, casts the
 * fields back and either builds a parameter map for the hub or session log service or hands the
 * values to a session log method. The casts happen only in run(), so a type code paired with the
 * wrong objects fails there with a ClassCastException, not at construction. Types 2, 4 and 5 block
 * the calling thread until the returned Completable finishes.
 */
package log.actions

import io.reactivex.functions.Action
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.hub.model.CardProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.SdkProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.VisitEventProperties
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData

class DeferredLogAction : Action {
    val type: Int
    /**
     * The meaning of these four fields depends on the type code: properties, for example, is
     * CardProperties for type 0, a mission string for type 1 and a day enum for type 3.
     */
    val service: Any
    val properties: Any
    val location: Any
    val trackingToken: String
    val data: Any

    /**
     * The only constructor that can produce types 0, 3 or any code above 5. The caller picks the
     * code, and the stored objects must match what run() casts for it; type 0 needs CardProperties
     * as properties.
     */
    constructor(service: BaseLogService, properties: Any, location: BaseLogService.CentralBusinessLocationType, trackingToken: String, data: PromoOptionalData, type: Int) {
        this.type = type
        this.service = service
        this.properties = properties
        this.location = location
        this.trackingToken = trackingToken
        this.data = data
    }
    /**
     * Mind the order: run() passes the properties string to buildTrackingParams as the token and
     * sends the trackingToken field as MissionNumber.
     */
    constructor(service: HubLogServiceImpl, trackingToken: String, location: BaseLogService.CentralBusinessLocationType, properties: String, data: PromoOptionalData) {
        this.type = 1
        this.service = service
        this.trackingToken = trackingToken
        this.location = location
        this.properties = properties
        this.data = data
    }
    /**
     * Type 5 passes its two strings straight through to logCustomEvent.
     */
    constructor(service: SessionLogServiceImpl, trackingToken: String, properties: String, data: String, location: BaseLogService.CentralBusinessLocationType) {
        this.type = 5
        this.service = service
        this.trackingToken = trackingToken
        this.properties = properties
        this.data = data
        this.location = location
    }
    /**
     * Stored values are passed unchanged to logModal when run() takes branch 2.
     */
    constructor(service: SessionLogServiceImpl, properties: SessionLogService.ModalType, trackingToken: String, data: SessionLogService.ModalSource, location: BaseLogService.CentralBusinessLocationType) {
        this.type = 2
        this.service = service
        this.properties = properties
        this.trackingToken = trackingToken
        this.data = data
        this.location = location
    }
    /**
     * Stored values are passed unchanged to logGuestVisit when run() takes branch 4.
     */
    constructor(service: SessionLogServiceImpl, properties: VisitEventProperties, location: BaseLogService.CentralBusinessLocationType, data: SdkProperties, trackingToken: String) {
        this.type = 4
        this.service = service
        this.properties = properties
        this.location = location
        this.data = data
        this.trackingToken = trackingToken
    }

    /**
     * Branches that build params always put CBL from location.value, then merge tracking params.
     */
    override fun run() {
        when(type){
            0 -> {
                val service = this.service as HubLogServiceImpl
                val properties = this.properties as CardProperties
                val location = this.location as BaseLogService.CentralBusinessLocationType
                val promoData = this.data as PromoOptionalData

                val params = HashMap<String, Any?>()
                params["IndexNumber"] = properties.indexNumber
                params["MissionNumber"] = properties.globalMissionID
                params["Name"] = properties.name
                params["Type"] = properties.type
                params["CBL"] = location.value

                // The key is added only when redirectName is non-null, so otherwise it is absent
                // from the map.
                properties.redirectName?.let {
                    params.put("RedirectName", it)
                }

                // Merged after the fixed keys, so a same-named key returned by buildTrackingParams
                // replaces the earlier value.
                params.putAll(service.buildTrackingParams(trackingToken, promoData))

                service.logEventWithDefaults(HubLogServiceImpl.EventTypes.CAROUSEL_CARD_COMPLETE, params)
                // Adds 1.0 to the tracked counter for each completed card; the same params map
                // goes to both logged events.
                service.trackValue("CarouselCardsCompleted", 1.0)
                service.logEvent(HubLogServiceImpl.EventTypes.GAME_COMPLETE, params, false, false, true, true)

            }
            1 -> {
                val service = this.service as HubLogServiceImpl
                val location = this.location as BaseLogService.CentralBusinessLocationType
                // Shadows the field on purpose: the token for buildTrackingParams comes from
                // properties here.
                val trackingToken = this.properties as String
                val promoData = this.data as PromoOptionalData

                val params = HashMap<String, Any?>()
                // in this case the field holds the global mission id
                params["MissionNumber"] = this.trackingToken
                params["CBL"] = location.value

                params.putAll(service.buildTrackingParams(trackingToken, promoData))

                service.logEventWithDefaults(HubLogServiceImpl.EventTypes.MISSION_BONUS_COMPLETE, params)
                service.logEvent(HubLogServiceImpl.EventTypes.GAME_COMPLETE, params, false, false, true, true)
            }
            // blockingAwait waits for the Completable and rethrows its error, so a failed log call
            // makes run() throw.
            2 -> (service as SessionLogServiceImpl).logModal(properties as SessionLogService.ModalType,
                trackingToken, data as SessionLogService.ModalSource, location as BaseLogService.CentralBusinessLocationType).blockingAwait()
            3 -> {
                val service = this.service as SessionLogServiceImpl
                // Type 3 requires properties to hold a UserReactivationDay, which is logged as the
                // event itself.
                val day = this.properties as SessionLogService.UserReactivationDay
                val location = this.location as BaseLogService.CentralBusinessLocationType
                val promoData = this.data as PromoOptionalData

                val params = HashMap<String, Any?>()
                params["CBL"] = location.value

                params.putAll(service.buildTrackingParams(trackingToken, promoData))

                service.logEvent(day, params, false, false, true, true)
            }
            // Types 2, 4 and 5 delegate to the session log service, and the arguments are cast back to the
            // types their constructors took.
            4 -> (service as SessionLogServiceImpl).logGuestVisit(trackingToken, properties as VisitEventProperties,
                data as SdkProperties, location as BaseLogService.CentralBusinessLocationType).blockingAwait()
            5 -> (service as SessionLogServiceImpl).logCustomEvent(trackingToken, properties as String,
                data as String, location as BaseLogService.CentralBusinessLocationType).blockingAwait()
            else -> {
                // Reached by every code outside 0 to 5, for example 6 or -1, and then requires
                // properties to hold a UserReturnedDay.
                val service = this.service as SessionLogServiceImpl
                val day = this.properties as SessionLogService.UserReturnedDay
                val location = this.location as BaseLogService.CentralBusinessLocationType
                val promoData = this.data as PromoOptionalData

                val params = HashMap<String, Any?>()
                params["CBL"] = location.value

                params.putAll(service.buildTrackingParams(trackingToken, promoData))

                service.logEvent(day, params, false, false, true, true)
            }
        }
    }
}
