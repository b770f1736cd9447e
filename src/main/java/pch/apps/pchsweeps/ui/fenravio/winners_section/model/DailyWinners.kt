/*
 * Bundles a date's optional featured winner and optional winner list, both null unless given, with
 * a display state.
 */
package pch.apps.pchsweeps.ui.fenravio.winners_section.model

data class DailyWinners(
    val bigWinner: BigWinner? = null,
    val winnerList: List<Winner>? = null,
    val date: String,
    val type: WinnerViewType
) {

}
