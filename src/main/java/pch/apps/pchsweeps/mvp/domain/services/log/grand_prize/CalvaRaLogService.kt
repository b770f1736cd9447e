/*
 * Declares the grand prize logging contract for swivel, bonus and entry events. Every method
 * returns a CompletableFromAction, so an event is logged only when the caller subscribes, and
 * again on each resubscription.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.grand_prize

import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService

interface CalvaRaLogService {


    /**
     * methodName is the string logged under the "Method" key when the swivel opens.
     */
    enum class OpenMethod(val methodName: String) {
        MANUAL("Manual"),
        PUSH("Push"),
        AUTOMATIC("Automatic")
    }

    /**
     * type is the string logged under the "Type" key of every bonus event.
     */
    enum class BonusType(val type: String) {
        PROMO("Promo"),
        GAMEPLAY("Gameplay")
    }


    fun logCalvaRaOpen(method: OpenMethod, cbl : BaseLogService.CentralBusinessLocationType): CompletableFromAction
    fun logMoreWinnersTap(cbl : BaseLogService.CentralBusinessLocationType): CompletableFromAction

    fun logBonusOffer(cbl : BaseLogService.CentralBusinessLocationType, bonusType: BonusType): CompletableFromAction
    fun logBonusAccept(cbl : BaseLogService.CentralBusinessLocationType, bonusType: BonusType): CompletableFromAction
    fun logBonusReject(cbl : BaseLogService.CentralBusinessLocationType, bonusType: BonusType): CompletableFromAction

    fun logEntryEarnedMax(cbl : BaseLogService.CentralBusinessLocationType): CompletableFromAction
    /**
     * amount is logged as the "Value" entry of the earned-entries event.
     */
    fun logEntryEarned(amount: Int, cbl : BaseLogService.CentralBusinessLocationType): CompletableFromAction

    fun logSwivelHelp(cbl : BaseLogService.CentralBusinessLocationType): CompletableFromAction
    fun logPrizeMoreInfo(prizeArticleName: String, cbl : BaseLogService.CentralBusinessLocationType): CompletableFromAction
}
