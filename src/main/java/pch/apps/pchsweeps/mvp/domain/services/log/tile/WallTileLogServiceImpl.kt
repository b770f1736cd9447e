/*
 * Turns wall-tile milestones into analytics events. Each public method wraps its logging in a
 * CompletableFromAction, so the work runs only on subscription, and again on every subscription.
 * Every event gets a property map from buildEventParams and is sent through the inherited
 * logEventWithDefaults. Start and tile-complete events also bump a counter through trackValue.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.tile

import io.reactivex.internal.operators.completable.CompletableFromAction

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.model.EventTrackable
import pch.apps.pchsweeps.mvp.domain.services.log.tile.model.WallTileEventProperties
import pch.apps.pchsweeps.persistence.promo.PromoDAO

class WallTileLogServiceImpl(analyticsManagerEngine: AnalyticsManagerEngine, myTrueTime: MyTrueTime, promoDAO: PromoDAO) :
    BaseLogService(analyticsManagerEngine, myTrueTime, promoDAO), WallTileLogService {

    /**
     * Each entry carries the eventName required by EventTrackable.
     */
    @Suppress("EnumEntryName")
    enum class EventTypes(override val eventName: String) : EventTrackable {
        WALL_TILE_START("Wall_Tile_Start"),
        WALL_TILE_COMPLETE("Wall_Tile_Complete"),
        WALL_FULL_COMPLETE("Wall_Full_Complete"),
    }


    override fun logStart(
        wallTileEventProperties: WallTileEventProperties,
        cbl: CentralBusinessLocationType,
        userTypePermission: UserTypePermission): CompletableFromAction {
        return CompletableFromAction {
            logEventWithDefaults(eventType = EventTypes.WALL_TILE_START, properties = wallTileEventProperties.buildEventParams(cbl))
            // Guests still get the start event, but only non-guest users add 1.0 to the
            // WallTilesStarted counter.
            if(userTypePermission != UserTypePermission.GUEST){
                trackValue("WallTilesStarted", 1.0)
            }
        }
    }

    override fun logTileComplete(wallTileEventProperties: WallTileEventProperties, cbl: CentralBusinessLocationType): CompletableFromAction {
        return CompletableFromAction {
            logEventWithDefaults(eventType = EventTypes.WALL_TILE_COMPLETE, properties = wallTileEventProperties.buildEventParams(cbl))
            // Unlike logStart, this counter is bumped for every user type.
            trackValue("WallTilesCompleted", 1.0)
        }
    }

    override fun logFullComplete(wallTileEventProperties: WallTileEventProperties, cbl: CentralBusinessLocationType): CompletableFromAction {
        return CompletableFromAction {
            // Full-wall completion records only the event, with no counter.
            logEventWithDefaults(eventType = EventTypes.WALL_FULL_COMPLETE, properties = wallTileEventProperties.buildEventParams(cbl))
        }
    }

    /**
     * Builds the property map: a readable Location label from screenName, the CBL value and the
     * content path. Tokens and Score are added only when non-null, so missing keys rather than
     * null values are sent.
     */
    private fun WallTileEventProperties.buildEventParams(cbl: CentralBusinessLocationType): HashMap<String,Any>{
        val eventParams = hashMapOf<String,Any>()
        // Matching is exact and case-sensitive. "SCLITE" shares "Scratch Wall" with "SC", while
        // "sc" or any unlisted code becomes "Undefined".
        eventParams["Location"] = when(screenName){
            "SC", "SCLITE" -> {
                "Scratch Wall"
            }
            "SBG" -> {
                "Games Wall"
            }
            "VIP" -> {
                "VIP Wall"
            }
            "VIP_ELITE" -> {
                "VIP Elite Wall"
            }
            "SWEEPS" -> {
                "Sweeps Wall"
            }
            "APPWALL" -> {
                "Bonus Entry Wall"
            }
            else -> {
                "Undefined"
            }
        }
        eventParams["CBL"] = cbl.value
        eventParams["Name"] = contentPath
        if(type != null) eventParams["Type"] = type
        if(tokens != null) eventParams["Tokens"] = tokens
        if(score != null) eventParams["Score"] = score
        return eventParams
    }
}
