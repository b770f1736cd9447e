package pch.apps.pchsweeps.mvp.domain.services.tournament.model

/**
 * A user's stats for one tournament. TournamentServiceImpl fills the tournament entry fields; the
 * slots home page reads the same stats under its dashboard names. Every field starts at 0 until it is set.
 */
class UserGameStats {
    var allTimeHighScore: Int = 0
    var dailyHighScore: Int = 0
    var spin: Int = 0
    var spinsRemaining: Int = 0
    var roundNumber: Int = 0
    var roundScore: Int = 0
    var tournamentScore: Int = 0
    var tokens: Int = 0
    var dailyTokens: Int = 0
    var completedToday: Int = 0
    var playLimit: Int = 0
    var articleId: Int = 0

    /** The round the user plays (its first uncompleted round is one less). */
    val number: Int get() = roundNumber
    /** The spins played in the round: none on round 1 is a new player. */
    val ticketCount: Int get() = spin
    var exclusiveId: Int = 0
    /** The bottom slider's current score (ScoreboardsInfo.userCurrentScore). */
    val slotTourneyRewardCount: Int get() = roundScore
    /** The tournament's tokens (ScoreboardsInfo.userTournamentTokens). */
    val count: Int get() = tokens
    /** Today's tokens (ScoreboardsInfo.userDailyTokens). */
    val tokenCount: Int get() = dailyTokens
    /** Today's high score (ScoreboardsInfo.userCurrentHighScore). */
    val left: Int get() = dailyHighScore
    /** The all-time high score (ScoreboardsInfo.userAllTimeHighScore). */
    val yLeft: Int get() = allTimeHighScore
}
