/*
 * Builds an OnPromoLinkDetectedUseCaseImpl from three services: session, app data and user
 * attribution. Each one is fetched from its own Provider at the moment get() is called.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.OnPromoLinkDetectedUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.OnPromoLinkDetectedUseCase

/**
 * All three dependencies arrive as providers, so building this factory resolves none of them.
 */
class UseCaseModule_ProvideOnPromoLinkDetectedUseCaseFactory(
  @JvmField val module: UseCaseModule,
  @JvmField val sessionServiceProvider: Provider<SessionService>,
  @JvmField val appDataServiceProvider: Provider<AppDataService>,
  @JvmField val userAttributionServiceProvider: Provider<UserAttributionService>
) : Provider<OnPromoLinkDetectedUseCase> {
  /**
   * Kotlin evaluates arguments left to right, so sessionServiceProvider resolves first and
   * userAttributionServiceProvider last. If any provider throws, the later ones are not consulted
   * and no use case is built. Otherwise a fresh instance is returned each time.
   */
  override fun get(): OnPromoLinkDetectedUseCase =
      OnPromoLinkDetectedUseCaseImpl(sessionServiceProvider.get(), appDataServiceProvider.get(),
          userAttributionServiceProvider.get())
}
