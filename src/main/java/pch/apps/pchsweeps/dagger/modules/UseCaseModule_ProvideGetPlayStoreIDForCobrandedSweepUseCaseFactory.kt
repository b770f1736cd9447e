/*
 * Supplies the co-branded sweep Play Store ID use case, typed as its interface. Each get() builds
 * a new implementation around whatever the app data provider returns at that moment, and it needs
 * no other service.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.use_cases.cobranded_sweeps.GetPlayStoreIDForCobrandedSweepUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.cobranded_sweeps.GetPlayStoreIDForCobrandedSweepUseCase

class UseCaseModule_ProvideGetPlayStoreIDForCobrandedSweepUseCaseFactory(
    module: UseCaseModule,
    appDataServiceProvider: Provider<AppDataService>
  ) : Provider<GetPlayStoreIDForCobrandedSweepUseCase> {
  val module: UseCaseModule = module

  val appDataServiceProvider: Provider<AppDataService> = appDataServiceProvider

  override fun get(): GetPlayStoreIDForCobrandedSweepUseCase =
      GetPlayStoreIDForCobrandedSweepUseCaseImpl(appDataServiceProvider.get())
}
