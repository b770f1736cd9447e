/*
 * Supplies a ShowTreasureChestUseCase from four services: app data, session, rewards and treasure
 * chest. get() fetches them one by one, passes them positionally in that same order and hands back
 * the interface type.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.services.treasure_chest.TreasureChestService
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.ShowTreasureChestUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.ShowTreasureChestUseCase

/**
 * Keep field order, fetch order and constructor order aligned when adding or removing a
 * dependency, since get() relies on positional arguments.
 */
class UseCaseModule_ProvidesShowTreasureChestUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val appDataServiceProvider: Provider<AppDataService>,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val rewardsServiceProvider: Provider<RewardsService>,
    @JvmField val treasureChestServiceProvider: Provider<TreasureChestService>
) : Provider<ShowTreasureChestUseCase> {

    override fun get(): ShowTreasureChestUseCase {
        val appDataService = appDataServiceProvider.get()
        val sessionService = sessionServiceProvider.get()
        val rewardsService = rewardsServiceProvider.get()
        val treasureChestService = treasureChestServiceProvider.get()
        // A provider failure partway through means the services already fetched go unused and
        // nothing is returned.
        return ShowTreasureChestUseCaseImpl(
            appDataService,
            sessionService,
            rewardsService,
            treasureChestService
        )
    }
}
