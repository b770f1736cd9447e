package pch.apps.pchsweeps.mvp.domain.services.log.hub

import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.hub.model.CardProperties
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData

/**
 * Interface to log events to Analytics for the hub
 */
interface HubLogService {

    /**
     * The types of carousels that may exist
     */
    enum class CarouselType(private val type: String) {
        /**
         * The string passed here is what getCarouselType() returns, so renaming the constant does
         * not change the logged value.
         */
        FULL_REG("FullReg"),
        MINI_REG_PLUS("MiniReg+");

        /**
         * Returns the wire value, e.g. "MiniReg+" for MINI_REG_PLUS, not the enum name.
         */
        fun getCarouselType(): String {
            return type
        }
    }

    /**
     * Log a single card given the card properties, the location it was displayed in, a tracking token and the
     * promo optional data
     */
    fun logCardEventWithToken(
        cardProperties: CardProperties,
        cbl: BaseLogService.CentralBusinessLocationType,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): CompletableFromAction

    /**
     * Logs the type of a carousel
     */
    fun logCarouselType(
        carouselType: CarouselType,
        cbl: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction

    /**
     * Logs the start of a mission bonus
     */
    fun logMissionBonusStart(
        globalMissionID: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction

    /**
     * Logs that a mission bonus was dismissed
     */
    fun logMissionBonusDismiss(
        globalMissionID: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction

    /**
     * Logs mission completion
     */
    fun logMissionBonusComplete(
        globalMissionID: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction

    /**
     * Logs a single mission given the cbl, the mission's global ID and a tracking token
     */
    fun logMissionWithToken(
        globalMissionID: String,
        cbl: BaseLogService.CentralBusinessLocationType,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): CompletableFromAction

    /**
     * Log a single card given the card properties, the location it was displayed in, and the user type permission
     */
    fun logCardForUserType(
        cardProperties: CardProperties,
        cbl: BaseLogService.CentralBusinessLocationType,
        userTypePermission: UserTypePermission
    ): CompletableFromAction

}
