/*
 * Supplies OnOptionTapUseCase instances. On every get() call it pulls a DailyCashLogService from
 * its provider and hands it to OnOptionTapUseCaseImpl.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.OnOptionTapUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.OnOptionTapUseCase

/**
 * The factory holds a provider rather than the service itself. The log service is therefore
 * resolved only when get() is invoked, not when the factory is constructed.
 */
class UseCaseModule_ProvideOnOptionTapUseCaseFactory(
  @JvmField val module: UseCaseModule,
  @JvmField val dailyCashLogServiceProvider: Provider<DailyCashLogService>
) : Provider<OnOptionTapUseCase> {
  /**
   * Each call builds a new instance.
   */
  override fun get(): OnOptionTapUseCase =
      OnOptionTapUseCaseImpl(dailyCashLogServiceProvider.get())
}
