/*
 * Turns the slot tournament's stored default prizes and its network calls into Rx streams. Prize
 * defaults are written to and read from AppPref inside fromCallable. Each network method asks one
 * of the injected APIs for a raw response and maps it the same way: on HTTP 200 the body bytes are
 * decoded with the shared Gson, and a decoding failure is reported through
 * ServiceUtils.handleError and rethrown as a typed exception. Any other status becomes an error
 * built from ServiceUtils.getErrorBody. The POST methods first build a string map of credentials,
 * tournament id and platform fields, and no state is kept between calls besides what AppPref
 * stores.
 */
package pch.apps.pchsweeps.persistence.tournament

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Completable

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.slot_machines.exception.RxSlotMachineRequestFailure
import pch.apps.pchsweeps.mvp.domain.services.tournament.exception.RxTournamentRequestFailure
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.mvp.model.general.Error
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedItem
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.AllTimeLeaderboard
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.DailyLeaderboard
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.SlotTournamentDefaultValues
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.TournamentPlayResponse
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.yesterday_winner.YesterdayWinners
import pch.apps.pchsweeps.mvp.model.slot_machines.user_stats.UserStats
import pch.apps.pchsweeps.persistence.app_data.AppDataDAO
import pch.apps.pchsweeps.persistence.mid_tier_two.GenericMidTierTwoDAO
import pch.apps.pchsweeps.persistence.slotgames.SlotsAPI
import pch.apps.pchsweeps.persistence.tournament.exception.RxAllTimeBoardMissingException
import pch.apps.pchsweeps.persistence.tournament.exception.RxDailyLeaderBoardMissingException
import pch.apps.pchsweeps.persistence.tournament.exception.RxYesterdayWinnersMissingException
import pch.apps.pchsweeps.utils.AppPref

import rx.Single

import timber.log.Timber

/**
 * appDataDAO goes only to the superclass and is not kept as a property here, while the Gson
 * instance is shared by every decode below.
 */
class TournamentDaoImpl(val tournamentAPI: TournamentAPI, val slotsAPI: SlotsAPI, val lifeFeedAPI: LiveFeedAPI, val appPref: AppPref, val gson: Gson, appDataDAO: AppDataDAO) : GenericMidTierTwoDAO(appDataDAO), TournamentDao {

    /**
     * Class simple names used only to build the parse-failure messages passed to
     * ServiceUtils.handleError.
     */
    object Tags {
        val tournamentDaoImplTag = TournamentDaoImpl::class.java.simpleName
        val userStatsName = UserStats::class.java.simpleName
        val tournamentPlayResponseName = TournamentPlayResponse::class.java.simpleName
        val allTimeLeaderboardName = AllTimeLeaderboard::class.java.simpleName
        val yesterdayWinnersName = YesterdayWinners::class.java.simpleName
        val lifeFeedItemName = LifeFeedItem::class.java.simpleName
        val dailyLeaderboardName = DailyLeaderboard::class.java.simpleName
    }

    override fun saveDefaultValues(slotPrizes: SlotTournamentDefaultValues): Completable {
        // fromCallable defers the preference writes until subscription, so nothing is stored if
        // the Completable is never subscribed.
        return Completable.fromCallable {
            // The four setters run in order on each subscription. If one throws, the rest are
            // skipped, earlier ones stay stored, and the Completable ends with that error.
            appPref.setTodayCashPrize(slotPrizes.todayCashPrize)
            appPref.setTodayDrawingPrize(slotPrizes.todayDrawingPrize)
            appPref.setYesterdayCashPrize(slotPrizes.yesterdayCashPrize)
            appPref.setYesterdayDrawingPrize(slotPrizes.yesterdayDrawingPrize)
        }
    }

    // Today's default drawing prize, not a time: TournamentSpinResultMapper zips it in as
    // todayDefaultDrawingPrize, which the slot machine shows as today's drawing prize.
    override fun getLastUpdateTime(): Single<Long> {
        // This is an RxJava 1 Single (rx.Single), unlike the network methods below, which return
        // io.reactivex.Single.
        return Single.fromCallable { appPref.getTodayDrawingPrize() }
    }

    override fun getDefaultValues(): Single<SlotTournamentDefaultValues> {
        // The values are read at subscription time, so a later subscription sees the latest saved
        // prizes.
        return Single.fromCallable {
            // Arguments follow the same order the values are saved in: today cash, today drawing,
            // yesterday cash, yesterday drawing. Swapping two would mix up the prizes.
            SlotTournamentDefaultValues(
                    appPref.getTodayCashPrize(),
                    appPref.getTodayDrawingPrize(),
                    appPref.getYesterdayCashPrize(),
                    appPref.getYesterdayDrawingPrize()
            )
        }
    }

    // Today's default cash prize, not a time: the mapper zips it in as todayDefaultCashPrize.
    override fun getTimeLeft(): Single<Long> {
        return Single.fromCallable { appPref.getTodayCashPrize() }
    }

