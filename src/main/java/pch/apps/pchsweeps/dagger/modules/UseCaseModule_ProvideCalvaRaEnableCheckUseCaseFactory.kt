package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaEnableCheckUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaEnableCheckUseCase

/**
 * Each get() wraps the grand prize service in a new CalvaRaEnableCheckUseCaseImpl; this use
 * case needs no session service.
 */
class UseCaseModule_ProvideCalvaRaEnableCheckUseCaseFactory(
    module: UseCaseModule,
    calvaRaServiceProvider: Provider<CalvaRaService>
  ) : Provider<CalvaRaEnableCheckUseCase> {
  val module: UseCaseModule = module

  val calvaRaServiceProvider: Provider<CalvaRaService> = calvaRaServiceProvider

  override fun get(): CalvaRaEnableCheckUseCase = CalvaRaEnableCheckUseCaseImpl(calvaRaServiceProvider.get())
}
