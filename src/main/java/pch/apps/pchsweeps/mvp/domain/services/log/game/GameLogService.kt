/*
 * Declares game-win logging. Source gives each game kind the string that is logged for it, for
 * example "Scratch" for SCRATCH_CARD.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.game

import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService

interface GameLogService {
    fun logGameWin(source : Source, amount: Int, cbl : BaseLogService.CentralBusinessLocationType, url: String?): CompletableFromAction

    enum class Source(val source : String) {
        SCRATCH_CARD("Scratch"),
        INSTANT("Instant"),
        SLOTS("Slots")
    }

}
