/*
 * Wraps fetched UserGameStats in a new SpinResult, setting only its userGameStats. This is the
 * same mapping processErrorForTournamentSpin performs inline after reloading stats.
 */
package pch.apps.pchsweeps.mvp.domain.services.tournament

import pch.apps.pchsweeps.mvp.domain.services.tournament.model.SpinResult
import pch.apps.pchsweeps.mvp.domain.services.tournament.model.UserGameStats

internal class TournamentServiceImplProcessErrorForTournamentSpinMapper(val impl: TournamentServiceImpl) : Function1<UserGameStats, SpinResult> {
    override fun invoke(it: UserGameStats) = SpinResult().also { spinResult ->
        spinResult.userGameStats = it
    }
}
