/*
 * Supplies TreasureChestService as a TreasureChestServiceImpl that reads from both the treasure
 * chest DAO and the app data config DAO.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.treasure_chest.TreasureChestServiceImpl
import pch.apps.pchsweeps.persistence.app_services.AppDataConfigDAO
import pch.apps.pchsweeps.persistence.treasure_chest.TreasureChestDao
import pch.apps.pchsweeps.mvp.domain.services.treasure_chest.TreasureChestService

/**
 * Builds a TreasureChestServiceImpl. Each get() creates a new instance.
 */
class DomainModule_ProvideTreasureChestServiceFactory(
        val module: DomainModule,
        val treasureChestDaoProvider: Provider<TreasureChestDao>,
        val appDataConfigDaoProvider: Provider<AppDataConfigDAO>
) : Provider<TreasureChestService> {
    /**
     * Both providers are queried on every call, so this factory holds no DAO reference between
     * calls.
     */
    override fun get(): TreasureChestService = TreasureChestServiceImpl(
            treasureChestDaoProvider.get(),
            appDataConfigDaoProvider.get())
}
