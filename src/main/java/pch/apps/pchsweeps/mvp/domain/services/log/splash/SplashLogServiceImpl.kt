/*
 * Builds a parameter map for each splash loading or treasure-chest event and passes it to the
 * inherited logEvent. Each call is wrapped in a CompletableFromAction, so nothing is logged until
 * a caller subscribes. Every event carries the CBL value, and treasure events add the chest type
 * and, when given, the mission number. For mission chests, treasureStart also logs a
 * mission-completion event and a counter.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.splash

import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.LogServiceUtils
import pch.apps.pchsweeps.mvp.domain.services.log.splash.SplashLogService.ChestType
import pch.apps.pchsweeps.mvp.domain.services.log.model.EventTrackable
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchsweeps.persistence.promo.PromoDAO

class SplashLogServiceImpl(
    analyticsManagerEngine: AnalyticsManagerEngine,
    myTrueTime: MyTrueTime,
    promoDAO: PromoDAO
) : SplashLogService, BaseLogService(analyticsManagerEngine, myTrueTime, promoDAO), LogServiceUtils {

    /**
     * A new map is built on each subscription, so subscribing twice logs the event twice.
     */
    override fun loadingStart(cbl: CentralBusinessLocationType): CompletableFromAction = CompletableFromAction {
        val parameters = HashMap<String, Any>()
        parameters["CBL"] = cbl.value
        logEvent(EventTypes.LOADING_START, parameters)
    }

    override fun loadingComplete(cbl: CentralBusinessLocationType): CompletableFromAction = CompletableFromAction {
        val parameters = HashMap<String, Any>()
        parameters["CBL"] = cbl.value
        logEvent(EventTypes.LOADING_COMPLETE, parameters)
    }

    override fun treasureStart(chestType: ChestType, missionNumber: String?, cbl: CentralBusinessLocationType, trackingToken: String, promoOptionalData: PromoOptionalData): CompletableFromAction = CompletableFromAction {
        val parameters = HashMap<String, Any>()
        parameters["ChestType"] = chestType.chestType

        // When the mission number is null, the key is left out instead of being stored, because
        // the map holds non-null values only.
        if (missionNumber != null) {
            parameters["MissionNumber"] = missionNumber
        }

        parameters["CBL"] = cbl.value
        // The tracking entries are merged last, so any key they share with the entries above
        // replaces the earlier value.
        parameters.putAll(buildTrackingParams(trackingToken, promoOptionalData))

        logEvent(EventTypes.TREASURE_START, parameters)

        // For a mission chest, Mission_Complete is logged with the same map, tracking keys
        // included, after TreasureChest_Start is logged.
        if (chestType == ChestType.MISSION) {
            trackValue("MissionsFullCompleted", 1.0)
            logEvent(EventTypes.MISSION_COMPLETE, parameters, false, false, true, true)
        }
    }

    /**
     * Unlike treasureStart, this adds no tracking parameters and logs no mission event.
     */
    override fun treasureComplete(chestType: ChestType, missionNumber: String?, cbl: CentralBusinessLocationType): CompletableFromAction = CompletableFromAction {
        val parameters = HashMap<String, Any>()
        parameters["ChestType"] = chestType.chestType

        if (missionNumber != null) {
            parameters["MissionNumber"] = missionNumber
        }

        parameters["CBL"] = cbl.value

        logEvent(EventTypes.TREASURE_COMPLETE, parameters)
    }

    /**
     * eventName is the string under which each event is logged.
     */
    enum class EventTypes(override val eventName: String) : EventTrackable {
        LOADING_START("Loading_Start"),
        TREASURE_START("TreasureChest_Start"),
        TREASURE_COMPLETE("TreasureChest_Complete"),
        LOADING_COMPLETE("Loading_Complete"),
        MISSION_COMPLETE("Mission_Complete")
    }
}
