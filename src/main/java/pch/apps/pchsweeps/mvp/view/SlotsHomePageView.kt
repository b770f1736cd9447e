package pch.apps.pchsweeps.mvp.view

import pch.apps.pchsweeps.mvp.model.slot_machines.HomePageInfo
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.lite.SpinResultWinner

/**
 * Contract for the slots home page and its tournament dashboard.
 */
interface SlotsHomePageView : View {
    fun showEmptyHome()

    /**
     * job is nullable; callers may register nothing to run when the home is ready.
     */
    fun runOnHomeReady(job: (() -> Unit)?)

    /**
     * Nearly every field is nullable so a partial dashboard can render; only isUnlocked and
     * buttonMode are required, and each leaderboard list may contain null winners.
     */
    fun showHomeDashboard(
        context: Int?,
        stage: Int?,
        rank: Int?,
        totalTickets: Int?,
        winningChipIndex: Int?,
        winningChipsAll: Int?,
        isUnlocked: Boolean,
        oldUserLeaders: MutableList<SpinResultWinner?>?,
        newUserLeaders: MutableList<SpinResultWinner?>?,
        weeklyLeaders: MutableList<SpinResultWinner?>?,
        dailyLeaders: MutableList<SpinResultWinner?>?,
        tsEnd: Long?,
        statusText: Int?,
        icon: Int?,
        color: Int?,
        lifeFeedManager: LifeFeedManager?,
        buttonMode: Int
    )

    fun showHomePage(pageInfo: HomePageInfo, isSweepMode: Boolean, isZeroLocked: Boolean)

    /**
     * Takes the tournament end as a Long timestamp rather than a remaining duration.
     */
    fun setCountdown(tournamentEndDateTS: Long)

    fun hideHome()

    fun isHomeVisible(): Boolean
}
