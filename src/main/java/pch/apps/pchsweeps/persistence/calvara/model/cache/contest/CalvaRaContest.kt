/*
 * Holds one contest's date, prize, winner and whether it is still active.
 */
package pch.apps.pchsweeps.persistence.calvara.model.cache.contest

data class CalvaRaContest(
    val date: String,
    val prize: ContestPrize,
    val winner: ContestWinner,
    val isActive: Boolean
)
