/*
 * Works out what happens after a slot spin. It first asks the tournament service for the
 * tournament default values and passes that stream through toV2. It then gives the spin result,
 * the after-spin data and those defaults to an AfterSpinResultCalculator, which runs as a
 * callable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine

import io.reactivex.Observable
import pch.apps.pchsweeps.mvp.domain.services.tournament.TournamentService
import pch.apps.pchsweeps.mvp.domain.services.tournament.model.SpinResult
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.AfterSpinData
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.AfterSpinResult
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.SlotTournamentDefaultValues
import pch.apps.pchsweeps.utils.ktx.toV2
import app.slots.spinresult.AfterSpinResultCalculator

class GetAfterSpinActionUseCaseImpl(val tournamentService : TournamentService, ) : GetAfterSpinActionUseCase {
    override fun getAfterSpinAction(spinResult : SpinResult?, afterSpinData : AfterSpinData) : Observable<AfterSpinResult?>{

        // Each emitted set of defaults is flat-mapped into its own calculator run. If the defaults
        // source emits nothing, no result is produced, and its errors reach the subscriber.
        // spinResult may be null and is passed on unchecked.
        return tournamentService.getTournamentDefaults().toObservable().toV2()
            .flatMap { defaultValues: SlotTournamentDefaultValues ->
                // The after-spin result is computed lazily on subscription
                Observable.fromCallable(
                    AfterSpinResultCalculator(
                        spinResult,
                        afterSpinData,
                        defaultValues
                    )
                )
            }
    }
}
