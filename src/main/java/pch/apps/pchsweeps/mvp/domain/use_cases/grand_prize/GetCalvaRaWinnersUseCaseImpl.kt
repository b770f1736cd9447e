/*
 * Builds the list of past grand-prize winners for display. It first gets the EMH credentials, then
 * syncs the CalvaRa status with them rather than refreshing it. Next it fetches past winner
 * contests from the status manifest through getPastWinnerContests, and finally maps each contest
 * to a CalvaRaWinner. The steps are chained in one flat-map, so a failure at any step fails the
 * whole result.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaWinner
import pch.apps.pchsweeps.utils.TimeUtils
import pch.apps.pchsweeps.utils.ktx.toV2Single

class GetCalvaRaWinnersUseCaseImpl(
        val sessionService: SessionService,
        val calvaRaService: CalvaRaService
) : GetCalvaRaWinnersUseCase, CalvaRaUseCasesUtils {

    /**
     * A null manifest becomes an empty string, so the contest lookup still runs.
     */
    override fun get(): SingleFlatMap<*, *> = SingleFlatMap(sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single()) { userCredentials ->
        calvaRaService.syncCalvaRa(userCredentials).flatMap { calvaRaStatus ->
            getPastWinnerContests(calvaRaService, calvaRaStatus.manifest ?: "", true).map { contestList ->
                contestList.map {
                    // Prize and winner fields are copied one to one; only the date is parsed.
                    CalvaRaWinner(
                            date = TimeUtils.parseDateOrNow(it.date),
                            prizeName = it.prize.name,
                            prizeThumbnail = it.prize.imageThumbnail,
                            winnerFirstName = it.winner.firstName,
                            winnerLastName = it.winner.lastName,
                            state = it.winner.state,
                            city = it.winner.city,
                            isPending = it.winner.pending,
                            giveAway = it.winner.giveAway,
                            prizePatrolWinner = it.winner.prizePatrolWinner
                    )
                }
            }
        }
    }

}
