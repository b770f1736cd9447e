/*
 * Describes one tournament prize by its type, amount, winner type and winner position.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament

data class PrizeDefinition(
   val id: Long,
   val prizeType: Long,
   val prizeAmount: Long,
   val winnerType: Long,
   val winnerPosition: Long
)
