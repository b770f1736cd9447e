/*
 * Serves slot-tournament data by calling the DAO, turning its RxJava 2 results into RxJava 1
 * observables through RxJavaInterop, and mapping persistence models into SpinResultWinner lists,
 * UserGameStats and DailyYesterdayWinners. Leaderboard, stats, winners, life-feed and play
 * requests all pass the SLOTS_APP location type. A missing daily board, all-time board or
 * yesterday-winners set becomes an empty result. Any other failure from those three requests is
 * wrapped in RuntimeException and passed on as an error. Life-feed data lives in the shared
 * LifeFeedManager, which is reused until a refresh is forced. A spin may first submit picks
 * through GameService; only then does it request the play, whose result or failure goes to the
 * spin mapper or error handler.
 */
package pch.apps.pchsweeps.mvp.domain.services.tournament

import hu.akarnokd.rxjava.interop.RxJavaInterop
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService.CentralBusinessLocationType
import pch.apps.pchsweeps.mvp.domain.services.tournament.exception.RxTournamentRequestFailure
import pch.apps.pchsweeps.mvp.domain.services.tournament.model.SpinResult
import pch.apps.pchsweeps.mvp.domain.services.tournament.model.UserGameStats
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.AllTimeLeaderboard
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.DailyLeaderboard
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.SlotTournamentDefaultValues
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.lite.DailyYesterdayWinners
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.lite.SpinResultWinner
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.yesterday_winner.YesterdayWinners
import pch.apps.pchsweeps.mvp.model.slot_machines.user_stats.UserStats
import pch.apps.pchsweeps.persistence.tournament.TournamentDao
import pch.apps.pchsweeps.persistence.tournament.exception.RxAllTimeBoardMissingException
import pch.apps.pchsweeps.persistence.tournament.exception.RxDailyLeaderBoardMissingException
import pch.apps.pchsweeps.persistence.tournament.exception.RxYesterdayWinnersMissingException
import rx.Observable
import rx.Single

/**
 * Each collaborator arrives through the constructor and is kept in a property of its own.
 * lifeFeedManager is the one piece of state that calls share, since getLifeFeed both reads it and
 * reinitializes it.
 */
