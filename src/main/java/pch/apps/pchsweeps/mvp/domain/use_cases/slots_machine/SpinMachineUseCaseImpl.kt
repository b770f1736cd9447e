/*
 * Runs a tournament slot spin. It pairs the session's EMH credentials with a central business
 * location lookup for the given path, then calls the tournament service with those credentials,
 * the sweep entries and the caller's bet settings. Because combineLatest waits for both sources,
 * the spin starts only after each has emitted at least once.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine

import io.reactivex.Observable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.tournament.TournamentService
import pch.apps.pchsweeps.mvp.domain.services.tournament.model.SpinResult
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.utils.ktx.toV2
import pch.apps.pchsweeps.utils.ktx.toV2Single2

class SpinMachineUseCaseImpl(
    val sessionService: SessionService,
    val mTournamentService: TournamentService,
) : SpinMachineUseCase, CBLUtil {

    override fun spin(
        action: Action?,
        betLevelIndex: Int,
        denomInd: Int,
        autoSpinCount: Int,
        familyGroupId: Int,
        gameSeed: Int,
        path: String?
    ): Observable<SpinResult?>
    {
        // When action or its first-tournament sweep entries are null, an empty ArrayList is sent
        // instead of null.
        val sweepEntries = action?.firstTournamentSweepEntries ?: ArrayList()
        // The location is fetched but only the credentials reach spinTournamentSlots. Each
        // combined emission starts its own spin call, so a second emission from either source
        // spins again.
        return Observable.combineLatest(
            sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single2().toObservable(),
            getCentralBusinessLocation(sessionService,path).toObservable(),
            { credentials, location-> credentials to location }
        )
            .flatMap { credentialsAndLocation->
                mTournamentService.spinTournamentSlots(
                    credentialsAndLocation.first,
                    betLevelIndex,
                    denomInd,
                    sweepEntries,
                    autoSpinCount,
                    familyGroupId,
                    gameSeed,
                    ).toV2()
            }
    }
}
