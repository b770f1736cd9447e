package app.tournament.defaults

import java.util.concurrent.Callable
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.SlotTournamentDefaultValues
import pch.apps.pchsweeps.persistence.tournament.TournamentDaoImpl

/**
 * Reads tournament defaults from dao.appPref; kind 0 bundles four values, 1 returns rewardExpiry,
 * any other value returns the stored timestamp (today's cash prize, as DaoCallable writes it).
 */
class SlotTournamentDefaultsLoader(val dao: TournamentDaoImpl, val kind: Int) : Callable<Any?> {
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                SlotTournamentDefaultValues(
                    dao.appPref.getTimestamp(),
                    dao.appPref.getRewardExpiry(),
                    dao.appPref.getLastPromptTime(),
                    dao.appPref.getCacheExpiry()
                )
            }
            1 -> dao.appPref.getRewardExpiry()
            else -> dao.appPref.getTimestamp()
        }
    }
}
