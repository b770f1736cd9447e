/*
 * Assembles the enqueue-all use case, which has the widest dependency set among these factories:
 * six services plus a pending treasure chest use case, all drawn from providers. The use case
 * therefore depends on another use case, and that use case's provider resolves it before this one
 * is built. Each get() call builds a new implementation.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.EnqueueAllUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.PendingTreasureChestUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.EnqueueAllUseCase

class UseCaseModule_ProvideEnqueueAllUseCaseFactory(
  val module: UseCaseModule,
  val calvaRaServiceProvider: Provider<CalvaRaService>,
  val vipServiceProvider: Provider<VipService>,
  val queueManagerServiceProvider: Provider<QueueManagerService>,
  val appDataServiceProvider: Provider<AppDataService>,
  val sessionServiceProvider: Provider<SessionService>,
  val rewardsServiceProvider: Provider<RewardsService>,
  val pendingTreasureChestUseCaseProvider: Provider<PendingTreasureChestUseCase>
) : Provider<EnqueueAllUseCase> {
  override fun get(): EnqueueAllUseCase {
    val calvaRaService = calvaRaServiceProvider.get()
    val vipService = vipServiceProvider.get()
    val queueManagerService = queueManagerServiceProvider.get()
    val appDataService = appDataServiceProvider.get()
    val sessionService = sessionServiceProvider.get()
    val rewardsService = rewardsServiceProvider.get()
    val pendingTreasureChestUseCase = pendingTreasureChestUseCaseProvider.get()
    // The constructor order (app data, session, queue manager, CalvaRa, rewards, vip, pending
    // treasure chest) differs from the fetch order above. Every value is first held in a local, so
    // the fetch order does not change what is passed.
    return EnqueueAllUseCaseImpl(appDataService, sessionService, queueManagerService,
        calvaRaService, rewardsService, vipService, pendingTreasureChestUseCase)
  }
}
