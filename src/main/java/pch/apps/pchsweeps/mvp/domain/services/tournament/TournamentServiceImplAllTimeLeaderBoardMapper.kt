/*
 * Exposes the toSpinResultWinners member extension as a plain function: run puts the held
 * TournamentServiceImpl in scope as receiver, so the extension can be called on the given
 * leaderboard.
 */
package pch.apps.pchsweeps.mvp.domain.services.tournament

import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.AllTimeLeaderboard
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.lite.SpinResultWinner

internal class TournamentServiceImplAllTimeLeaderBoardMapper(val impl: TournamentServiceImpl) : Function1<AllTimeLeaderboard, MutableList<SpinResultWinner>> {
    override fun invoke(it: AllTimeLeaderboard) : MutableList<SpinResultWinner> =
            impl.run() {
        it .toSpinResultWinners()
    }
}