internal class TournamentServiceImpl
    ( mTournamentDao : TournamentDao
    , mLifeFeedManager: LifeFeedManager
    , mAppLoadManager: AppLoadManager
    , mGameService : GameService
    ) : TournamentService
{
    // Declared internal rather than private, so other code in the same module can reach the DAO
    // through this service.
    internal val tournamentDao = mTournamentDao
    // Acts as the life-feed cache: whether its lifeFeed is null decides if getLifeFeed makes a DAO
    // request, and this same instance is what callers receive.
    private val lifeFeedManager = mLifeFeedManager
    private val appLoadManager = mAppLoadManager
    private val gameService = mGameService

    // Fetches one page of the daily board and maps each leader to a SpinResultWinner holding only
    // name and score, in the DAO's order; a null leaders list yields an empty list. Example: three
    // leaders returned for page 1, limit 5 give three winners.
    internal fun getDailyLeaderBoard (page : Int, limit: Int): Observable<MutableList<SpinResultWinner>> =
            RxJavaInterop.toV1Single(tournamentDao.getDailyLeaderBoard(  page
                                                                    , limit
                                                                    , CentralBusinessLocationType.SLOTS_APP ))
                    .toObservable()
                    .map { leaderboard : DailyLeaderboard ->
                        val result             = mutableListOf<SpinResultWinner>()
                        val topScorers         = leaderboard.leaders

                        if ( leaderboard.leaders != null
                        &&   topScorers != null) {
                            for (topScorer in topScorers) {
                                val spinResultWinner = SpinResultWinner(topScorer.name, topScorer.score)
                                result.add(spinResultWinner)
                            }
                        }
                        result
                    }
                    .onErrorReturn { e ->
                        if (e is RxDailyLeaderBoardMissingException) {
                            // A missing daily board counts as an empty leaderboard, not a failure.
                            mutableListOf()
                        }
                        else {
                            // Throwing inside onErrorReturn ends the stream with an error instead
                            // of a value, so callers still see failures that are not a missing
                            // board.
                            throw RuntimeException(e)
                        }
                    }

    override fun getActiveTournamentCount(): Single<Long> = tournamentDao.getLastUpdateTime()

    // Returned straight from the DAO with no location type and no error mapping, so any failure
    // reaches the caller unchanged.
    override fun getTournamentDefaults(): Single<SlotTournamentDefaultValues> = tournamentDao.getDefaultValues()

    // Takes no paging, unlike the daily board. Conversion goes through toSpinResultWinners, and
    // the same rule applies: a missing board becomes an empty list and other errors are wrapped
    // and rethrown.
    override fun getAllTimeLeaderBoard() : Observable<MutableList<SpinResultWinner>> =
            RxJavaInterop.toV1Single(tournamentDao.getAllTimeLeaderBoard(CentralBusinessLocationType.SLOTS_APP))
                    .toObservable()
                    .map { leaderboard : AllTimeLeaderboard  ->
                        leaderboard .toSpinResultWinners()
                    }
                    .onErrorReturn { e ->
                        if (e is RxAllTimeBoardMissingException) {
                            mutableListOf()
                        }
                        else {
                            throw RuntimeException(e)
                        }
                    }

    // A member extension, so it can be called only where a TournamentServiceImpl is in scope as
    // receiver, as the all-time mapper arranges with run. A null topScorers gives an empty list;
    // names and scores are passed through with no defaults.
    fun AllTimeLeaderboard.toSpinResultWinners () : MutableList<SpinResultWinner> {
        val result = mutableListOf<SpinResultWinner>()
                      topScorers?.forEach {
                          result.add(SpinResultWinner(it.name, it.score))
                      }
        return result
    }

    // A null UserStats fails the stream with RxTournamentRequestFailure. Every missing nested
    // section or field becomes 0: a response holding only allTimeHighScore 900 yields 900 there
    // and zero in all eleven other fields. There is no onErrorReturn, so DAO errors reach the
    // caller unwrapped.
    override fun getUserGameStats (userCredentials: UserCredentials
                                        ,tournamentId: Int
                                        ,articleId: Int
    ) : Observable<UserGameStats> =
            RxJavaInterop.toV1Single(tournamentDao.getTournamentUserStatus(userCredentials
                                                                     ,tournamentId
                                                                     ,CentralBusinessLocationType.SLOTS_APP))
                         .toObservable()
                         .map { userStats : UserStats? ->
                             if (userStats == null) {
                                 throw RxTournamentRequestFailure("There was an error while parsing the userStats")
                             } else {
                                 val userGameStats = UserGameStats()
                                 userGameStats.allTimeHighScore = userStats.allTimeHighScore ?: 0
                                 userGameStats.dailyHighScore = userStats.dailyHighScore ?: 0
                                 userGameStats.spin = userStats.status?.spin ?: 0
                                 userGameStats.spinsRemaining = userStats.status?.spinsRemaining ?: 0
                                 userGameStats.roundNumber = userStats.round?.roundNumber ?: 0
                                 userGameStats.roundScore = userStats.round?.score ?: 0
                                 userGameStats.tournamentScore = userStats.tournament?.score ?: 0
                                 userGameStats.tokens = userStats.tournament?.tokens ?: 0
                                 userGameStats.dailyTokens = userStats.tournament?.dailyTokens ?: 0
                                 userGameStats.completedToday = userStats.tournament?.completedToday ?: 0
                                 userGameStats.playLimit = userStats.tournament?.playLimit ?: 0
                                 // The round's articleId goes through toInt before it is stored in
                                 // the Int field; a missing round or id gives 0.
                                 userGameStats.articleId = userStats.round?.articleId?.toInt() ?: 0
                                 userGameStats
                             }
                         }

    // Builds two lists from yesterday's data, top scorers and the drawing's token earners. Each
    // entry carries name, score and amount, and missing values fall back to empty or zero
    // defaults.
    override fun getDailyYesterdayWinners (tournamentId: Int) : Observable<DailyYesterdayWinners> =
            RxJavaInterop.toV1Single(tournamentDao.getYesterdayWinners(tournamentId, CentralBusinessLocationType.SLOTS_APP))
                         .toObservable()
                         .map { winners : YesterdayWinners ->
                             when (winners.oldWinners) {
                                 // With no oldWinners section the result is a default
                                 // DailyYesterdayWinners, the same value a missing-winners error
                                 // produces below.
                                 null -> DailyYesterdayWinners()
                                 else -> {
                                     val topScorers = mutableListOf<SpinResultWinner>()
                                     winners.oldWinners
                                             ?.scorers
                                             ?.forEach {
                                                 topScorers.add(SpinResultWinner(it.name ?: ""
                                                                                ,it.scoreRaw ?: 0
                                                                                ,it.amountRaw ?: 0))
                                             }
                                     val tokenEarners = mutableListOf<SpinResultWinner>()
                                     winners.oldWinners
                                             ?.tokenEarnersDrawing
                                             ?.forEach {
                                                 tokenEarners.add(SpinResultWinner(it.name ?: ""
                                                                                  ,it.scoreRaw ?: 0
                                                                                  ,it.amountRaw ?: 0))
                                             }
                                     // Argument order matters: top scorers first, token earners
                                     // second, because they are read back as topScorers and
                                     // tokenEarnersDrawing when a spin result is filled.
                                     DailyYesterdayWinners(topScorers, tokenEarners)
                                 }
                             }
                         }
                         .onErrorReturn { e ->
                             if (e is RxYesterdayWinnersMissingException) {
                                 // Missing winners give the same default object as a response
                                 // without oldWinners.
                                 DailyYesterdayWinners()
                             }
                             else {
                                 // Other failures are wrapped and surface as an error on the
                                 // stream.
                                 throw RuntimeException(e)
                             }
                         }

    // Serves the cached manager when it already holds a lifeFeed and no refresh is forced;
    // otherwise it requests the feed for articleId and reinitializes the shared manager. Example:
    // a first call with forceRefresh false goes to the DAO, and a second call then emits the
    // manager without a request.
    override fun getLifeFeed(articleId: Int, forceRefresh: Boolean) : Observable<LifeFeedManager> {
        return if (lifeFeedManager.lifeFeed != null
               &&  !forceRefresh) {
            Observable.just(lifeFeedManager)
        } else {
            RxJavaInterop.toV1Single(tournamentDao.getLifeFeed(articleId, CentralBusinessLocationType.SLOTS_APP))
                .toObservable()
                .map {
                    // Config and base URL are read when the response arrives, not when the call is
                    // made. A missing v26Config or map gives an empty config map, and a missing
                    // baseUrl an empty base URL.
                    val v26Config = appLoadManager.v26Config
                    val config = v26Config?.lifeFeedConfigMap ?: mutableMapOf()
                    val baseUrl = appLoadManager.baseUrl ?: ""
                    lifeFeedManager.init(it, config, baseUrl)
                    // Both branches emit the one shared instance, so a cached caller and a
                    // refreshing caller hold the same object.
                    lifeFeedManager
                }
        }
    }

    override fun getTournamentLeaderBoard(page: Int) : Observable<MutableList<SpinResultWinner>> =
            getDailyLeaderBoard (page, 5) // limit is always 5

    // Picks are submitted only when articleId is 0, roundNumber is 1, round is 5 and picks is
    // non-empty. Example: articleId 0, roundNumber 1, round 5 with picks [3, 7] submits them
    // first, while round 4 goes straight to the play request.
    override fun spinTournamentSlots
        ( userCredentials: UserCredentials
        , tournamentId   : Int
        , articleId      : Int
        , picks          : List<*>?
        , roundNumber    : Int
        , round          : Int
        , gameId         : Int
        ) : Observable<SpinResult> {

        val submitPicksObservable =
                if (articleId     ==  0
                &&  roundNumber   ==  1
                &&  round         ==  5
                &&  picks        !=  null
                &&  picks!!     .isNotEmpty() ) {
                    // Callers must supply Int elements here, because picks is cast to List<Int>
                    // without checking element types.
                    @Suppress("UNCHECKED_CAST")
                    gameService.submitPicks(userCredentials, picks as List<Int>, CentralBusinessLocationType.SLOTS_APP)
                }
                else {
                    Observable.just(true) // In all the other cases, there is no need to submit picks
                }

        // concatMap plays the spin only after submission emits; a refused spin falls back to the
        // user's stats (TournamentSpinErrorHandler).
        return submitPicksObservable
                .concatMap {
                    // The value emitted by submission is ignored, and the play request runs for
                    // whatever it emits. Because the error fallback sits inside concatMap, an
                    // error from submitPicks itself skips the play and reaches the caller without
                    // going through TournamentSpinErrorHandler.
                    RxJavaInterop.toV1Single(tournamentDao.getTournamentPlay(userCredentials, tournamentId, articleId, roundNumber, round, CentralBusinessLocationType.SLOTS_APP))
                            .toObservable()
                            .concatMap(TournamentSpinResultMapper(this, 5))
                            .onErrorResumeNext { e -> @Suppress("UNCHECKED_CAST") (TournamentSpinErrorHandler(this, userCredentials, tournamentId, articleId).call(e) as Observable<SpinResult>) }
                }
    }

    /**
     * Recovers from a failed spin by loading the user's tournament stats again.
     */
    private fun processErrorForTournamentSpin(userCredentials: UserCredentials
                                             ,tournamentId: Int
                                             ,articleId: Int) : Observable<SpinResult> =
            getUserGameStats(userCredentials, tournamentId, articleId)
                    .map { userGameStats : UserGameStats ->
                        val spinResult = SpinResult()
                        spinResult.userGameStats = userGameStats
                        spinResult
                    }

    /**
     * Adds the leaderboards, yesterday's winners and the default prizes to the spin result.
     */
    private fun processSlotMachineResultsResponse(spinResult1: SpinResult) : Observable<SpinResult> =
            getTournamentDefaults()
                    .toObservable()
                    .concatMap { defaultValues: SlotTournamentDefaultValues ->
                        Observable.zip( getTournamentLeaderBoard(1) // Bonus winners
                                       ,Observable.just(spinResult1)
                                       ,getAllTimeLeaderBoard() // Primary winners
                                       ,getDailyYesterdayWinners(0)
                                       ,Observable.just(defaultValues.todayCashPrize)
                                       ,Observable.just(defaultValues.todayDrawingPrize))
                               {  // The parameters follow the order of the sources above.
                                   spinResultWinners    : MutableList<SpinResultWinner>
                                   ,spinResult          : SpinResult
                                   ,primaryWinners      : MutableList<SpinResultWinner>?
                                   ,yesterdayWinners    : DailyYesterdayWinners
                                   ,todayDefaultCashPrize: Long
                                   ,todayDefaultDrawingPrize: Long
                                   ->

                                   spinResult.primaryWinners   = primaryWinners
                                   spinResult.bonusWinners     = spinResultWinners
                                   spinResult.startTime        = todayDefaultCashPrize
                                   spinResult.secondaryWinners = yesterdayWinners.topScorers
                                   spinResult.tertiaryWinners  = yesterdayWinners.tokenEarnersDrawing
                                   spinResult.endTime          = todayDefaultDrawingPrize
                                   spinResult
                               }
                    }

    // Reuses the defaults request and keeps only todayDrawingPrize, so a failed defaults request
    // fails this Single too.
    override fun getTodayDefaultDrawingPrize(): Single<Long> =
            getTournamentDefaults().map { defaultValues -> defaultValues.todayDrawingPrize }
}
