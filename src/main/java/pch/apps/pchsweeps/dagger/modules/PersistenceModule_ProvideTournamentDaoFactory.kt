/*
 * Supplies a TournamentDao by fetching six dependencies and passing them to a new
 * TournamentDaoImpl: three web APIs (tournament, slots, live feed), AppPref, Gson and an
 * AppDataDAO. One input is itself a DAO obtained from its own provider, so this factory relies on
 * that provider being bound too.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson

import javax.inject.Provider

import pch.apps.pchsweeps.persistence.app_data.AppDataDAO
import pch.apps.pchsweeps.persistence.slotgames.SlotsAPI
import pch.apps.pchsweeps.persistence.tournament.LiveFeedAPI
import pch.apps.pchsweeps.persistence.tournament.TournamentAPI
import pch.apps.pchsweeps.persistence.tournament.TournamentDao
import pch.apps.pchsweeps.persistence.tournament.TournamentDaoImpl
import pch.apps.pchsweeps.utils.AppPref

class PersistenceModule_ProvideTournamentDaoFactory(
	val module: PersistenceModule,
	val tournamentAPIProvider: Provider<TournamentAPI>,
	val slotsAPIProvider: Provider<SlotsAPI>,
	val liveFeedAPIProvider: Provider<LiveFeedAPI>,
	val appPrefProvider: Provider<AppPref>,
	val gsonProvider: Provider<Gson>,
	val appDataDAOProvider: Provider<AppDataDAO>
) : Provider<TournamentDao> {

	override fun get(): TournamentDao {
		// Providers are called in argument order, once per call, and the six results go straight
		// into the constructor.
		return TournamentDaoImpl(
      tournamentAPIProvider.get(),
      slotsAPIProvider.get(),
      liveFeedAPIProvider.get(),
      appPrefProvider.get(),
      gsonProvider.get(),
      appDataDAOProvider.get()
    )
	}
}