    override fun getLifeFeed(id: Int, cbl: BaseLogService.CentralBusinessLocationType): io.reactivex.Single<List<LifeFeedItem>> {
        return lifeFeedAPI.get(id, cbl.value).map {
                    val code = it.code()
                    if (code == 200) {
                        try {
                            // The TypeToken keeps the element type at runtime, so Gson builds
                            // LifeFeedItem objects; with a raw List class Gson would fill the list
                            // with maps instead.
                            val type = object : TypeToken<List<LifeFeedItem>>() {}.type

                            // A 200 with no body makes body()!! throw inside the try, so an empty
                            // response takes the same path as a parse failure. The same holds in
                            // every method below.
                            it.body()!!.bytes().let {
                                // If the JSON is the literal null, fromJson returns null and the
                                // cast to a non-null List throws, which is also caught below.
                                gson.fromJson<Any>(String(it), type) as List<LifeFeedItem>
                            }
                        } catch (e: Exception) {
                            val errorMessage = "${Tags.tournamentDaoImplTag}: Error parsing parseUserStats response to " + Tags.lifeFeedItemName
                            ServiceUtils.handleError(appPref, errorMessage, e)
                            throw RxTournamentRequestFailure(e)
                        }
                    } else {
                        // Every status other than 200, including other 2xx codes such as 204, ends
                        // the Single with this failure carrying the error body text.
                        throw RxTournamentRequestFailure(ServiceUtils.getErrorBody(it))
                    }
                }
    }

    override fun getTournamentUserStatus(userCredentials: UserCredentials, tournamentId: Int, cbl: BaseLogService.CentralBusinessLocationType) : io.reactivex.Single<UserStats> {

        // The map is built when this method is called, not on subscription, and its keys are sent
        // exactly as written, so renaming one changes the request.
        val map = HashMap<String, String>()
        map.put("Gmt", userCredentials.gmt)
        map.put("Emh", userCredentials.emh)
        map.put("TournamentId", tournamentId.toString())
        // addPlatformHeaders runs after the three fields above, so any key it sets with the same
        // name would replace them.
        addPlatformHeaders(map)

        return slotsAPI.postTournamentUserStats(map, cbl.value).map {
                    val code = it.code()
                    if (code == 200) {
                        try {
                            it.body()!!.bytes().let {
                                gson.fromJson(String(it), UserStats::class.java)
                            }
                        } catch (e: Exception) {
                            val errorMessage = "${Tags.tournamentDaoImplTag}: Error parsing parseUserStats response to " + Tags.userStatsName
                            ServiceUtils.handleError(appPref, errorMessage, e)
                            throw RxTournamentRequestFailure(e)
                        }
                    } else {
                        throw RxTournamentRequestFailure(ServiceUtils.getErrorBody(it))
                    }
                }
    }

    override fun getAllTimeLeaderBoard(cbl: BaseLogService.CentralBusinessLocationType): io.reactivex.Single<AllTimeLeaderboard> {
        // The first argument is fixed at 5 for every call, and cbl.value is passed through as in
        // the other requests.
        return slotsAPI.getTournamentAllTimeLeaderboard(5,cbl.value).map {
                    val code = it.code()
                    if (code == 200) {
                        try {
                            it.body()!!.bytes().let {
                                gson.fromJson(String(it), AllTimeLeaderboard::class.java)
                            }
                        } catch (e: Exception) {
                            val errorMessage = "${Tags.tournamentDaoImplTag}: Error parsing parseAllTimeLeaderBoard response to " + Tags.allTimeLeaderboardName
                            ServiceUtils.handleError(appPref, errorMessage, e)
                            throw RxTournamentRequestFailure(e)
                        }
                    } else {
                        // A non-200 ends with RxAllTimeBoardMissingException, while a bad 200 body
                        // ends with RxTournamentRequestFailure. Subscribers can tell the two cases
                        // apart by exception type, and the Single emits no value in either case.
                        val errorBody = ServiceUtils.getErrorBody(it)
                        Timber.w("There was an error while getting the yesterday winners, returning null, error: %s", errorBody)
                        throw RxAllTimeBoardMissingException(errorBody)
                    }
                }
    }

