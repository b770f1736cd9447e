/*
 * Builds InitFullRegUpgradeUseCaseImpl from a SessionService and an AppDataService, each fetched
 * from its provider when get() runs. It exposes the concrete Impl type, so injection points must
 * ask for InitFullRegUpgradeUseCaseImpl itself rather than an interface.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.InitFullRegUpgradeUseCaseImpl

class UseCaseModule_ProvidesInitFullRegUpgradeUseCaseFactory(
    val module: UseCaseModule,
    val sessionServiceProvider: Provider<SessionService>,
    val appDataServiceProvider: Provider<AppDataService>
) : Provider<InitFullRegUpgradeUseCaseImpl> {
    /**
     * A block body lets each dependency be fetched into a named local before the constructor call.
     */
    override fun get(): InitFullRegUpgradeUseCaseImpl {
        // Providers are resolved in declaration order; the use case takes them in a different order
        val sessionService = sessionServiceProvider.get()
        val appDataService = appDataServiceProvider.get()
        // Keep appDataService first and sessionService second to match the constructor, even if
        // the fetch order above changes.
        return InitFullRegUpgradeUseCaseImpl(appDataService, sessionService)
    }
}
