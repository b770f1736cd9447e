/*
 * Supplies PopQueueHeadUseCase backed by the QueueManagerService from its provider.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerService
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.PopQueueHeadUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.PopQueueHeadUseCase

/**
 * Stores the provider, so the queue manager is not resolved until get() runs.
 */
class UseCaseModule_ProvidePopQueueHeadUseCaseFactory(
  @JvmField val module: UseCaseModule,
  @JvmField val queueManagerServiceProvider: Provider<QueueManagerService>
) : Provider<PopQueueHeadUseCase> {
  /**
   * Returns a new PopQueueHeadUseCaseImpl on each call. Whether those calls share one
   * QueueManagerService depends on that provider.
   */
  override fun get(): PopQueueHeadUseCase =
      PopQueueHeadUseCaseImpl(queueManagerServiceProvider.get())
}
