/*
 * Pairs a WinnersInfoStatus with winners grouped per day as DailyWinners.
 */
package pch.apps.pchsweeps.mvp.domain.services.fenravio.model

data class WinnersInfo(
    val status: WinnersInfoStatus,
    val dailyWinners: List<DailyWinners>
)
