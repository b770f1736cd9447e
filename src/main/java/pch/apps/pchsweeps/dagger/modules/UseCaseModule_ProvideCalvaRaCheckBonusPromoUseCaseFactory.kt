package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaCheckBonusPromoUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaCheckBonusPromoUseCase

/**
 * Builds a new CalvaRaCheckBonusPromoUseCaseImpl on each get() call; the session service is
 * resolved and passed first, then the grand prize service.
 */
class UseCaseModule_ProvideCalvaRaCheckBonusPromoUseCaseFactory(
    module: UseCaseModule,
    sessionServiceProvider: Provider<SessionService>,
    calvaRaServiceProvider: Provider<CalvaRaService>
  ) : Provider<CalvaRaCheckBonusPromoUseCase> {
  val module: UseCaseModule = module

  val sessionServiceProvider: Provider<SessionService> = sessionServiceProvider

  val calvaRaServiceProvider: Provider<CalvaRaService> = calvaRaServiceProvider

  override fun get(): CalvaRaCheckBonusPromoUseCase = CalvaRaCheckBonusPromoUseCaseImpl(
      sessionServiceProvider.get(), calvaRaServiceProvider.get())
}
