/*
 * Immutable record of one prize winner: the date, the prize name and thumbnail, the winner's name
 * and place, and the pending and prize-patrol flags.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model

import java.util.Date

data class CalvaRaWinner (
    val date: Date,
    val prizeName: String,
    val prizeThumbnail: String,
    val winnerFirstName: String,
    val winnerLastName: String?,
    val state: String?,
    val city: String?,
    val isPending: Boolean,
    val giveAway: String?,
    val prizePatrolWinner: Boolean
)
