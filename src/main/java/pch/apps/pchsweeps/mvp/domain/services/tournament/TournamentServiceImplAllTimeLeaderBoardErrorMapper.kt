/*
 * Turns an all-time leaderboard failure into a result: a missing-board exception becomes an empty
 * list, and any other throwable is wrapped in RuntimeException and thrown, matching the inline
 * handling in getAllTimeLeaderBoard.
 */
package pch.apps.pchsweeps.mvp.domain.services.tournament

import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.lite.SpinResultWinner
import pch.apps.pchsweeps.persistence.tournament.exception.RxAllTimeBoardMissingException

internal class TournamentServiceImplAllTimeLeaderBoardErrorMapper : Function1<Throwable, MutableList<SpinResultWinner>> {
    override fun invoke(e : Throwable) : MutableList<SpinResultWinner> {
        return if (e is RxAllTimeBoardMissingException) {
            mutableListOf()
        }
        else {
            throw RuntimeException(e)
        }
    }
}
