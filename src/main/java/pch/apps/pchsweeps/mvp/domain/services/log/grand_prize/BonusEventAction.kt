/*
 * Logs one grand prize bonus event per run. Every kind sends the CBL value and the bonus type
 * string under the same two keys, and only the accept branch also bumps a tracked value.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.grand_prize

import io.reactivex.functions.Action
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService

/**
 * One action serves three events, chosen by kind; the mapping here must match the codes passed
 * from CalvaRaLogServiceImpl.
 */
class BonusEventAction(
        val service: CalvaRaLogServiceImpl,
        val cbl: BaseLogService.CentralBusinessLocationType,
        val bonusType: CalvaRaLogService.BonusType,
        val kind: Int  // 0: Rejected 1:Accept else:Offer
) : Action {
    override fun run() {


        // Any kind other than 0 or 1 falls to the offer branch. For example, logBonusOffer passes
        // 2, which reaches else and logs GP_BONUS_OFFER.
        when (kind) {
            0 -> {

                // GP_BONUS_REJECT
                hashMapOf<String, Any>().apply {
                    put("CBL", cbl.value)
                    put("Type", bonusType.type)
                }.also { service.logEventWithDefaults(CalvaRaLogServiceImpl.EventTypes.GP_BONUS_REJECT, it) }
            }
            1 -> {

                // "BonusAccepted" is bumped before the accept event is sent. Neither reject nor
                // offer touches it.
                service.trackValue("BonusAccepted", 1.0)

                //  GP_BONUS_ACCEPT
                hashMapOf<String, Any>().apply {
                    put("CBL", cbl.value)
                    put("Type", bonusType.type)
                }.also { service.logEventWithDefaults(CalvaRaLogServiceImpl.EventTypes.GP_BONUS_ACCEPT, it) }

            }
            else -> {

                // GP_BONUS_OFFER
                hashMapOf<String, Any>().apply {
                    put("CBL", cbl.value)
                    put("Type", bonusType.type)
                }.also { service.logEventWithDefaults(CalvaRaLogServiceImpl.EventTypes.GP_BONUS_OFFER, it) }


            }
        }

    }
}
