/*
 * Builds the exclusive sweep events use case from a session service, an app data service and an
 * exclusive sweep log service, each pulled from its provider when get() runs.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.calveto.ExclusiveSweepLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.exclusive_sweeps.ExclusiveSweepEventsUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.exclusive_sweeps.ExclusiveSweepEventsUseCase

class UseCaseModule_ProvideExclusiveSweepEventsUseCaseFactory(
  val module: UseCaseModule,
  val sessionServiceProvider: Provider<SessionService>,
  val appDataServiceProvider: Provider<AppDataService>,
  val exclusiveSweepLogServiceProvider: Provider<ExclusiveSweepLogService>
) : Provider<ExclusiveSweepEventsUseCase> {
  override fun get(): ExclusiveSweepEventsUseCase {
    val sessionService = sessionServiceProvider.get()
    val appDataService = appDataServiceProvider.get()
    val exclusiveSweepLogService = exclusiveSweepLogServiceProvider.get()
    // Values pass in fetch order, and the object is new per call, while the services inside it are
    // whatever the providers return.
    return ExclusiveSweepEventsUseCaseImpl(sessionService, appDataService, exclusiveSweepLogService)
  }
}
