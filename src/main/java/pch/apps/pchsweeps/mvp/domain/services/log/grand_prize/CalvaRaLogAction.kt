/*
 * Turns an integer action code and a location into one grand-prize analytics event, implemented as
 * an RxJava Action so a Completable can defer the logging until subscription.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.grand_prize

import io.reactivex.functions.Action
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService

class CalvaRaLogAction(
    private val actionType: Int,
    private val cbl: BaseLogService.CentralBusinessLocationType,
    private val calvaRaLogService: CalvaRaLogServiceImpl
) : Action {

    /**
     * Every branch sends the same single-entry map keyed "CBL" with the location's value; only the
     * event type differs between branches.
     */
    @Throws(Exception::class)
    override fun run() = when (actionType) {
        GP_SWIVEL_HELP -> {
            calvaRaLogService.logEventWithDefaults(
                CalvaRaLogServiceImpl.EventTypes.GP_SWIVEL_HELP,
                hashMapOf("CBL" to cbl.value)
            )
        }
        GP_SWIVEL_MORE_WINNERS -> {
            calvaRaLogService.logEventWithDefaults(
                CalvaRaLogServiceImpl.EventTypes.GP_SWIVEL_MORE_WINNERS,
                hashMapOf("CBL" to cbl.value)
            )
        }
        // GP ENTRY EARNED MAX
        else -> {
            calvaRaLogService.logEventWithDefaults(
                CalvaRaLogServiceImpl.EventTypes.GP_ENTRY_EARNED_MAX,
                hashMapOf("CBL" to cbl.value)
            )
        }
    }


    companion object {
        const val GP_SWIVEL_HELP = 0
        const val GP_SWIVEL_MORE_WINNERS = 1
    }
}
