/*
 * Supplies a SubmitDailyCashEntryUseCase wired with the app data, daily cash and session services.
 * Each service is obtained from its provider only when a use case is requested.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.fenravio.DailyCashService
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.SubmitDailyCashEntryUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.SubmitDailyCashEntryUseCase

class UseCaseModule_ProvideSubmitDailyCashEntryUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val appDataServiceProvider: Provider<AppDataService>,
    @JvmField val dailyCashServiceProvider: Provider<DailyCashService>,
    @JvmField val sessionServiceProvider: Provider<SessionService>
) : Provider<SubmitDailyCashEntryUseCase> {

  /**
   * The arguments follow the constructor's parameter order of app data, daily cash, then session.
   * Every call yields a new SubmitDailyCashEntryUseCaseImpl, and a failing provider aborts the
   * call before construction.
   */
  override fun get(): SubmitDailyCashEntryUseCase {
    return SubmitDailyCashEntryUseCaseImpl(
        appDataServiceProvider.get(),
        dailyCashServiceProvider.get(),
        sessionServiceProvider.get())
  }
}
