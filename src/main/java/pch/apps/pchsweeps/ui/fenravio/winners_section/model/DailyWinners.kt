package pch.apps.pchsweeps.ui.fenravio.winners_section.model

/**
 * Both bigWinner and winnerList may be null; callers must handle missing data, not just empty
 * lists.
 */
data class DailyWinners(
    val bigWinner: BigWinner?,
    val winnerList: List<Winner>?,
    val date: String,
    val type: WinnerViewType
) {

}