    override fun getTournamentPlay(userCredentials: UserCredentials, tournamentId: Int, tournamentCount: Int, round: Int, currentSpin: Int, cbl: BaseLogService.CentralBusinessLocationType): io.reactivex.Single<TournamentPlayResponse> {
        val map = HashMap<String, String>()
        map.put("Gmt", userCredentials.gmt)
        map.put("Emh", userCredentials.emh)
        map.put("TournamentId", tournamentId.toString())
        addPlatformHeaders(map)
        // The spin, round and count fields are added after the platform headers, so they win over
        // any same-named key that addPlatformHeaders might set.
        map.put("CurrentSpin", currentSpin.toString())
        map.put("Round", round.toString())
        map.put("TournamentCount", tournamentCount.toString())

        // addOptionalParams receives the map after all required fields are in place and can add to
        // it before the request is sent.
        addOptionalParams(appPref, gson, map, false)

        return slotsAPI.postTournamentPlay(map, cbl.value).map {

                    val code = it.code()
                    if (code == 200) {
                        try {
                            it.body()!!.bytes().let {
                                gson.fromJson(String(it), TournamentPlayResponse::class.java)
                            }
                        } catch (e: Exception) {
                            val errorMessage = "${Tags.tournamentDaoImplTag}: Error parsing parseTournamentPlayResponse response to " +
                                    Tags.tournamentPlayResponseName
                            ServiceUtils.handleError(appPref, errorMessage, e)
                            // A bad 200 body here ends with RxSlotMachineRequestFailure, not the
                            // RxTournamentRequestFailure used by the other paths of this method.
                            throw RxSlotMachineRequestFailure(e)
                        }
                    } else if (code in 400..499) {
                        val error = try {
                            // A missing error body makes errorBody()!! throw, which lands in the
                            // catch and ends with RxSlotMachineRequestFailure.
                            it.errorBody()!!.bytes().let {
                                gson.fromJson(String(it), Error::class.java)
                            }
                        }  catch (e: Exception) {
                            val errorMessage = "${Tags.tournamentDaoImplTag}: Error parsing parseTournamentPlayResponse response to " +
                                    Tags.tournamentPlayResponseName
                            ServiceUtils.handleError(appPref, errorMessage, e)
                            throw RxSlotMachineRequestFailure(e)
                        }

                        // Only these two server codes are passed on as they are
                        if(error.code == 1754 || error.code == 1753) {
                            // Example: a 409 whose body decodes to code 1753 ends with
                            // RxTournamentRequestFailure(1753). A null code fails both
                            // comparisons, so the !! here never sees null.
                            throw RxTournamentRequestFailure(error.code!!)
                        }

                        // Any other 4xx, such as a 400 carrying a different error code, gets this
                        // fixed message, and the server's own text is dropped.
                        throw RxTournamentRequestFailure("Server controlled error, spin number/ round are incorrect")
                    } else {
                        // 3xx, 5xx and non-200 2xx statuses end here with the raw error body text.
                        throw RxTournamentRequestFailure(ServiceUtils.getErrorBody(it))
                    }
                }
    }

    override fun getYesterdayWinners(id: Int, cbl: BaseLogService.CentralBusinessLocationType): io.reactivex.Single<YesterdayWinners> {
        return tournamentAPI.getWinnersArticle(id, cbl.value).map {
                    val code = it.code()
                    if (code == 200) {
                        try {
                            it.body()!!.bytes().let {
                                gson.fromJson(String(it), YesterdayWinners::class.java)
                            }
                        } catch (e: Exception) {
                            val errorMessage = "${Tags.tournamentDaoImplTag}: Error parsing parseYesterdayWinners response to " + Tags.yesterdayWinnersName
                            ServiceUtils.handleError(appPref, errorMessage, e)
                            // Both failure paths of this method throw
                            // RxYesterdayWinnersMissingException: this one wraps the parse
                            // exception, and the one below carries the error body text.
                            throw RxYesterdayWinnersMissingException(e)
                        }
                    } else {
                        val errorBody = ServiceUtils.getErrorBody(it)
                        Timber.w("There was an error while getting the yesterday winners, returning null, error: $errorBody")
                        throw RxYesterdayWinnersMissingException(errorBody)
                    }
                }
    }

    override fun getDailyLeaderBoard(
            page: Int,
            pageSize: Int,
            cbl: BaseLogService.CentralBusinessLocationType): io.reactivex.Single<DailyLeaderboard> {
        // page and pageSize are passed through unchecked, so zero or negative values reach the
        // server as given.
        return slotsAPI.getTournamentDailyLeaderBoard(page, pageSize, cbl.value).map {
                    val code = it.code()
                    if (code == 200) {
                        try {
                            it.body()!!.bytes().let {
                                gson.fromJson(String(it), DailyLeaderboard::class.java)
                            }
                        } catch (e: Exception) {
                            val errorMessage = "${Tags.tournamentDaoImplTag}: Error parsing parseUserStats response to " + Tags.dailyLeaderboardName
                            ServiceUtils.handleError(appPref, errorMessage, e)
                            throw RxTournamentRequestFailure(e)
                        }
                    } else {
                        val errorBody = ServiceUtils.getErrorBody(it)
                        Timber.w("There was an error while getting the yesterday winners, returning null, error: %s", errorBody)
                        // As with the all-time board, a non-200 gives the missing-board exception
                        // while a bad 200 body gives RxTournamentRequestFailure.
                        throw RxDailyLeaderBoardMissingException(errorBody)
                    }
                }

    }
}
