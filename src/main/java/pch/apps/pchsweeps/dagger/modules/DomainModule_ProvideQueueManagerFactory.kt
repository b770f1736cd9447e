/*
 * Each get builds a new QueueManagerServiceImpl around the PendingExecutionQueue that its provider
 * returns, so whether managers share one queue depends on that provider, not on this factory.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerServiceImpl
import pch.apps.pchsweeps.utils.pending_execution_queue.PendingExecutionQueue
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerService

class DomainModule_ProvideQueueManagerFactory(
    val module: DomainModule,
    val pendingExecutionQueueProvider: Provider<PendingExecutionQueue>
) : Provider<QueueManagerService> {
    override fun get(): QueueManagerService = QueueManagerServiceImpl(pendingExecutionQueueProvider.get())
}
