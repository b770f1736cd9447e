package pch.apps.pchsweeps.mvp.domain.services.tournament.model

/**
 * A user's stats for one tournament. TournamentServiceImpl fills the tournament entry fields; the
 * slots home page reads the dashboard fields. Every field starts at 0 until it is set.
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

    var number: Int = 0
    var ticketCount: Int = 0
    var exclusiveId: Int = 0
    var slotTourneyRewardCount: Int = 0
    var count: Int = 0
    var tokenCount: Int = 0
    var left: Int = 0
    var yLeft: Int = 0
}
