/*
 * Supplies the queue clearing use case, built around a single queue manager service taken from its
 * provider.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerService
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.ClearQueueUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.ClearQueueUseCase

class UseCaseModule_ProvideClearQueueUseCaseFactory(
  val module: UseCaseModule,
  val queueManagerServiceProvider: Provider<QueueManagerService>
) : Provider<ClearQueueUseCase> {
  /**
   * Every call yields a new implementation, even when the provider returns the same queue manager.
   */
  override fun get(): ClearQueueUseCase {
    val queueManagerService = queueManagerServiceProvider.get()
    return ClearQueueUseCaseImpl(queueManagerService)
  }
}
