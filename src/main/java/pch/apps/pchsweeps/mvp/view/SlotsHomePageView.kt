package pch.apps.pchsweeps.mvp.view

import pch.apps.pchsweeps.mvp.model.slot_machines.HomePageInfo
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.lite.SpinResultWinner

/**
 * Contract for the slots home page and its tournament dashboard.
 */
interface SlotsHomePageView : View {
    fun hideLoading()

    /**
     * onHomeReady runs once the home is ready.
     */
    fun runOnHomeReady(onHomeReady: () -> Unit)

    /**
     * Nearly every field is nullable so a partial dashboard can render; only the balloons flag and
     * weekId are required, and a null leaderboard list yields an empty board.
     */
    fun showHomeDashboard(
        numberOfPlayers: Int?,
        progress: Int?,
        rank: Int?,
        totalProgressiveCoins: Int?,
        mmSpots: Int?,
        xText: Int?,
        odds_balloonsOpened: Boolean,
        topPlayers: List<SpinResultWinner>?,
        topPrize: List<SpinResultWinner>?,
        topXs: List<SpinResultWinner>?,
        topTournaments: List<SpinResultWinner>?,
        jackpotSpinsCount: Long?,
        jackpotTournamentsCount: Int?,
        jackpotWinnerCount: Int?,
        jackpotPastWeekTotal: Int?,
        lifeFeedManager: LifeFeedManager?,
        weekId: Int
    )

    fun showHomePage(pageInfo: HomePageInfo, isSweepMode: Boolean, isZeroLocked: Boolean)

    /**
     * Takes the tournament end as a Long timestamp rather than a remaining duration.
     */
    fun setCountdown(tournamentEndDateTS: Long)

    fun hideHome()

    fun isHomeVisible(): Boolean
}
