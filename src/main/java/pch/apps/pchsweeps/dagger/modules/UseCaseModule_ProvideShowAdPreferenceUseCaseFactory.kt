package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.use_cases.menu.ShowAdPreferenceUseCaseImpl
import pch.apps.pchsweeps.utils.AdvertisingIdClientHelper

/**
 * Provider for the ad-preference use case. It takes app data and the advertising ID helper.
 */
class UseCaseModule_ProvideShowAdPreferenceUseCaseFactory(
  @JvmField val module: UseCaseModule,
  @JvmField val appDataServiceProvider: Provider<AppDataService>,
  @JvmField val advertisingIdClientHelperProvider: Provider<AdvertisingIdClientHelper>
) : Provider<Any> {
  /**
   * Each call resolves both providers, app data first, and returns a new instance.
   */
  override fun get(): Any =
      ShowAdPreferenceUseCaseImpl(appDataServiceProvider.get(),
          advertisingIdClientHelperProvider.get())
}
