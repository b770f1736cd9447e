/*
 * Supplies a new AppNexusParamsUseCaseImpl on each get(), combining the app data and session
 * services with AppNexusParamsService.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.ads.AppNexusParamsService
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.AppNexusParamsUseCaseImpl

class UseCaseModule_ProvideAppNexusParamsUseCaseFactory
(@JvmField val module: UseCaseModule,
 @JvmField val appDataServiceProvider: Provider<AppDataService>,
 @JvmField val sessionServiceProvider: Provider<SessionService>,
 @JvmField val appNexusParamsServiceProvider: Provider<AppNexusParamsService>) : Provider<AppNexusParamsUseCaseImpl> {

    override fun get(): AppNexusParamsUseCaseImpl {
        // Kotlin evaluates these arguments left to right, so appDataServiceProvider is queried
        // first and appNexusParamsServiceProvider last. Their positions must match the
        // constructor's parameter order.
        return AppNexusParamsUseCaseImpl(appDataServiceProvider.get(), sessionServiceProvider.get(),
                                         appNexusParamsServiceProvider.get())
    }
}
