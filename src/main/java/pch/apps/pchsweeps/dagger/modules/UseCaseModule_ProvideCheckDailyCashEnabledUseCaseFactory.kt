/*
 * Assembles the daily cash enabled check by fetching app data, daily cash and session services
 * from their providers and giving them, in that order, to a newly built implementation.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.fenravio.DailyCashService
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.CheckDailyCashEnabledUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.CheckDailyCashEnabledUseCase

class UseCaseModule_ProvideCheckDailyCashEnabledUseCaseFactory(
  val module: UseCaseModule,
  val appDataServiceProvider: Provider<AppDataService>,
  val dailyCashServiceProvider: Provider<DailyCashService>,
  val sessionServiceProvider: Provider<SessionService>
) : Provider<CheckDailyCashEnabledUseCase> {
  /**
   * Nothing is cached here: each call queries all three providers again and returns a different
   * implementation object.
   */
  override fun get(): CheckDailyCashEnabledUseCase {
    val appDataService = appDataServiceProvider.get()
    val dailyCashService = dailyCashServiceProvider.get()
    val sessionService = sessionServiceProvider.get()
    return CheckDailyCashEnabledUseCaseImpl(appDataService, dailyCashService, sessionService)
  }
}
