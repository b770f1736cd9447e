/*
 * Holds two winner lists for a tournament day, top scorers and token-earner drawing winners. Both
 * are empty by default and can be replaced only within this module.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.lite

class DailyYesterdayWinners() {

    var topScorers: List<SpinResultWinner> = mutableListOf()
        internal set
    var tokenEarnersDrawing: List<SpinResultWinner> = mutableListOf()
        internal set

    constructor(topScorers: List<SpinResultWinner>, tokenEarnersDrawing: List<SpinResultWinner>) : this() {
        this.topScorers = topScorers
        this.tokenEarnersDrawing = tokenEarnersDrawing
    }
}
