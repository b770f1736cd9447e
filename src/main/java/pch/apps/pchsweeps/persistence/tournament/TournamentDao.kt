/*
 * Contract for slot tournament data: locally saved default values and timing, plus lookups for the
 * live feed, user stats, leaderboards, play results and yesterday's winners. Every method except
 * the first four takes a CentralBusinessLocationType. The three getters for update time, defaults
 * and time left return RxJava 1 rx.Single, while the other methods use RxJava 2 types.
 */
package pch.apps.pchsweeps.persistence.tournament

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedItem
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.AllTimeLeaderboard
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.DailyLeaderboard
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.SlotTournamentDefaultValues
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.TournamentPlayResponse
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.yesterday_winner.YesterdayWinners
import pch.apps.pchsweeps.mvp.model.slot_machines.user_stats.UserStats

interface TournamentDao {

    fun saveDefaultValues(slotPrizes: SlotTournamentDefaultValues): Completable

    /**
     * Returns RxJava 1 rx.Single rather than the io.reactivex type, so callers must use the RxJava
     * 1 library or an interop adapter to combine it with RxJava 2 streams.
     */
    fun getLastUpdateTime(): rx.Single<Long>

    fun getDefaultValues(): rx.Single<SlotTournamentDefaultValues>

    fun getTimeLeft(): rx.Single<Long>

    fun getLifeFeed(id: Int, cbl: BaseLogService.CentralBusinessLocationType): Single<List<LifeFeedItem>>

    /**
     * Unlike the leaderboard and winner lookups, this requires user credentials in addition to the
     * tournament id.
     */
    fun getTournamentUserStatus(userCredentials: UserCredentials, tournamentId: Int, cbl: BaseLogService.CentralBusinessLocationType): Single<UserStats>

    fun getAllTimeLeaderBoard(cbl: BaseLogService.CentralBusinessLocationType): Single<AllTimeLeaderboard>

    /**
     * Takes the tournament count, round and current spin alongside the id, so callers must track
     * the play progress they pass in.
     */
    fun getTournamentPlay(userCredentials: UserCredentials, tournamentId: Int, tournamentCount: Int, round: Int, currentSpin: Int, cbl: BaseLogService.CentralBusinessLocationType): Single<TournamentPlayResponse>

    fun getYesterdayWinners(id: Int, cbl: BaseLogService.CentralBusinessLocationType): Single<YesterdayWinners>

    /**
     * Takes a page and pageSize, so the daily leaderboard is fetched one page at a time.
     */
    fun getDailyLeaderBoard(page: Int, pageSize: Int, cbl: BaseLogService.CentralBusinessLocationType): Single<DailyLeaderboard>
}
