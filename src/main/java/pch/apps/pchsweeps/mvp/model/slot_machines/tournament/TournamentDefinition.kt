/*
 * Describes a tournament by id, name, game, platform and its PrizeDefinition list; every field may
 * be null.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament

data class TournamentDefinition (
        val id: Long?,
        val name: String?,
        val gameId: Any?,
        val platform: Long?,
        val prizes: List<PrizeDefinition>?
)
