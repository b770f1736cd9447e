/*
 * Supplies ShowAdPreferenceUseCase by pairing AppDataService with AdvertisingIdClientHelper from
 * the app's utils package.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.use_cases.menu.ShowAdPreferenceUseCaseImpl
import pch.apps.pchsweeps.utils.AdvertisingIdClientHelper
import pch.apps.pchsweeps.mvp.domain.use_cases.menu.ShowAdPreferenceUseCase

/**
 * The constructor only stores the two providers. Neither dependency is resolved until get() is
 * called.
 */
class UseCaseModule_ProvideShowAdPreferenceUseCaseFactory(
  @JvmField val module: UseCaseModule,
  @JvmField val appDataServiceProvider: Provider<AppDataService>,
  @JvmField val advertisingIdClientHelperProvider: Provider<AdvertisingIdClientHelper>
) : Provider<ShowAdPreferenceUseCase> {
  /**
   * App data resolves first, then the helper. A new ShowAdPreferenceUseCaseImpl is built each
   * time.
   */
  override fun get(): ShowAdPreferenceUseCase =
      ShowAdPreferenceUseCaseImpl(appDataServiceProvider.get(),
          advertisingIdClientHelperProvider.get())
}
