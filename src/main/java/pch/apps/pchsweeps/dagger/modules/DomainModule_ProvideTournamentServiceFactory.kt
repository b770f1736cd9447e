/*
 * Supplies TournamentService by building a TournamentServiceImpl over the tournament DAO, the life
 * feed and app load managers, and GameService. One input is another domain service, so each
 * resolution of TournamentService also calls GameService's provider.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.services.tournament.TournamentServiceImpl
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager
import pch.apps.pchsweeps.persistence.tournament.TournamentDao
import pch.apps.pchsweeps.mvp.domain.services.tournament.TournamentService

/**
 * Builds a TournamentServiceImpl from a DAO, two managers and GameService. Each get() creates a
 * new instance.
 */
class DomainModule_ProvideTournamentServiceFactory(
        val module: DomainModule,
        val tournamentDaoProvider: Provider<TournamentDao>,
        val lifeFeedManagerProvider: Provider<LifeFeedManager>,
        val appLoadManagerProvider: Provider<AppLoadManager>,
        val gameServiceProvider: Provider<GameService>
) : Provider<TournamentService> {
    /**
     * Four provider lookups run left to right: DAO, LifeFeedManager, AppLoadManager, then
     * GameService. Each result goes to the constructor by position.
     */
    override fun get(): TournamentService = TournamentServiceImpl(
            tournamentDaoProvider.get(),
            lifeFeedManagerProvider.get(),
            appLoadManagerProvider.get(),
            gameServiceProvider.get())
}
