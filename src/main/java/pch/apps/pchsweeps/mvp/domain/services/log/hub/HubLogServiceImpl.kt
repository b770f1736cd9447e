/*
 * Implements the hub logging interface by wrapping each request in a CompletableFromAction, so no
 * action runs until a caller subscribes to the returned Completable. Each method hands this
 * service itself to an action object, together with the call's own arguments. All methods except
 * logMissionWithToken also pass a trailing integer code. The three mission-bonus calls share one
 * action class and differ only in that code. The enum at the end exposes the event names through
 * EventTrackable.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.hub

import log.actions.DeferredLogAction
import log.actions.MissionLogAction
import com.applovin.exoplayer2.callbacks.t
import com.applovin.impl.mediation.debugger.ui.a.g
import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.LogServiceUtils
import pch.apps.pchsweeps.mvp.domain.services.log.hub.model.CardProperties
import pch.apps.pchsweeps.mvp.domain.services.log.model.EventTrackable
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchsweeps.persistence.promo.PromoDAO

class HubLogServiceImpl(
    analyticsManagerEngine: AnalyticsManagerEngine,
    myTrueTime: MyTrueTime,
    promoDAO: PromoDAO
) : BaseLogService(
    analyticsManagerEngine, myTrueTime, promoDAO
), HubLogService, LogServiceUtils {

    /**
     * DeferredLogAction receives the card properties, location, tracking token, promo data and the
     * code 0. logMissionWithToken reuses the same action class, passing a mission ID in place of
     * the card properties and no code.
     */
    override fun logCardEventWithToken(
        cardProperties: CardProperties,
        cbl: CentralBusinessLocationType,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): CompletableFromAction = CompletableFromAction(
        DeferredLogAction(
            this,
            cardProperties,
            cbl,
            trackingToken,
            promoOptionalData,
            0
        )
    )

    /**
     * The carousel type is passed as the enum value itself, together with the location and the
     * code 10.
     */
    override fun logCarouselType(
        carouselType: HubLogService.CarouselType,
        cbl: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction = CompletableFromAction(
        t(
            this,
            carouselType,
            cbl,
            10
        )
    )

    /**
     * The three mission-bonus methods differ only in the code handed to MissionLogAction: 0 for
     * start, 1 for complete and 2 for dismiss. Keep each code paired with its method when editing.
     */
    override fun logMissionBonusStart(
        globalMissionID: String,
        cbl: CentralBusinessLocationType
    ): CompletableFromAction = CompletableFromAction(
        MissionLogAction(
            this,
            globalMissionID,
            cbl,
            0
        )
    )

    override fun logMissionBonusComplete(
        globalMissionID: String,
        cbl: CentralBusinessLocationType
    ): CompletableFromAction = CompletableFromAction(
        MissionLogAction(
            this,
            globalMissionID,
            cbl,
            1
        )
    )

    override fun logMissionBonusDismiss(
        globalMissionID: String,
        cbl: CentralBusinessLocationType
    ): CompletableFromAction = CompletableFromAction(
        MissionLogAction(
            this,
            globalMissionID,
            cbl,
            2
        )
    )

    override fun logMissionWithToken(
        globalMissionID: String,
        cbl: CentralBusinessLocationType,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ) = CompletableFromAction(
        DeferredLogAction(
            this,
            globalMissionID,
            cbl,
            trackingToken,
            promoOptionalData
        )
    )

    /**
     * The argument order here puts the user type permission before the card properties, unlike
     * logCardEventWithToken. It ends with the code 6.
     */
    override fun logCardForUserType(
        cardProperties: CardProperties,
        cbl: CentralBusinessLocationType,
        userTypePermission: UserTypePermission
    ): CompletableFromAction = CompletableFromAction(
        g(
            this,
            userTypePermission,
            cardProperties,
            cbl,
            6
        )
    )

    /**
     * Each constant carries the exact string exposed as eventName through EventTrackable. Renaming
     * a constant leaves that value unchanged, but editing a string changes the name itself.
     */
    enum class EventTypes(override val eventName: String) : EventTrackable {
        HUB_DISPLAYED("Hub_Displayed"),
        CAROUSEL_CARD_START("Carousel_Card_Start"),
        CAROUSEL_CARD_START_DEEP_LINK("Carousel_Card_Start_Deep_Link"),
        CAROUSEL_CARD_COMPLETE("Carousel_Card_Complete"),
        MISSION_TRACKER_TAP("Mission_Tracker_Tap"),
        MISSION_BONUS_START("Mission_Bonus_Start"),
        MISSION_BONUS_DISMISS("Mission_Bonus_Dismiss"),
        MISSION_BONUS_COMPLETE("Mission_Bonus_Complete"),
        GAME_COMPLETE("Game_Complete");
    }
}
