/*
 * Supplies the notification status use case, typed as its interface. Each get() resolves the app
 * data, daily cash and session services in that order, because Kotlin evaluates arguments left to
 * right, and builds a new implementation from them.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.fenravio.DailyCashService
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.GetNotificationStatusUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.GetNotificationStatusUseCase

class UseCaseModule_ProvideGetNotificationStatusUseCaseFactory(
    module: UseCaseModule,
    appDataServiceProvider: Provider<AppDataService>,
    dailyCashServiceProvider: Provider<DailyCashService>,
    sessionServiceProvider: Provider<SessionService>
  ) : Provider<GetNotificationStatusUseCase> {
  val module: UseCaseModule = module

  val appDataServiceProvider: Provider<AppDataService> = appDataServiceProvider

  val dailyCashServiceProvider: Provider<DailyCashService> = dailyCashServiceProvider

  val sessionServiceProvider: Provider<SessionService> = sessionServiceProvider

  /**
   * If any provider throws, the providers after it are not asked and no use case is built.
   */
  override fun get(): GetNotificationStatusUseCase =
      GetNotificationStatusUseCaseImpl(appDataServiceProvider.get(),
      dailyCashServiceProvider.get(), sessionServiceProvider.get())
}
