/*
 * Holds the outcome of one tournament slot spin as mutable, mostly nullable properties that are
 * filled in after construction, covering reel stops, pay-line results, winner lists, timing and an
 * optional prize.
 */
package pch.apps.pchsweeps.mvp.domain.services.tournament.model

import pch.apps.pchsweeps.mvp.model.slot_machines.machine.ReelDefinition
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.PayLineResult
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.lite.SpinResultWinner

class SpinResult {
    var reelPositions: List<Int>? = null
    var payLineResults: List<PayLineResult>? = null
    var payLineCount: Int? = null
    var reelDefinitions: List<ReelDefinition>? = null
    var spinNumber: Int? = null
    var roundNumber: Int? = null
    var winCount: Int? = null
    var betAmount: Int? = null
    var remainingSpins: Int? = null
    var totalWinnings: Int? = null
    var bonusMultiplier: Int? = null
    var jackpotAmount: Int? = null
    var freeSpinCount: Int? = null
    var primaryWinners: List<SpinResultWinner>? = null
    var secondaryWinners: List<SpinResultWinner>? = null
    var tertiaryWinners: List<SpinResultWinner>? = null
    var bonusWinners: List<SpinResultWinner>? = null
    /**
     * startTime and endTime default to 0 rather than null, so an unset time reads as 0.
     */
    var startTime: Long = 0
    var endTime: Long = 0
    var userGameStats: UserGameStats? = null
    var prize: Prize? = null
    var isFinalSpin: Boolean = false

    /**
     * spriteIconName is the only var in Prize, so it can be set after the prize is built;
     * instaWinIconUrl is the only non-nullable field without a default.
     */
    data class Prize(val value: Int?,
                          val isCashReward: Boolean?,
                          val claimCode: String?,
                          val instaWinIconUrl: String,
                          var spriteIconName: String = "")
}
