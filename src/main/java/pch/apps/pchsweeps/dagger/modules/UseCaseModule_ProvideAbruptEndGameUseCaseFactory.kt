/*
 * Builds a new AbruptEndGameUseCaseImpl on each get() from seven dependencies: six services and
 * the PendingTreasureChestUseCase. Every provider is called once per get(), in the order the
 * fields are declared, and the results are then passed to the constructor in a different order.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.mvp.domain.use_cases.game.AbruptEndGameUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.PendingTreasureChestUseCase

class UseCaseModule_ProvideAbruptEndGameUseCaseFactory
(@JvmField val module: UseCaseModule,
 @JvmField val calvaRaServiceProvider: Provider<CalvaRaService>,
 @JvmField val vipServiceProvider: Provider<VipService>,
 @JvmField val queueManagerServiceProvider: Provider<QueueManagerService>,
 @JvmField val appDataServiceProvider: Provider<AppDataService>,
 @JvmField val sessionServiceProvider: Provider<SessionService>,
 @JvmField val rewardsServiceProvider: Provider<RewardsService>,
 @JvmField val pendingTreasureChestUseCaseProvider: Provider<PendingTreasureChestUseCase>) : Provider<AbruptEndGameUseCaseImpl> {

    override fun get(): AbruptEndGameUseCaseImpl {
        // Providers are resolved here in field order, which matters only if a provider has side
        // effects; the constructor order is set separately below.
        val calvaRaService = calvaRaServiceProvider.get()
        val vipService = vipServiceProvider.get()
        val queueManagerService = queueManagerServiceProvider.get()
        val appDataService = appDataServiceProvider.get()
        val sessionService = sessionServiceProvider.get()
        val rewardsService = rewardsServiceProvider.get()
        val pendingTreasureChestUseCase = pendingTreasureChestUseCaseProvider.get()
        // Argument order follows AbruptEndGameUseCaseImpl's parameter list, not the field order:
        // appDataService is first, calvaRaService fourth and pendingTreasureChestUseCase last.
        // Keep the two in step when either changes.
        return AbruptEndGameUseCaseImpl(appDataService, sessionService, queueManagerService,
                                        calvaRaService,
                                        rewardsService, vipService,
                                        pendingTreasureChestUseCase)
    }
}
