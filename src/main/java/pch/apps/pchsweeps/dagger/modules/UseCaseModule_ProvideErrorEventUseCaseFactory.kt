/*
 * Provides the error event use case, wiring a session service and an error log service from their
 * providers into a new implementation on each get() call.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.debug.ErrorLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.debug.ErrorEventUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.debug.ErrorEventUseCase

class UseCaseModule_ProvideErrorEventUseCaseFactory(
  val module: UseCaseModule,
  val sessionServiceProvider: Provider<SessionService>,
  val errorLogServiceProvider: Provider<ErrorLogService>
) : Provider<ErrorEventUseCase> {
  override fun get(): ErrorEventUseCase {
    val sessionService = sessionServiceProvider.get()
    val errorLogService = errorLogServiceProvider.get()
    // Argument order matches the fetch order: session first, then error log.
    return ErrorEventUseCaseImpl(sessionService, errorLogService)
  }
}
