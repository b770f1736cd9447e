/*
 * Supplies SignOutUseCase by passing eight dependencies to SignOutUseCaseImpl. They are the
 * session, queue manager and app data services, the cloud variables DAO, the pre-bank CalvaRa
 * entries service, session logging, the token bank and the PCHApp object. All eight are held as
 * providers and resolved only when get() runs, so building the factory resolves none of them.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerService
import pch.apps.pchsweeps.mvp.domain.services.calvara.PreBankCalvaRaEntriesService
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.SignOutUseCaseImpl
import pch.apps.pchsweeps.persistence.cloud_variables.CloudVariablesDao
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.SignOutUseCase

/**
 * With eight providers, the field order here matches the positional argument order in get(). Keep
 * both in step when adding or removing a dependency.
 */
class UseCaseModule_ProvideSignOutUseCaseFactory(
  @JvmField val module: UseCaseModule,
  @JvmField val sessionServiceProvider: Provider<SessionService>,
  @JvmField val queueManagerServiceProvider: Provider<QueueManagerService>,
  @JvmField val appDataServiceProvider: Provider<AppDataService>,
  @JvmField val cloudVariablesDaoProvider: Provider<CloudVariablesDao>,
  @JvmField val preBankCalvaRaEntriesServiceProvider: Provider<PreBankCalvaRaEntriesService>,
  @JvmField val sessionLogServiceProvider: Provider<SessionLogService>,
  @JvmField val tokenBankServiceProvider: Provider<TokenBankService>,
  @JvmField val pchAppProvider: Provider<PCHApp>
) : Provider<SignOutUseCase> {
  /**
   * Providers are resolved left to right, from sessionServiceProvider through pchAppProvider. An
   * exception from any one stops the rest, and no SignOutUseCaseImpl is returned. Every successful
   * call creates a new instance.
   */
  override fun get(): SignOutUseCase =
      SignOutUseCaseImpl(sessionServiceProvider.get(), queueManagerServiceProvider.get(),
          appDataServiceProvider.get(), cloudVariablesDaoProvider.get(),
          preBankCalvaRaEntriesServiceProvider.get(), sessionLogServiceProvider.get(),
          tokenBankServiceProvider.get(), pchAppProvider.get())
}
