/*
 * Declares the slots analytics calls, each returning a deferred CompletableFromAction so that
 * logging happens only once the caller subscribes; the auto-spin option carries the name sent as
 * the event's type.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.slots

import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.pchsweeps.mvp.domain.services.log.slots.model.SlotsGameEventProperties
import pch.apps.pchsweeps.mvp.domain.services.log.slots.model.SlotsTournamentEventProperties

interface SlotsLogService {

    /**
     * optionName, not the constant name, is the text recorded, so DESACTIVATE is sent as
     * "Deactivate".
     */
    enum class AutoSpinOption(val optionName: String) {
        ACTIVATE("Activate"),
        DESACTIVATE("Deactivate")
    }

    fun logGameStart(gameEventProperties: SlotsGameEventProperties): CompletableFromAction

    fun logTournamentComplete(tournamentEventProperties: SlotsTournamentEventProperties): CompletableFromAction

    fun logAutoSpin(autoSpinOption: AutoSpinOption, gameNumber: Int): CompletableFromAction

    fun logTournamentStart(tournamentEventProperties: SlotsTournamentEventProperties): CompletableFromAction

    fun logGameComplete(gameEventProperties: SlotsGameEventProperties): CompletableFromAction

}
