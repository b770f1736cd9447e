/*
 * Implements grand prize logging by routing each interface method to one of three paths. The first
 * is the companion helpers, which build a map and call logEventWithDefaults. The second is
 * BonusEventAction, which handles the bonus trio chosen by a kind code. The third is
 * CalvaRaLogAction, which receives a numeric code for help, more winners and max entries. Every
 * path runs inside a CompletableFromAction, so nothing is logged until subscription. The codes
 * passed here must agree with the branches of the action classes.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.grand_prize

import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.model.EventTrackable
import pch.apps.pchsweeps.persistence.promo.PromoDAO

class CalvaRaLogServiceImpl(analyticsManagerEngine: AnalyticsManagerEngine, myTrueTime: MyTrueTime, promoDAO: PromoDAO) : BaseLogService(analyticsManagerEngine, myTrueTime, promoDAO),
    CalvaRaLogService {

    companion object {

        //        Method: Manual, Push, Automatic
        @JvmStatic
        fun logOpenEvent(service: CalvaRaLogServiceImpl, method: CalvaRaLogService.OpenMethod, cbl: BaseLogService.CentralBusinessLocationType) {

            // Builds the Method and CBL entries. For example, OpenMethod.PUSH logs "Push" under
            // GP_BUTTON_OPEN.
            hashMapOf<String, Any>().apply {
                put("Method", method.methodName)
                put("CBL", cbl.value)
            }.also { service.logEventWithDefaults(EventTypes.GP_BUTTON_OPEN, it) }
        }

        //        More Info
        @JvmStatic
        fun logSwivelMoreInfoEvent(service: CalvaRaLogServiceImpl, prizeArticleName: String, cbl: BaseLogService.CentralBusinessLocationType) {

            // GP_SWIVEL_MORE_INFO
            hashMapOf<String, Any>().apply {
                // prizeArticleName goes under "Name" unchanged, and no check is made on its
                // content.
                put("Name", prizeArticleName)
                put("CBL", cbl.value)
            }.also { service.logEventWithDefaults(EventTypes.GP_SWIVEL_MORE_INFO, it) }
        }

        //  Value: number of entries earned
        @JvmStatic
        fun logEntryEarnedEvent(value: Int, cbl: BaseLogService.CentralBusinessLocationType, service: CalvaRaLogServiceImpl) {

            // Unlike the other helpers, this one takes the service last, so callers must pass
            // value, cbl and service in that order. An amount of 5 is sent as Value 5.
            hashMapOf<String, Any>().apply {
                put("Value", value)
                put("CBL", cbl.value)
            }.also { service.logEventWithDefaults(EventTypes.GP_ENTRY_EARNED, it) }
        }

    }


    /**
     * These names are the analytics event identifiers; GP_BUTTON_OPEN is sent as
     * "CalvaRa_Swivel_Open".
     */
    enum class EventTypes(override val eventName: String) : EventTrackable {
        GP_BUTTON_OPEN("CalvaRa_Swivel_Open"),
        GP_SWIVEL_MORE_INFO("CalvaRa_Swivel_MoreInfo"),
        GP_SWIVEL_HELP("CalvaRa_Swivel_Help"),
        GP_ENTRY_EARNED("CalvaRa_Entry_Earned"),
        GP_ENTRY_EARNED_MAX("CalvaRa_Entry_Earned_Max"),
        /**
         * These three bonus constants are the ones BonusEventAction chooses among by its kind
         * code.
         */
        GP_BONUS_OFFER("CalvaRa_Bonus_Offer"),
        GP_BONUS_ACCEPT("CalvaRa_Bonus_Accept"),
        GP_BONUS_REJECT("CalvaRa_Bonus_Reject"),
        GP_SWIVEL_MORE_WINNERS("CalvaRa_Swivel_MoreWinners"),
    }


    // Grand prize swivel open
    override fun logCalvaRaOpen(method: CalvaRaLogService.OpenMethod, cbl: BaseLogService.CentralBusinessLocationType): CompletableFromAction = CompletableFromAction { logOpenEvent(this, method, cbl) }


    //  Code 2 selects the max-entries event (GP_ENTRY_EARNED_MAX) in CalvaRaLogAction, not the
    //  more winners event; trackOnMaxEntriesReached calls this.
    override fun logMoreWinnersTap(cbl : BaseLogService.CentralBusinessLocationType): CompletableFromAction = CompletableFromAction(CalvaRaLogAction(2, cbl, this))


    /**
     * Offer passes kind 2, and BonusEventAction treats any code other than 0 and 1 as an offer.
     */
    override fun logBonusOffer(cbl : BaseLogService.CentralBusinessLocationType, bonusType: CalvaRaLogService.BonusType): CompletableFromAction = CompletableFromAction(BonusEventAction(this, cbl, bonusType, 2))

    /**
     * Kind 0 sends GP_BONUS_REJECT without bumping any tracked value.
     */
    override fun logBonusReject(cbl : BaseLogService.CentralBusinessLocationType, bonusType: CalvaRaLogService.BonusType): CompletableFromAction = CompletableFromAction(BonusEventAction(this, cbl, bonusType, 0))


    /**
     * Kind 1 is the only bonus code that also bumps "BonusAccepted" before logging.
     */
    override fun logBonusAccept(cbl : BaseLogService.CentralBusinessLocationType, bonusType: CalvaRaLogService.BonusType): CompletableFromAction = CompletableFromAction(BonusEventAction(this, cbl, bonusType, 1))


    /**
     * Code 1 selects the more winners event (GP_SWIVEL_MORE_WINNERS) in CalvaRaLogAction, not the
     * max-entries event; the 'See Past Winners' click calls this.
     */
    override fun logEntryEarnedMax(cbl : BaseLogService.CentralBusinessLocationType): CompletableFromAction = CompletableFromAction(CalvaRaLogAction(1, cbl, this))


    /**
     * Code 0 selects the help event in CalvaRaLogAction.
     */
    override fun logSwivelHelp(cbl : BaseLogService.CentralBusinessLocationType): CompletableFromAction = CompletableFromAction(CalvaRaLogAction(0, cbl, this))


    /**
     * The helper runs inside the lambda, so the map is built at subscription rather than when this
     * method is called.
     */
    override fun logPrizeMoreInfo(prizeArticleName : String, cbl : BaseLogService.CentralBusinessLocationType): CompletableFromAction = CompletableFromAction {logSwivelMoreInfoEvent(this, prizeArticleName, cbl)}


    /**
     * amount flows to the helper's value parameter, with this passed last to match the helper's
     * parameter order.
     */
    override fun logEntryEarned(amount: Int, cbl : BaseLogService.CentralBusinessLocationType): CompletableFromAction = CompletableFromAction { logEntryEarnedEvent(amount, cbl, this) }


}
