/*
 * Supplies UserSourceDataAnalyticsStatusUseCaseImpl instances, each built around a user
 * attribution service taken from its provider when get() runs.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.use_cases.splash.UserSourceDataAnalyticsStatusUseCaseImpl

/**
 * The provided type is the concrete Impl class rather than an interface, so any class injecting it
 * is bound to that implementation.
 */
class UseCaseModule_ProvideUserSourceDataAnalyticsStatusUseCaseFactory(
    val instance: UseCaseModule,
    val userAttributionServiceProvider: Provider<UserAttributionService>
) : Provider<UserSourceDataAnalyticsStatusUseCaseImpl> {

    override fun get(): UserSourceDataAnalyticsStatusUseCaseImpl {
        return UserSourceDataAnalyticsStatusUseCaseImpl(
            userAttributionServiceProvider.get()
        )
    }

}
