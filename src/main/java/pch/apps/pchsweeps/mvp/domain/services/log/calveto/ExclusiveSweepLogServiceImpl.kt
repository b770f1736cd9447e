/*
 * Builds exclusive sweep logging on BaseLogService. Each method wraps a lambda in a
 * CompletableFromAction. When subscribed, the lambda first calls trackValue and then builds a
 * parameter map, which it sends through logEventWithDefaults under one of the two EventTypes
 * names. Both methods build the same map shape, and completion adds the user type.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.calveto

import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.model.EventTrackable
import pch.apps.pchsweeps.mvp.domain.services.log.model.PromoProperties
import pch.apps.pchsweeps.persistence.promo.PromoDAO

class ExclusiveSweepLogServiceImpl(analyticsManagerEngine: AnalyticsManagerEngine, myTrueTime: MyTrueTime,promoDAO: PromoDAO) : BaseLogService(analyticsManagerEngine, myTrueTime, promoDAO),
    ExclusiveSweepLogService {


    /**
     * eventName is the string this enum exposes through EventTrackable to logEventWithDefaults, so
     * renaming a constant keeps the logged string.
     */
    enum class EventTypes(override val eventName: String) : EventTrackable {
        CALVETO_START("Exclusive_Sweeps_Start"),
        CALVETO_COMPLETE("Exclusive_Sweeps_Complete"),

    }



    override fun logExclusiveSweepStart(contentPathName: String, promoProperties: PromoProperties, cbl : BaseLogService.CentralBusinessLocationType): CompletableFromAction = CompletableFromAction {


        trackValue("Exclusive Sweep", 1.0)

        // contentPathName goes under the "Draw Date" key and cbl under "CBL" through its value.
        // The map's Any value type accepts no nulls.
        val params = hashMapOf<String, Any>().apply {

            put("Draw Date", contentPathName)
            put("CBL", cbl.value)

        }

        logEventWithDefaults(EventTypes.CALVETO_START, params, true)

    }


    override fun logExclusiveSweepComplete(contentPathName: String, promoProperties: PromoProperties, cbl : BaseLogService.CentralBusinessLocationType, userTypePermission: UserTypePermission): CompletableFromAction = CompletableFromAction {


        // Completion bumps "Sweeps" while start bumps "Exclusive Sweep", so the two calls feed
        // different trackValue keys.
        trackValue("Sweeps", 1.0)

        val params = hashMapOf<String, Any>().apply {

            put("Draw Date", contentPathName)
            put("Usertype", userTypePermission.value)
            put("CBL", cbl.value)

        }

        logEventWithDefaults(EventTypes.CALVETO_COMPLETE, params, true)

    }



}
