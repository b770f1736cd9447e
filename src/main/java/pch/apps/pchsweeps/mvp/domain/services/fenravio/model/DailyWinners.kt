/*
 * Groups one Date's single main winner with its secondary winners.
 */
package pch.apps.pchsweeps.mvp.domain.services.fenravio.model

import java.util.Date

data class DailyWinners(
    val date: Date,
    val mainWinner: MainWinner,
    val secondaryWinners: List<SecondaryWinner>
)
