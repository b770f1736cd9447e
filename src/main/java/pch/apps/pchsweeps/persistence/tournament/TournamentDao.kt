package pch.apps.pchsweeps.persistence.tournament

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.SlotTournamentDefaultValues

/**
 * Network results are typed as Any, so callers must cast the emitted value.
 */
interface TournamentDao {

    fun getTournamentEntry(
        userCredentials: UserCredentials,
        tournamentId: Int,
        cbl: BaseLogService.CentralBusinessLocationType
    ): Single<Any>

    fun submitTournamentEntry(
        userCredentials: UserCredentials,
        tournamentId: Int,
        score: Int,
        bonusAttempts: Int,
        ticketsCost: Int,
        cbl: BaseLogService.CentralBusinessLocationType
    ): Single<Any>

    fun getTournamentPage(tournamentId: Int, page: Int, cbl: BaseLogService.CentralBusinessLocationType): Single<Any>

    fun getLiveFeed(cbl: BaseLogService.CentralBusinessLocationType): Single<Any>

    fun getWinnersArticle(tournamentId: Int, cbl: BaseLogService.CentralBusinessLocationType): Single<Any>

    fun getArticle(articleId: Int, cbl: BaseLogService.CentralBusinessLocationType): Single<Any>

    /**
     * These getters return RxJava 1 Singles, unlike the RxJava 2 types used by the other methods.
     */
    fun getLastUpdateTime(): rx.Single<Long>

    fun getTimeLeft(): rx.Single<Long>

    fun saveDefaultValues(defaultValues: SlotTournamentDefaultValues): Completable

    fun getDefaultValues(): rx.Single<SlotTournamentDefaultValues>
}
