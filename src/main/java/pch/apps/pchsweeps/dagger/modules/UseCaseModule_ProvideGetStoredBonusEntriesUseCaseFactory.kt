/*
 * Supplies the stored bonus entries use case, typed as its interface. Each get() resolves the
 * session service and then the grand prize service and passes them in that same order, so the
 * lookup order matches the constructor's argument order.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.GetStoredBonusEntriesUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.GetStoredBonusEntriesUseCase

class UseCaseModule_ProvideGetStoredBonusEntriesUseCaseFactory(
    module: UseCaseModule,
    sessionServiceProvider: Provider<SessionService>,
    calvaRaServiceProvider: Provider<CalvaRaService>
  ) : Provider<GetStoredBonusEntriesUseCase> {
  val module: UseCaseModule = module

  val sessionServiceProvider: Provider<SessionService> = sessionServiceProvider

  val calvaRaServiceProvider: Provider<CalvaRaService> = calvaRaServiceProvider

  /**
   * Nothing is cached here, so two get() calls yield two separate implementations.
   */
  override fun get(): GetStoredBonusEntriesUseCase = GetStoredBonusEntriesUseCaseImpl(
      sessionServiceProvider.get(), calvaRaServiceProvider.get())
}
