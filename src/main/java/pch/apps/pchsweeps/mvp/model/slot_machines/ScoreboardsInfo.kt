package pch.apps.pchsweeps.mvp.model.slot_machines

import pch.apps.libraries.slotcommons.component.ScoreboardItem

/**
 * This class represents the scoreboard information of a slot game.
 *
 * @param userCurrentScore the score accumulated while the user is playing a slot game
 * @param userCurrentHighScore the user's current highest score
 * @param userAllTimeHighScore the user's all-time highest score
 * @param currentHighScorers the users with the highest score in the current slot game
 * @param allTimeHighScorers a list of users with the highest all-time score
 */
data class ScoreboardsInfo(
    val userCurrentScore: String,
    val userCurrentHighScore: String,
    val userAllTimeHighScore: String,
    val currentHighScorers: List<ScoreboardItem>,
    var yesterdayWinners: List<ScoreboardItem>,
    var yesterdayDrawingWinners: List<ScoreboardItem>,
    val allTimeHighScorers: List<ScoreboardItem>,
    val todaysCashPrize: String,
    val todaysDrawingCashPrize: String,
    val yesterdaysCashPrize: String,
    val yesterdaysDrawingCashPrize: String,
    val isUserNew: Boolean,
    val tokensToEntry: Int,
    val userTournamentTokens: Int,
    val userDailyTokens: Int,
    val winnersToday: Int
)
